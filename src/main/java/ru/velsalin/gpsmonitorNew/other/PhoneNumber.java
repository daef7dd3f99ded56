package ru.velsalin.gpsmonitorNew.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone numbers of this device's SIM cards, as far as the SIMs carry them.
 */
public class PhoneNumber {

    /**
     * Distinct non-empty numbers; empty without READ_PHONE_STATE or when no SIM stores its number.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static List<String> getNumberList(Context context) {
        List<String> numberList = new ArrayList<>();
        // A SecurityException from either source, as thrown without the phone-state permission,
        // stops reading and returns whatever was collected before it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                List<SubscriptionInfo> infoList = sm == null ? null : sm.getActiveSubscriptionInfoList();
                if (infoList != null) {
                    for (SubscriptionInfo info : infoList) {
                        add(numberList, info.getNumber());
                    }
                }
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) add(numberList, tm.getLine1Number());
        } catch (SecurityException ignored) {
        }
        return numberList;
    }

    private static void add(List<String> numberList, String number) {
        if (!TextUtils.isEmpty(number) && !numberList.contains(number)) numberList.add(number);
    }
}

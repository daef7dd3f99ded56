/*
 * Shows a donation screen whose three buttons each open a fixed payment web address in whatever
 * app handles it. onCreateView inflates the layout and binds views and clicks through ButterKnife,
 * then hands the toolbar and title to the host activity through ActivityCallback. Each click
 * handler passes its address to openUrl, which logs it and fires an ACTION_VIEW intent, falling
 * back to a short toast when no app can open it.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

public class DonateFragment extends Fragment {
    //region Properties and Constructor
    private ActivityCallback activityCallback;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    public static DonateFragment newInstance() {
        return new DonateFragment();
    }
    //endregion

    //region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_donate, container, false);
        ButterKnife.bind(this, view);

        // The callback is set only when the host activity implements ActivityCallback, and the
        // toolbar and title calls below go through it.
        if(getActivity() instanceof ActivityCallback)
            activityCallback = (ActivityCallback) getActivity();

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.donate_app_title);
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);

        return view;
    }
    //endregion

    //region Other methods
    private void openUrl(String urlString) {
        MyLog.i(getLogTag(), "openUrl(): " + urlString);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        // NEW_TASK starts the viewer in its own task instead of on top of this app's back stack.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles the address, ActivityNotFoundException is caught and the
        // user only sees a toast; nothing is retried.
        try { getContext().startActivity(browserIntent); }
        catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.no_apps_to_handle, Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    //region Click methods
    @OnClick(R.id.yandex_money_btn)
    public void yandexMoneyClicked() {
        openUrl("https://money.yandex.ru/to/41000000000000/999");
    }

    @OnClick(R.id.qiwi_btn)
    public void qiwiClicked() {
        openUrl("https://qiwi.com/payment/form/99?extra[%27account%27]=70000000000&"
                + "amountInteger=999&currency=643&extra[%27comment%27]=For+Developer");
    }

    @OnClick(R.id.paypal_btn)
    public void paypalClicked() {
        openUrl("https://www.paypal.me/exampleuser/999");
    }
    //endregion

    //region Other methods
    private String getLogTag(){
        // Uses the runtime simple class name, so a subclass would log under its own name.
        return this.getClass().getSimpleName();
    }
    //endregion
}

package ru.velsalin.gpsmonitorNew.other.exceptions;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Runtime permissions the user has not granted, with the names of their permission groups for
 * the list that asks for them.
 */
public class PermissionDeniedException extends Exception {

    private final List<String> permissionList;
    private final List<String> groupInfoList = new ArrayList<>();

    public PermissionDeniedException(Context context, List<String> permissionList) {
        this.permissionList = permissionList;
        for (String permission : permissionList) {
            String group = getGroupName(context, permission);
            if (!groupInfoList.contains(group)) groupInfoList.add(group);
        }
    }

    public PermissionDeniedException(Context context, String[] permissions) {
        this(context, Arrays.asList(permissions));
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    /**
     * One name per group, in the order of the permissions; a permission outside the known groups
     * is shown by its own name.
     */
    public List<String> getGroupInfoList() {
        return groupInfoList;
    }

    private static String getGroupName(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return context.getString(R.string.permission_group_location);
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return context.getString(R.string.permission_group_storage);
            case Manifest.permission.GET_ACCOUNTS:
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return context.getString(R.string.permission_group_contacts);
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return context.getString(R.string.permission_group_phone);
            default:
                return permission;
        }
    }
}

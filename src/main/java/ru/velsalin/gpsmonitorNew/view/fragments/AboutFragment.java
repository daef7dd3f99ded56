/*
 * Shows the about screen: it inflates the layout, binds its views, sets up the toolbar through the
 * host activity's ActivityCallback, and fills in the app version and this device's id. Click
 * handlers, wired by ButterKnife from the annotated ids, open a rate page, a text share chooser, a
 * QR image dialog, or a support dialog. The support dialog leads either to a donate page or to a
 * second dialog that opens a store page or reuses the share action. The support dialogs read
 * activityCallback, which is only assigned in onCreateView, so they depend on that method having
 * run first.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.BaseMapper;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.dialogs.QRDlg;

public class AboutFragment extends Fragment {
    /**
     * These three fields are filled by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R.id.toolbar) MyToolbar toolbar;
    @BindView(R.id.version) TextView version;
    @BindView(R.id.my_device_id) TextView myDeviceIdView;
    /**
     * Assigned only when the host activity implements ActivityCallback; the toolbar setup and both
     * support dialogs use it.
     */
    private ActivityCallback activityCallback;

    public AboutFragment() {
        // Required empty public constructor
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, v);
        if (getActivity() instanceof ActivityCallback ) {
            activityCallback = (ActivityCallback) getActivity();
        }
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.about_app);
        setHasOptionsMenu(true);
        if (getContext() != null) {
            try {
                // Flag 0 asks only for basic info about the app's own package; the checked
                // NameNotFoundException is just printed, leaving the version view as the layout
                // set it.
                PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                // The versionName string is passed as the format argument of R.string.version.
                version.setText(getString(R.string.version, pInfo.versionName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The stored device id from Prefs is substituted into the formatted resource string.
        myDeviceIdView.setText(getContext().getString(R.string.my_device_id_formatted, Prefs.getMyDeviceId(getContext())));
        return v;
    }

    @OnClick(R.id.app_rate_btn)
    public void rateAppClicked(View v) {
        if (getActivity() != null && getActivity() instanceof ActivityCallback) {
            ((ActivityCallback) getActivity()).pushFragment(RateFragment.newInstance());
        }
    }

    @OnClick(R.id.app_share_btn)
    public void shareApp() {
        // Plain-text ACTION_SEND uses the app name as subject and the invite text as body.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.invite_app_text));
        // Wrapping it in a chooser shows the app picker every time instead of using a remembered
        // default.
        Intent chooserIntent = Intent.createChooser(sharingIntent, getString(R.string.share));
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooserIntent);
    }

    @OnClick(R.id.app_qr_btn)
    public void showQRClicked(View v) {
        // The full image address is the base picture URL followed directly by the resource string,
        // with no separator added.
        String qrImageLink = BaseMapper.basePicUrl()
            + getContext().getResources().getString(R.string.app_qr_image_link);
        QRDlg qrDlg = new QRDlg((ActivityCallback)getActivity(), qrImageLink);
        qrDlg.show();
    }

    @OnClick(R.id.app_support_btn)
    public void supportAppClicked() {
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        builder.setTitle(R.string.support_app);
        // The positive button pushes the donate page onto the host's fragment stack.
        builder.setPositiveButton(R.string.donate_app, (dialogInterface, i) -> {
            activityCallback.pushFragment(DonateFragment.newInstance());
        });
        // The negative button opens a second dialog instead of acting directly.
        builder.setNegativeButton(R.string.support_app_morally, (dialogInterface, i) -> {
            showSupportAppMorallyDlg();
        });
        builder.create().show();
    }

    private void showSupportAppMorallyDlg() {
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        builder.setTitle(R.string.support_app);
        // Opens the store page with ACTION_VIEW; if no installed app can handle it, the error is
        // only logged and the user sees nothing.
        builder.setPositiveButton(R.string.play_market_review, (dialogInterface, i) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/apps/testing/ru.velsalin.gpsmonitor"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            }
            catch (ActivityNotFoundException e) {
                MyLog.e(getLogTag(), "Market not installed");
            }
        });
        // Advertising is handled by the same share chooser as the share button.
        builder.setNegativeButton(R.string.support_app_advertise, (dialogInterface, i) -> {
            shareApp();
        });

        builder.create().show();
    }

    /**
     * The runtime class's simple name is used as the tag, so a subclass would log under its own
     * name.
     */
    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}

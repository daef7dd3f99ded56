/*
 * Hosts every screen of the app as a fragment in one container, and first checks that a fixed set
 * of runtime permissions is granted. When it is, it obtains a server account through
 * AccountManager, loads this device's own profile, and routes to the home map, the profile-setup
 * page, or a page named by a launch push or contact link. replaceFragment clears the back stack
 * before adding a page, while pushFragment stacks a page on top; each back-stack entry's name
 * equals its fragment's tag, which lets getCurrentPage find the top page. While resumed, pushes
 * arrive through a local broadcast and are offered to the current page before handlePush; while
 * paused, the manifest background receiver is enabled instead. Auth errors from model calls are
 * retried with DeviceId.get() and the Firebase token, and a second auth error escalates to
 * acquireAccount.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.exceptions.PermissionDeniedException;
import ru.velsalin.gpsmonitorNew.other.helpers.AudioSettingsHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.BackgroundWorkHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.helpers.SettingsHelper;
import ru.velsalin.gpsmonitorNew.other.receivers.BackgroundPushReceiver;
import ru.velsalin.gpsmonitorNew.other.services.EmergencyLocationService;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.push.data.PushDataMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Correspondent;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceStatus;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupOperation;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationMechanism;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationProvider;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.Push;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.AlarmPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.GroupServicePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PermissionsGrantedPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.SetSettingsPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.UnknownPD;
import ru.velsalin.gpsmonitorNew.view.adapters.PermissionGroupListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyActionBarDrawerToggle;
import ru.velsalin.gpsmonitorNew.view.custom.push.PushContainer;
import ru.velsalin.gpsmonitorNew.view.dialogs.PhonePermissionsRationaleDlg;
import ru.velsalin.gpsmonitorNew.view.fragments.AboutFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GrantPermissionsFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.HomeFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalContactListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalLocationListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.MyProfileFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.QRScannerFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SetMyDeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.WarningListFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

/**
 * Fragments call back into this activity through ActivityCallback for navigation, dialogs, device
 * info and toolbar setup, so the stack rules in replaceFragment, pushFragment and backFragment
 * apply to every page.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ActivityCallback {

    /**
     * Every fragment transaction in this class targets this one container, so only one page is
     * visible at a time.
     */
    private static final int fragmentContainerId = R.id.fragment_container;

    /**
     * Filled by App.getComponent().inject in onCreate, which runs after setupView; nothing that
     * uses the model may run before that call.
     */
    @Inject
    IModel model;

    @Inject
    FirebaseInstanceId firebaseInstanceId;

    /**
     * ButterKnife fills the bound views in setupView, so they are null until onCreate has called
     * it.
     */
    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawer;
    @BindView(R.id.nav_view)
    protected NavigationView navigationView;
    /**
     * Shows pushes that carry a notification part, and GROUP_SERVICE data pushes, inside the
     * running activity.
     */
    @BindView(R.id.push_container)
    PushContainer pushContainer;
    /**
     * Visible while startup is in progress; every replaceFragment and pushFragment hides it, and
     * so does the permission screen.
     */
    @BindView(R.id.greeting_container)
    ViewGroup greetingContainer;
    @BindView(R.id.agree_btn)
    Button agreeBtn;
    @BindView(R.id.disagree_btn)
    Button disagreeBtn;
    /**
     * Shown only while main permissions are missing; init hides it again once they are granted.
     */
    @BindView(R.id.request_main_permissions_container)
    ViewGroup requestMainPermissionsContainer;
    @BindView(R.id.permission_list)
    RecyclerView permissionListView;

    @Inject
    LocationHelper locationHelper;

    /**
     * acquireAccount subscribes its blocking AccountManager work on this scheduler and observes
     * the result on uiThread.
     */
    @Inject
    @Named("IO_THREAD")
    Scheduler ioThread;

    @Inject
    @Named("UI_THREAD")
    Scheduler uiThread;

    /**
     * Every permission here must be granted before init runs; getDeniedMainPermissionList returns
     * the ones still missing.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private String[] mainPermissionList = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
    /**
     * Checked and requested separately, only when the user has to fill in device info in
     * toSetMyDeviceInfo.
     */
    String[] phonePermissionsList = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};

    /**
     * Two-step exit flag for the root page: the first back press sets it and shows a toast, the
     * second finishes. Any replaceFragment or pushFragment call resets it to false.
     */
    private boolean aboutToExit;
    ActionBarDrawerToggle toggle;
    ActionBar actionBar;
    Toolbar toolbar;
    /**
     * Counts acquireAccount calls since the last success or retry tap; it only climbs to 10 before
     * an exception is thrown, so a byte is enough.
     */
    private byte acquirings = 0;

    /**
     * Created in onResume and set back to null in onPause, so the receiver is registered only
     * while the activity is in the foreground.
     */
    ForegroundPushReceiver foregroundPushReceiver;
    /**
     * Shared by the drawer header's name and avatar: it opens the profile page and then closes the
     * drawer.
     */
    private View.OnClickListener myProfileOnClick = view -> {
        goToMyProfile();
        drawer.closeDrawer(GravityCompat.START);
    };

    /**
     * Closes the drawer first, then swaps the root page; each item goes through replaceFragment,
     * directly or via goToMap, so picking any item clears the back stack. Ids not listed only
     * close the drawer, and true is returned in every case so the item shows as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.navigation_about:
                replaceFragment(AboutFragment.newInstance());
                break;
            case R.id.navigation_groups: {
                replaceFragment(GroupListFragment.newInstance(GroupOperation.SHOW));
                break;
            }
            case R.id.navigation_map: {
                goToMap();
                break;
            }
            case R.id.navigation_settings: {
                replaceFragment(SettingGroupListFragment.newInstance(true, null));
                break;
            }
            case R.id.navigation_places: {
                replaceFragment(PlaceListFragment.newInstanceToShow());
                break;
            }
            case R.id.navigation_messages: {
                replaceFragment(DialogListFragment.newInstance());
                break;
            }
            case R.id.navigation_local_contacts: {
                replaceFragment(LocalContactListFragment.newInstance());
                break;
            }
            case R.id.navigation_local_locations: {
                replaceFragment(LocalLocationListFragment.newInstance());
                break;
            }
            case R.id.navigation_qr_scanner: {
                replaceFragment(QRScannerFragment.newInstance());
                break;
            }
        }
        return true;
    }

    /**
     * Opens the same home page as defaultPage, with fromProfileSetup false.
     */
    private void goToMap() {
        replaceFragment(HomeFragment.newInstance(false));
    }

    public void goToMyProfile() {
        replaceFragment(MyProfileFragment.newInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupView binds the views before injection and before the permission check, because both
        // branches below touch bound views.
        super.onCreate(savedInstanceState);
        setupView();
        // Injection comes before init, because init leads to acquireAccount and loadMyDeviceInfo,
        // and those use the model and the schedulers.
        App.getComponent().inject(this);
        // If any main permission is missing, init waits until onRequestPermissionsResult finds the
        // denied list empty.
        List<String> deniedMainPermissionList = getDeniedMainPermissionList();
        if (deniedMainPermissionList.isEmpty()) {
            init(savedInstanceState);
        } else {
            handleMainPermissionsDenied(new PermissionDeniedException(this, deniedMainPermissionList));
        }
        MyLog.i(getLogTag(), "Current thread: " + Thread.currentThread().getName());
    }

    /**
     * Returns the missing permissions in mainPermissionList order; an empty list means all are
     * granted.
     */
    private List<String> getDeniedMainPermissionList() {
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : mainPermissionList) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList;
    }

    private void handleMainPermissionsDenied(PermissionDeniedException e) {
        // Replaces the greeting with a list that explains the denied permissions, using the group
        // info carried by the exception.
        greetingContainer.setVisibility(View.GONE);
        requestMainPermissionsContainer.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        permissionListView.setLayoutManager(llm);
        PermissionGroupListAdapter adapter = new PermissionGroupListAdapter();
        permissionListView.setAdapter(adapter);
        adapter.setList(e.getGroupInfoList());
        // Copied into an array because requestPermissions takes a String[]; only the denied
        // permissions are requested, not the whole main list.
        String[] permissionArray = new String[e.getPermissionList().size()];
        for (int i = 0; i < e.getPermissionList().size(); i++) {
            permissionArray[i] = e.getPermissionList().get(i);
        }
        // The system answer arrives in onRequestPermissionsResult under MAIN_PERMISSIONS_REQUEST,
        // which checks the state again.
        agreeBtn.setOnClickListener(view -> {
            ActivityCompat.requestPermissions(this, permissionArray, Const.MAIN_PERMISSIONS_REQUEST);
        });
        // Declining only shows a toast and leaves the permission screen in place, so the user can
        // still agree later.
        disagreeBtn.setOnClickListener(view -> Toast.makeText(this, R.string.app_cannot_work_without_these_permissions, Toast.LENGTH_LONG).show());
    }

    /**
     * Sent with every device-info request made by this activity.
     */
    private String getCurrentLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void acquireAccount() {
        // Each call counts toward a limit of 10, because onError below calls acquireAccount again
        // after every AuthError. Without a success or a retry tap in between, the tenth
        // consecutive call throws a RuntimeException.
        MyLog.i(getLogTag(), "acquireAccount()");
        acquirings++;
        if (acquirings >= 10) {
            throw new RuntimeException("Внутренняя ошибка: постоянные запросы аккаунта");
        }
        // Runs on ioThread because AccountManagerFuture.getResult blocks until the token request,
        // including any login screen, has finished. The account is accepted only after a
        // device-info call with it succeeds.
        Single<Account> single = Single.create(singleSubscriber -> {
            try {
                AccountManager am = AccountManager.get(getApplicationContext());
                // Passing this activity lets AccountManager start the authenticator's own
                // add-account or login screen. The same string is given as account type and token
                // type.
                AccountManagerFuture<Bundle> amfb = am.getAuthTokenByFeatures("ru.velsalin.gpsmonitorNew", "ru.velsalin.gpsmonitorNew", null, this, null, null, null, null);
                Bundle bundle = amfb.getResult();
                MyLog.i(getLogTag(), "bundle: " + bundle.toString());
                // Only the first account of this type, accounts[0], is checked and returned.
                Account[] accounts = am.getAccountsByType("ru.velsalin.gpsmonitorNew");
                if (accounts.length > 0) {
                    // Checks the account against the server by fetching this device's info with
                    // DeviceId.get() and the Firebase token. The first mapped device completes the
                    // Single with the account.
                    model.getMyDeviceInfo(getCurrentLanguageCode(), new HashMap<>(), DeviceId.get(), getFirebaseToken())
                            .map(new DeviceMapper())
                            .subscribe(
                                    new Observer<Device>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A server auth rejection removes the stored account,
                                            // so the next acquireAccount round does not reuse it.
                                            if (e instanceof ru.velsalin.gpsmonitorNew.Error.AuthError) {
                                                am.removeAccount(accounts[0], null, null);
                                            }
                                            singleSubscriber.onError(e);
                                        }

                                        @Override
                                        public void onNext(Device device) {
                                            singleSubscriber.onSuccess(accounts[0]);
                                        }
                                    }
                            );
                } else {
                    // Having no account of this type after the token request counts as an auth
                    // error, which starts another acquireAccount round in onError.
                    singleSubscriber.onError(new ru.velsalin.gpsmonitorNew.Error.AuthError("account array is empty"));
                }
            } catch (Exception e) {
                // Exceptions from getResult, such as the user cancelling the login screen, end the
                // Single with that exception.
                singleSubscriber.onError(e);
            }
        });
        single
                .subscribeOn(ioThread)
                .observeOn(uiThread)
                .subscribe(new SingleSubscriber<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        // Success clears the loop counter. Device info is then loaded first
                        // without device credentials, so loadMyDeviceInfo's own retry can add
                        // them.
                        acquirings = 0;
                        loadMyDeviceInfo(null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An AuthError starts another counted round. A timeout or unknown host
                        // opens a modal dialog, where retry resets the counter and cancel finishes
                        // the activity. Any other error is reported to ACRA silently and the
                        // screen stays as it is.
                        if (e instanceof ru.velsalin.gpsmonitorNew.Error.AuthError) {
                            acquireAccount();
                        } else if (e instanceof InterruptedIOException || e instanceof UnknownHostException) {
                            AlertDialog.Builder builder = getAlertDialogBuilder();
                            builder.setTitle(R.string.error);
                            builder.setMessage(R.string.error_network);
                            builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> {
                                acquirings = 0;
                                acquireAccount();
                                dialogInterface.dismiss();
                            });
                            builder.setNegativeButton(R.string.dialog_cancel, (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                finish();
                            });
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            // The window can be null, so the rounded background is set only when
                            // it exists; the other dialogs here use the same pattern.
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
                            }
                            dialog.show();
                        } else {
                            if (ACRA.isInitialised()) {
                                ACRA.getErrorReporter().handleSilentException(e);
                            }
                        }
                    }
                });

    }

    public void updateMyDeviceInfo(Device device) {

    }

    private void setupView() {
        // The layout must be set and bound before anything below, because every @BindView field is
        // used right after.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        navigationView.setNavigationItemSelectedListener(this);
        pushContainer.init(this);
        // The drawer header at index 0 must exist in the layout; without it the activity throws
        // rather than running with a header it cannot update.
        ViewGroup headerView = (ViewGroup) navigationView.getHeaderView(0);
        if (headerView == null) {
            throw new RuntimeException("header view is null");
        }
        TextView loginView = (TextView) headerView.findViewById(R.id.device_name);
        CircleImageView avatarView = (CircleImageView) headerView.findViewById(R.id.device_avatar);
        loginView.setOnClickListener(myProfileOnClick);
        avatarView.setOnClickListener(myProfileOnClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While in the foreground, the manifest BackgroundPushReceiver is disabled and pushes are
        // taken from the local broadcast with this action. onPause undoes both steps.
        // DONT_KILL_APP keeps the process alive while the component state changes.
        PackageManager packageManager = getPackageManager();
        ComponentName componentName = new ComponentName(this, BackgroundPushReceiver.class);
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        if (foregroundPushReceiver == null) {
            foregroundPushReceiver = new ForegroundPushReceiver();
        }
        IntentFilter intentFilter = new IntentFilter("ru.velsalin.HANDLE_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(foregroundPushReceiver, intentFilter);
    }

    /**
     * An inner class, so it can reach the activity's getCurrentPage and handlePush directly.
     */
    public class ForegroundPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MyLog.i(getLogTag(), "onReceive()");
            // Broadcasts without extras are logged and dropped.
            if (intent == null || intent.getExtras() == null) {
                MyLog.e(getLogTag(), "Intent or extras is null");
                return;
            }
            Bundle extras = intent.getExtras();
            // Only a Serializable Push under the key "push" is handled; any other payload is
            // logged and ignored.
            if (extras.containsKey("push") && extras.getSerializable("push") instanceof Push) {
                Push push = (Push) extras.getSerializable("push");

                boolean handled = false;

                Page page = getCurrentPage();

                // The visible page gets the first chance and returns true to consume the push;
                // otherwise the activity's handlePush runs.
                if (page != null) {
                    handled = page.handlePush(push);
                }

                if (!handled) {
                    handlePush(push);
                }
            } else {
                MyLog.e(getLogTag(), "Push does not exist in extras");
            }
        }

        /**
         * Logs under the receiver's own simple class name, not the activity's.
         */
        private String getLogTag() {
            return this.getClass().getSimpleName();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps run in order: an open drawer is closed, then the current page may consume the
        // press, then the stack is popped if it has more than one entry. Only at the root does the
        // two-step exit apply. For example, with [Home, DeviceInfo] one press pops to Home; with
        // [Home], the first press shows the toast and the second finishes.
        boolean handled = false;
        MyLog.i(getLogTag(), "onBackPressed()");
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Page page = getCurrentPage();
            if (page != null) {
                handled = page.handleBackPressed();
            }
            if (!handled) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    backFragment();
                } else {
                    if (aboutToExit) {
                        finish();
                    } else {
                        aboutToExit = true;
                        Toast.makeText(this, R.string.confirm_exit, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering and clearing the field here lets onResume create and register a fresh
        // receiver.
        if (foregroundPushReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(foregroundPushReceiver);
        }
        foregroundPushReceiver = null;
        // Enables the background receiver again, so pushes that arrive while the activity is not
        // in the foreground are handled by it.
        PackageManager packageManager = getPackageManager();
        ComponentName componentName = new ComponentName(this, BackgroundPushReceiver.class);
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Logs only String-valued extras; values of other types are skipped.
     */
    private void printToLogExtras(@Nullable Bundle extras) {
        MyLog.i(getLogTag(), "EXTRAS");
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    String value = extras.getString(key);
                    MyLog.i(getLogTag(), key + ": " + (value != null ? value : "null"));
                }
            }
        } else {
            MyLog.i(getLogTag(), "null");
        }
    }

    @Override
    public void loadMyDeviceInfo(@Nullable String devId, @Nullable String regId) {
        // The first call passes null credentials. An AuthError retries with DeviceId.get() and the
        // Firebase token, and a second AuthError with a device id escalates to acquireAccount.
        // onNext then decides which page opens.
        model.getMyDeviceInfo(getCurrentLanguageCode(), new HashMap<>(), devId, regId)
                .map(new DeviceMapper())
                .doOnNext(device -> {
                    // Saves the device's name, id, avatar, map provider and location settings
                    // before the subscriber routes, so every page opened from onNext already sees
                    // them.
                    if (device != null) {
                        setMyDeviceBaseInfo(device);
                        SettingsHelper.save(this,
                                device.getLocationMechanism(),
                                device.getLocationProvider(),
                                device.getPeriodW(),
                                device.getPeriodI(),
                                device.getPeriodM(),
                                device.getAccuracy(),
                                device.getSettingList()
                        );
                    }
                })
                .doOnError(e -> {
                    e.printStackTrace();
                    // Network failures are expected and shown to the user, so only other errors
                    // are reported to ACRA before the subscriber handles them.
                    if (!(e instanceof InterruptedIOException) && !(e instanceof UnknownHostException)) {
                        if (ACRA.isInitialised()) {
                            ACRA.getErrorReporter().handleSilentException(e);
                        }
                    }
                })
                .subscribe(
                        new Subscriber<Device>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof ru.velsalin.gpsmonitorNew.Error.AuthError) {
                                    if (devId == null) {
                                        loadMyDeviceInfo(DeviceId.get(), getFirebaseToken());
                                    } else {
                                        acquireAccount();
                                    }
                                } else {
                                    AlertDialog.Builder builder = getAlertDialogBuilder();
                                    // A network error shows the error text as the title, and retry
                                    // starts again with null credentials. Any other error shows a
                                    // generic message whose OK button finishes the activity.
                                    if (e instanceof InterruptedIOException || e instanceof UnknownHostException) {
                                        builder.setTitle(ru.velsalin.gpsmonitorNew.Error.getMessage(MainActivity.this, e));
                                        builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> loadMyDeviceInfo(null, null));
                                    } else {
                                        builder.setMessage(R.string.load_my_device_info_error);
                                        builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> finish());
                                    }
                                    AlertDialog dialog = builder.create();
                                    // The dialog cannot be cancelled, so the user must pick retry
                                    // or OK instead of being left on the greeting screen.
                                    dialog.setCancelable(false);
                                    if (dialog.getWindow() != null) {
                                        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
                                    }
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onNext(Device device) {
                                // The profile counts as complete only when name and phone are both
                                // non-empty; otherwise the user is sent to the setup page.
                                if (!TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getPhone())) {
                                    MyLog.i(getLogTag(), "Device about_app is set");
                                    Bundle extras = getIntent().getExtras();
                                    printToLogExtras(extras);
                                    // A launch intent whose extras contain the key "m" is treated
                                    // as notification data. Every extra is copied as a string, and
                                    // Bundle.getString gives null for non-String values.
                                    if (extras != null && extras.containsKey("m")) {
                                        Map<String, String> notificationDataMap = new HashMap<>();
                                        for (String key : extras.keySet()) {
                                            notificationDataMap.put(key, extras.getString(key));
                                        }
                                        // Observable.just with toBlocking().first runs the mapper
                                        // on this thread and returns its one result right away.
                                        PushData pushData = Observable.just(notificationDataMap)
                                                .map(new PushDataMapper())
                                                .toBlocking()
                                                .first();
                                        // handlePushData returns false when it opened no page; the
                                        // home page is then shown so the stack is never left
                                        // empty.
                                        if (!handlePushData(pushData, true)) {
                                            toFirstPage(false);
                                        }
                                    } else {
                                        toFirstPage(false);
                                        // A WARNING status leaves home in place and offers a modal
                                        // dialog. Its View button pushes WarningListFragment above
                                        // home, so back returns to home.
                                        if (device.getStatusList().contains(DeviceStatus.WARNING)) {
                                            AlertDialog.Builder builder = getAlertDialogBuilder();
                                            builder.setTitle(R.string.attention);
                                            builder.setMessage(R.string.you_have_important_notifications);
                                            builder.setPositiveButton(R.string.view, (dialog, which) -> {
                                                pushFragment(WarningListFragment.newInstance());
                                            });
                                            builder.setNegativeButton(R.string.dialog_cancel, null);
                                            AlertDialog dialog = builder.create();
                                            dialog.setCancelable(false);
                                            if (dialog.getWindow() != null) {
                                                dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
                                            }
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    MyLog.i(getLogTag(), "Go to set device about_app");
                                    toSetMyDeviceInfo(device);
                                }
                            }
                        }
                );
    }

    @Override
    public void toFirstPage(boolean fromProfileSetup) {
        // Replaces the whole back stack with the home page; fromProfileSetup is passed straight to
        // the fragment.
        replaceFragment(HomeFragment.newInstance(fromProfileSetup));
    }

    public void toSetMyDeviceInfo(final Device device) {
        // The device object reaches the setup page only when the phone permissions are already
        // granted. After the permission flow, both onRequestPermissionsResult and the rationale's
        // cancel path open the page without a device.
        if (!isPhonePermissionsGranted()) {
            handlePhonePermissionsDenied();
        } else {
            replaceFragment(SetMyDeviceInfoFragment.newInstance(device));
        }
    }

    private boolean isPhonePermissionsGranted() {
        // True only when every phone permission is granted. The loop does not stop at the first
        // denial, but the result is the same.
        boolean granted = true;
        for (String permission : phonePermissionsList) {
            if (ActivityCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        return granted;
    }

    private void handlePhonePermissionsDenied() {
        // When a rationale is due, the dialog's OK starts the system request; any other status
        // opens the setup page without asking again.
        if (shouldShowPhonePermissionsRationale()) {
            PhonePermissionsRationaleDlg rationaleDlg = new PhonePermissionsRationaleDlg(MainActivity.this,
                    status -> {
                        if (status == PhonePermissionsRationaleDlg.ResultStatus.OK) {
                            requestPhonePermissions();
                        } else {
                            replaceFragment(SetMyDeviceInfoFragment.newInstance());
                        }
                    });
            rationaleDlg.show();
        } else {
            requestPhonePermissions();
        }
    }

    private boolean shouldShowPhonePermissionsRationale() {
        // Before the first request, the preference is unset and the rationale is always shown.
        // After that, it is shown only if the system wants a rationale for at least one phone
        // permission.
        if (!Prefs.isPhonePermissionsRequestShown(getContext())) {
            return true;
        }
        boolean result = false;
        for (String permission : phonePermissionsList) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                result = true;
            }
        }
        return result;
    }

    private void requestPhonePermissions() {
        // The preference is set before the request, so later checks in
        // shouldShowPhonePermissionsRationale ask the system instead.
        Prefs.setPhonePermissionsRequestShown(getContext());
        ActivityCompat.requestPermissions(MainActivity.this, phonePermissionsList, Const.PHONE_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The two request codes are treated differently. The phone request opens setup whatever
        // the grant results, while the main request checks the actual permission state rather than
        // grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyLog.i(getLogTag(), "onRequestPermissionsResult()");
        switch (requestCode) {
            case Const.PHONE_PERMISSIONS_REQUEST: {
                replaceFragment(SetMyDeviceInfoFragment.newInstance());
            }
            break;
            case Const.MAIN_PERMISSIONS_REQUEST: {
                List<String> deniedMainPermissionList = getDeniedMainPermissionList();
                if (deniedMainPermissionList.isEmpty()) {
                    // Passing null makes init treat this as a fresh start, so it handles the
                    // launch link or acquires the account.
                    init(null);
                } else {
                    // If some are still missing, the list is rebuilt with only the remaining ones.
                    handleMainPermissionsDenied(new PermissionDeniedException(this, deniedMainPermissionList));
                }
            }
            break;
        }
    }

    protected void init(Bundle savedInstanceState) {
        // On a first start, when Build.BRAND matches either of two fixed names, a one-time dialog
        // offers the vendor's autostart settings screen. Returning from that screen, or failing to
        // open it, calls init(null) again, and that call takes the normal branch because the
        // preference has been set. The normal branch shows the greeting, then handles a link or
        // acquires the account on a fresh start, or only refreshes the drawer header on a restore.
        MyLog.i(getLogTag(), "init(" + (savedInstanceState == null ? "null" : "state") + ")");
        if (!Prefs.isEnableAutostartDlgShown(this) && (Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("LeEco"))) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.enable_autostart);
            builder.setMessage(R.string.autostart_message_le);
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName("com.letv.android.letvsafe",
                            "com.letv.android.letvsafe.AutobootManageActivity"));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                try {
                    // onActivityResult calls init(null) again when this request code returns,
                    // whatever the result code.
                    startActivityForResult(intent, Const.ENABLE_AUTOSTART);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the vendor screen cannot be started, startup continues at once through
                    // the normal branch.
                    init(null);
                }
            });
            builder.create().show();
            // Stored right after the dialog is shown, so it never appears twice and any init
            // re-entry skips it.
            Prefs.setEnableAutostartDlgShown(this);
        } else {
            greetingContainer.setVisibility(View.VISIBLE);
            requestMainPermissionsContainer.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // The account flow runs only when there is no link or handleLink did not open
                    // a page for it.
                    if (!handleLink(uri)) {
                        acquireAccount();
                    }
                } else {
                    acquireAccount();
                }
            } else {
                MyLog.i(getLogTag(), "savedInstance != null");
                // On a restore the framework brings back the fragments, so only the drawer header
                // is refreshed, from the values setMyDeviceBaseInfo saved in Prefs.
                updateNavigationMenu(Prefs.getMyDeviceName(getContext()), Prefs.getMyDeviceAvatarUrl(getContext()));
            }
        }
    }

    protected void reloadCurrentPage() {
        MyLog.i(getLogTag(), "reloadCurrentPage()");
        // Asks the top page to reload with a null argument; if the top fragment is not a Page,
        // nothing happens except the log line.
        Page page = getCurrentPage();
        if (page != null) {
            page.reload(null);
        } else {
            MyLog.i(getLogTag(), "page == null");
        }
    }

    /*Use this method to get current page*/
    @Nullable
    protected Page getCurrentPage() {
        // Works because each back-stack entry is named with the same tag its fragment was added
        // under, in replaceFragment and pushFragment. It returns null for an empty stack or when
        // the top fragment is not a Page.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            String tag = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof Page) {
                return (Page) fragment;
            }
        }
        return null;
    }

    /* Remove current page from back stack and reload the
     * page below.
     * */
    @Override
    public void backPageWithReload() {
        // A DialogFragment on top is only dismissed. Otherwise the page below is flagged to reload
        // and the top entry is popped, but only when more than one entry exists, so the root is
        // never popped.
        if (getCurrentPage() instanceof DialogFragment) {
            ((DialogFragment) getCurrentPage()).dismiss();
            return;
        }
        int count = getSupportFragmentManager().getBackStackEntryCount();

        Page page = (Page) getPreviousFragment();
        if (page != null) {
            page.setNeedReload(true);
        }

        if (count > 1) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void backPageWithMessage(String key, Object value) {
        // The page below is looked up at count - 2 before the pop, then receives onMessage once
        // backFragment has run. With one or no entries, nothing happens and the message is not
        // delivered.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            String tag = getSupportFragmentManager().getBackStackEntryAt(count - 2).getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            backFragment();
            if (fragment instanceof Page) {
                ((Page) fragment).onMessage(key, value);
            }
        }
    }

    @Nullable
    private Fragment getPreviousFragment() {
        // Returns the fragment just below the top entry; with zero or one entries there is none,
        // so null is returned.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(count - 1 - 1);
            if (backEntry != null) {
                String tag = backEntry.getName();
                return getSupportFragmentManager().findFragmentByTag(tag);
            }
        }
        return null;
    }

    public void defaultPage() {
        // Resets navigation to a single HomeFragment entry through replaceFragment.
        replaceFragment(HomeFragment.newInstance(false));
    }

    private void defaultPageWithNotificationData(@Nullable PushData pushData) {
        replaceFragment(HomeFragment.newInstance(false));
    }

    public boolean isDefaultFragment(Fragment fragment) {
        // The class must match HomeFragment exactly, so a subclass does not count as the default
        // page; null returns false with a warning.
        if (fragment == null) {
            MyLog.w(getLogTag(), "isDefaultFragment() on null page");
            return false;
        }
        return fragment.getClass() == HomeFragment.class;
    }

    private boolean handleLink(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int mimeTypeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE);
                int nameIndex = cursor.getColumnIndex("data14");
                int imageLinkIndex = cursor.getColumnIndex("data15");
                // The device id is read as a long from the column that ContactsContract names
                // Phone.NUMBER.
                long deviceId = cursor.getLong(idIndex);
                String type = cursor.getString(mimeTypeIndex);
                String deviceName = cursor.getString(nameIndex);
                String deviceImageLink = cursor.getString(imageLinkIndex);
                Correspondent correspondent = new Correspondent();
                correspondent.setId(deviceId);
                correspondent.setName(deviceName);
                correspondent.setImageLink(deviceImageLink);
                if (type.equals(getString(R.string.mime_type_profile))) {
                    cursor.close();
                    // A profile link pushes the device page onto the stack that is current when
                    // the link is handled.
                    pushFragment(DeviceInfoFragment.newInstance(deviceId, false));
                    return true;
                } else if (type.equals(getString(R.string.mime_type_message))) {
                    cursor.close();
                    openDialog(deviceId, null, null);
                    return true;
                } else {
                    cursor.close();
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                MyLog.e(getLogTag(), "getContentResolver().query() returned null");
            }
        }
        return false;
    }

    @Override
    public void replaceFragment(@NotNull Fragment fragment) {
        // The tag is the class name plus the arguments' Bundle text, so the same class opened with
        // different arguments gets a different tag. getCurrentPage uses this tag to find the
        // fragment again.
        String tag = fragment.getClass().getName();
        if (fragment.getArguments() != null) {
            tag += fragment.getArguments().toString();
        }
        replaceFragment(fragment, tag);
    }

    protected void replaceFragment(@NotNull Fragment fragment, String tag) {
        // Clears the whole back stack, including its first entry, and adds the new page as the
        // only entry. Afterward the entry count is 1, so the next back press at this page goes
        // through the exit toast.
        greetingContainer.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        try {
            // popBackStackImmediate throws IllegalStateException once state has been saved; the
            // exception is ignored so the replace below still runs.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException ignored) {
        }
        FragmentTransaction ft;
        try {
            ft = fm.beginTransaction();
        } catch (NullPointerException e) {
            MyLog.e(getLogTag(), "FragmentManager is null");
            return;
        }
        ft.replace(fragmentContainerId, fragment, tag);
        ft.addToBackStack(tag);
        // commitAllowingStateLoss lets navigation run even after onSaveInstanceState, at the cost
        // that this change may not be restored.
        ft.commitAllowingStateLoss();
        aboutToExit = false;
    }

    @Override
    public void pushFragment(Fragment fragment) {
        // Uses the same tag scheme as replaceFragment, so the pages it adds are found by
        // getCurrentPage too.
        String tag = fragment.getClass().getName();
        if (fragment.getArguments() != null) {
            tag += fragment.getArguments().toString();
        }
        pushFragment(fragment, tag);
    }

    protected void pushFragment(@NotNull Fragment fragment, String tag) {
        // Unlike replaceFragment, it keeps the existing stack and adds the new page on top with
        // fade animations for enter, exit, pop-enter and pop-exit, so back returns to the previous
        // page.
        greetingContainer.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft;
        try {
            ft = fm.beginTransaction();
        } catch (NullPointerException e) {
            MyLog.e(getLogTag(), "FragmentManager is null");
            return;
        }
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        ft.replace(fragmentContainerId, fragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
        aboutToExit = false;
    }

    @Nullable
    protected Fragment getCurrentFragment() {
        // Same lookup as getCurrentPage but returns the top fragment whatever its type; null for
        // an empty stack.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            String tag = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            return getSupportFragmentManager().findFragmentByTag(tag);
        }
        return null;
    }

    @Override
    public void backFragment() {
        // A DialogFragment on top is dismissed instead of popped. Otherwise popping happens only
        // with more than one entry, so the root page is never removed here.
        if (getCurrentFragment() instanceof DialogFragment) {
            ((DialogFragment) getCurrentFragment()).dismiss();
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public AlertDialog.Builder getAlertDialogBuilder() {
        return new AlertDialog.Builder(this);
    }

    @Override
    public void setMyDeviceBaseInfo(Device device) {
        // Stores id, name and small avatar link in Prefs, where init reads them back on a restore.
        // The map provider is stored only when the device has one, so a missing value keeps the
        // earlier setting.
        Prefs.setMyDevice(this, device.getId(), device.getName(), device.getMainImageLink(ImgSize.SMALL));
        if (device.getMapProvider() != null) {
            TrayPrefs.setMapProvider(getContext(), device.getMapProvider());
        }
        updateNavigationMenu(device.getName(), device.getMainImageLink(ImgSize.SMALL));
    }

    private void updateNavigationMenu(String deviceName, String deviceImageLink) {
        // Throws if the header is missing, since setupView needs the same header to exist.
        ViewGroup headerView = (ViewGroup) navigationView.getHeaderView(0);
        if (headerView == null) {
            throw new RuntimeException("header view is null");
        }
        TextView loginView = (TextView) headerView.findViewById(R.id.device_name);
        CircleImageView avatarView = (CircleImageView) headerView.findViewById(R.id.device_avatar);
        // An empty name or image link leaves the header's current value untouched; Glide loads the
        // avatar asynchronously.
        if (!TextUtils.isEmpty(deviceName)) {
            loginView.setText(deviceName);
        }
        if (!TextUtils.isEmpty(deviceImageLink)) {
            Glide.with(this).load(deviceImageLink).into(avatarView);
        }
    }

    @Override
    public void setupToolbar(@Nullable Toolbar toolbar) {
        // Pages pass their own toolbar. Null detaches the drawer listener; otherwise the toolbar
        // becomes the support action bar and gets a new drawer toggle with the hamburger icon.
        this.toolbar = toolbar;
        if (toolbar == null) {
            drawer.setDrawerListener(null);
        } else {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }

            actionBar = getSupportActionBar();

            toggle = new MyActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            toggle.setDrawerIndicatorEnabled(true);
            drawer.setDrawerListener(toggle);
            toggle.syncState();
        }
    }

    @Override
    public void setDrawerIndicatorEnabled(boolean enabled) {
        // Does nothing until setupToolbar has created both toggle and actionBar. Turning the
        // indicator off shows the Up arrow; turning it on builds and attaches a new toggle.
        if (toggle != null && actionBar != null) {
            toggle.setDrawerIndicatorEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(!enabled);
            if (enabled) {
                toggle = new MyActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.setDrawerListener(toggle);
                toggle.syncState();
            }
        }
    }

    public void handlePush(@NotNull Push push) {
        MyLog.i(getLogTag(), "handlePush()");
        // A notification part takes precedence and is shown in the push container. Only data-only
        // pushes are dispatched by type, and types not listed are ignored. A push with neither
        // part is reported to ACRA silently.
        if (push.getNotification() != null) {
            pushContainer.setPush(push);
        } else if (push.getData() != null) {
            PushData data = push.getData();
            MyLog.i(getLogTag(), "Handle " + data.getType() + " push");
            switch (data.getType()) {
                case CHANGE_PLACE: {
                    // The fence-list update job is scheduled only when the sleep-in-fence
                    // preference is on.
                    if (TrayPrefs.isSleepInFence(this)) {
                        BackgroundWorkHelper.setUpdateFenceListJob(this);
                    }
                }
                break;
                case GROUP_SERVICE: {
                    pushContainer.setPush(push);
                }
                break;
                case SET_SETTINGS: {
                    SetSettingsPD setSettingsPD = (SetSettingsPD) data;
                    LocationMechanism locationMechanism = setSettingsPD.getLocationMechanism();
                    LocationProvider locationProvider = setSettingsPD.getLocationProvider();
                    Integer periodW = setSettingsPD.getPeriodW();
                    Integer periodI = setSettingsPD.getPeriodI();
                    Integer periodM = setSettingsPD.getPeriodM();
                    Integer accuracy = setSettingsPD.getAccuracy();
                    // Applies the pushed location mechanism, provider, periods, accuracy and
                    // setting list through the same SettingsHelper.save used when device info
                    // loads.
                    SettingsHelper.save(this,
                            locationMechanism, locationProvider, periodW, periodI, periodM, accuracy, setSettingsPD.getSettingList());
                }
                break;
                case SOUND_ON: {
                    AudioSettingsHelper.soundOn(this);
                }
                break;
                case START_SEND_GPS: {
                    // The last sent location is cleared before the service starts, and the service
                    // starts only when GPS has not been disabled in TrayPrefs.
                    TrayPrefs.setLastLocationToSend(getContext(), null);
                    if (!TrayPrefs.isGpsDisabled(this)) {
                        EmergencyLocationService.start(this);
                    }
                }
                break;
            }
        } else {
            if (ACRA.isInitialised()) {
                ACRA.getErrorReporter().handleSilentException(new RuntimeException("Push without notification and data"));
            }
        }
    }

    @Override
    public boolean handlePushData(PushData data, boolean fromStart) {
        // Returns true when a page was opened, so loadMyDeviceInfo skips its home fallback; for
        // most types it returns false when a needed id is missing. fromStart is passed only to
        // GrantPermissionsFragment.
        MyLog.i(getLogTag(), "handlePushData: " + data.getType());
        switch (data.getType()) {
            case UNKNOWN: {
                UnknownPD unknownPD = (UnknownPD) data;
                MyLog.e(getLogTag(), "Unknown push");
                StringBuilder stringBuilder = new StringBuilder();
                for (Map.Entry<String, String> entry : unknownPD.getMap().entrySet()) {
                    stringBuilder.append(entry.getKey() + ": " + entry.getValue());
                }
            }
            break;
            // The four alarm types share one path: open the device page when the push names a
            // device.
            case ALARM_SOS:
            case ALARM_LOW_BATTERY:
            case ALARM_FENCE_OUT:
            case ALARM_FENCE_IN: {
                AlarmPD alarmPD = (AlarmPD) data;
                if (alarmPD.getDeviceId() != null) {
                    pushFragment(DeviceInfoFragment.newInstance(alarmPD.getDeviceId(), false));
                    return true;
                }
            }
            break;
            case MESSAGE: {
                MessagePD messagePD = (MessagePD) data;
                // A group id takes precedence over a device id; openDialog tells groups from
                // devices by the sign of the id.
                if (messagePD.getGroupId() != null) {
                    openDialog(messagePD.getGroupId(), null, null);
                    return true;
                } else if (messagePD.getDeviceId() != null) {
                    openDialog(messagePD.getDeviceId(), null, null);
                    return true;
                }
            }
            break;
            case CONFIRM_PERMISSIONS: {
                ConfirmPermissionsPD confirmPermissionsPD = (ConfirmPermissionsPD) data;
                // Returns true even when the permission list is empty and no page is pushed, so a
                // launch carrying such a push skips the home fallback.
                if (!confirmPermissionsPD.getPermissionList().isEmpty()) {
                    Long deviceId = confirmPermissionsPD.getDeviceId();
                    List<Permission> permissionList = confirmPermissionsPD.getPermissionList();
                    Long messageId = confirmPermissionsPD.getMessageId();
                    pushFragment(GrantPermissionsFragment.newInstance(deviceId, permissionList, messageId, fromStart));
                }
                return true;
            }
            case PERMISSIONS_GRANTED: {
                PermissionsGrantedPD permissionsGrantedPD = (PermissionsGrantedPD) data;
                // The device page opens only when there is a device id and at least one granted
                // permission.
                if (permissionsGrantedPD.getDeviceId() != null && !permissionsGrantedPD.getPermissionList().isEmpty()) {
                    MyLog.i(getLogTag(), "Open DeviceInfoFragment");
                    pushFragment(DeviceInfoFragment.newInstance(permissionsGrantedPD.getDeviceId(), false));
                    return true;
                } else {
                    MyLog.i(getLogTag(), "Not open DeviceInfoFragment");
                }
            }
            break;
            case GROUP_SERVICE: {
                GroupServicePD groupServicePD = (GroupServicePD) data;
                if (groupServicePD.getGroupId() != null) {
                    openDialog(groupServicePD.getGroupId(), null, null);
                    return true;
                }
            }
            break;
        }
        return false;
    }

    @Override
    public void updateMenu() {
        // Makes the framework rebuild the options menu, so pages can refresh their menu items
        // after a state change.
        invalidateOptionsMenu();
    }

    @Override
    public void vibrate(long milliseconds) {
        // The system service can be null, for example on a device without a vibrator, so it is
        // checked first.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    public void openDialog(long id, @Nullable String devId, @Nullable String regId) {
        // The sign of the id chooses the source: a negative id is a group, loaded with
        // getGroupInfo, and zero or a positive id is a device, loaded with getDeviceInfo. For
        // example, -5 opens a group chat and 42 opens a device chat. Both branches share the
        // AuthError retry, the network retry and an OK button that returns to home.
        if (id < 0) {
            model.getGroupInfo(id, new HashMap<>(), devId, regId)
                    .map(new GroupMapper())
                    .subscribe(new Subscriber<Group>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ru.velsalin.gpsmonitorNew.Error.AuthError) {
                                if (devId == null) {
                                    // The first AuthError retries with DeviceId.get() and the
                                    // Firebase token; a second one with credentials escalates to
                                    // acquireAccount.
                                    openDialog(id, DeviceId.get(), getFirebaseToken());
                                } else {
                                    acquireAccount();
                                }
                            } else {
                                AlertDialog.Builder builder = getAlertDialogBuilder();
                                if (e instanceof InterruptedIOException || e instanceof UnknownHostException) {
                                    builder.setTitle(ru.velsalin.gpsmonitorNew.Error.getMessage(MainActivity.this, e));
                                    builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> openDialog(id, null, null));
                                } else {
                                    builder.setMessage(ru.velsalin.gpsmonitorNew.Error.getMessage(MainActivity.this, e));
                                    builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> toFirstPage(false));
                                }
                                AlertDialog dialog = builder.create();
                                dialog.setCancelable(false);
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
                                }
                                dialog.show();
                            }
                        }

                        @Override
                        public void onNext(Group group) {
                            // This is the app's own chat fragment class, not the support
                            // DialogFragment, so backFragment pops it as an ordinary page.
                            pushFragment(ru.velsalin.gpsmonitorNew.view.fragments.DialogFragment.newInstance(group, null));
                        }
                    });
        } else {
            model.getDeviceInfo(id, false, true, new HashMap<>(), devId, regId)
                    .map(new DeviceMapper())
                    .subscribe(new Subscriber<Device>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ru.velsalin.gpsmonitorNew.Error.AuthError) {
                                if (devId == null) {
                                    openDialog(id, DeviceId.get(), getFirebaseToken());
                                } else {
                                    acquireAccount();
                                }
                            } else {
                                AlertDialog.Builder builder = getAlertDialogBuilder();
                                if (e instanceof InterruptedIOException || e instanceof UnknownHostException) {
                                    builder.setTitle(ru.velsalin.gpsmonitorNew.Error.getMessage(MainActivity.this, e));
                                    builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> openDialog(id, null, null));
                                } else {
                                    builder.setMessage(ru.velsalin.gpsmonitorNew.Error.getMessage(MainActivity.this, e));
                                    builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> toFirstPage(false));
                                }
                                AlertDialog dialog = builder.create();
                                dialog.setCancelable(false);
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
                                }
                                dialog.show();
                            }
                        }

                        @Override
                        public void onNext(Device device) {
                            pushFragment(ru.velsalin.gpsmonitorNew.view.fragments.DialogFragment.newInstance(device, null));
                        }
                    });
        }
    }

    private String getFirebaseToken() {
        // FirebaseInstanceId.getToken returns null until a token has been generated, so callers
        // may pass a null registration id.
        return firebaseInstanceId.getToken();
    }

    private String getLogTag() {
        // Uses the runtime class, so a subclass logs under its own name.
        return MainActivity.this.getClass().getSimpleName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the autostart settings screen re-enters init, which now takes the
        // normal branch because the dialog preference is set.
        if (requestCode == Const.ENABLE_AUTOSTART) {
            init(null);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer icon after the framework restores state, but only if setupToolbar has
        // already created a toggle.
        if (toggle != null) {
            toggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the toggle redraws its indicator for the new
        // configuration.
        if (toggle != null) {
            toggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        // Lets fragments reach the AppCompatActivity through ActivityCallback without casting.
        return this;
    }
}

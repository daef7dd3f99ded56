/*
 * Declares the Dagger component that fills a fragment's injected members with presenters from
 * ViewDynamicModule. A caller builds the component with a module instance that already holds the
 * page and activity callback, then calls the inject overload that matches the fragment. Dagger
 * picks the overload by the argument's static type. The @Singleton scope belongs to the component
 * only. The module's provider methods carry no scope, so each injection gets new presenter
 * instances.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.Component;

import javax.inject.Singleton;

import ru.velsalin.gpsmonitorNew.view.fragments.ConnectGroupWithCodeFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.CreateGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.CreatePlaceFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.EditDeviceFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.EditGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GrantPermissionsFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.HomeFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalContactListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalLocationListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.MyProfileFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.QRScannerFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.RateFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SearchGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SetMyDeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.WarningListFragment;

/**
 * Context: contains all page activity context
 */
@Component(modules = ViewDynamicModule.class)
@Singleton
public interface ViewComponent {

    /**
     * Each overload takes one concrete fragment class and fills only the members declared for that
     * class. If a fragment subclass reaches an overload through a supertype reference, its own
     * extra members are left unfilled.
     */
    void inject(QRScannerFragment o);
    void inject(CreateGroupFragment o);
    void inject(HomeFragment o);
    void inject(GroupListFragment o);
    void inject(SearchGroupFragment o);
    void inject(GroupInfoFragment o);
    void inject(EditGroupFragment o);
    void inject(MyProfileFragment o);
    void inject(SettingGroupListFragment o);
    void inject(DeviceInfoFragment o);
    void inject(RateFragment o);
    void inject(SetMyDeviceInfoFragment o);
    void inject(LocalContactListFragment o);
    /**
     * The parameter is this project's fragments.DialogFragment from the imports. A platform or
     * support-library dialog fragment does not match this overload.
     */
    void inject(DialogFragment o);
    void inject(PlaceListFragment o);
    void inject(CreatePlaceFragment o);
    void inject(PlaceInfoFragment o);
    void inject(DialogListFragment o);
    void inject(LocalLocationListFragment o);
    void inject(EditDeviceFragment o);
    void inject(DeviceListFragment o);
    void inject(ConnectGroupWithCodeFragment o);
    void inject(GrantPermissionsFragment o);
    void inject(WarningListFragment o);
    void inject(SettingGroupFragment o);
}

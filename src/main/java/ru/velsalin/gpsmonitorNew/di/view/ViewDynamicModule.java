/*
 * Supplies every page presenter the view component needs, each built from the same Page and
 * ActivityCallback given to the constructor. The constructor takes arguments, so a module instance
 * must be created and passed in when the component is built, before any inject call. The provider
 * methods are unscoped, so each request constructs a new presenter. Two fragments injected from
 * one component get separate presenters that still share the one page and callback. Dagger binds
 * each presenter by its return type, so each type may have only one provider here.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.Module;
import dagger.Provides;

import ru.velsalin.gpsmonitorNew.presenter.ConnectGroupWithCodePresenter;
import ru.velsalin.gpsmonitorNew.presenter.CreateGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.CreatePlacePresenter;
import ru.velsalin.gpsmonitorNew.presenter.DeviceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DeviceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DialogListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DialogPresenter;
import ru.velsalin.gpsmonitorNew.presenter.EditDevicePresenter;
import ru.velsalin.gpsmonitorNew.presenter.EditGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GrantPermissionsPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GroupInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GroupListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.HomePresenter;
import ru.velsalin.gpsmonitorNew.presenter.LocalContactListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.LocalLocationListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.MyProfilePresenter;
import ru.velsalin.gpsmonitorNew.presenter.PlaceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.PlaceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.QRScannerPresenter;
import ru.velsalin.gpsmonitorNew.presenter.RatePresenter;
import ru.velsalin.gpsmonitorNew.presenter.SearchGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.WarningListPresenter;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

/**
 * Context: contains all page activity context
 */
@Module
public class ViewDynamicModule {

    /**
     * The page handed to every presenter. It is set once in the constructor and nothing here
     * reassigns it, so one module instance serves only that page.
     */
    private Page page;
    /**
     * Callback into the hosting activity, shared by every presenter this module builds.
     */
    private ActivityCallback activityCallback;

    /**
     * Stores both arguments as given, without checks. A null here is passed on unchanged to each
     * presenter constructor.
     */
    public ViewDynamicModule(Page page, ActivityCallback activityCallback){
        this.page = page;
        this.activityCallback = activityCallback;
    }

    /**
     * Dagger calls this on each request for HomePresenter, so every injection gets a fresh
     * instance rather than a cached one.
     */
    @Provides
    HomePresenter providesHomePresenter(){
        return new HomePresenter(page, activityCallback);
    }

    @Provides
    GroupListPresenter providesGroupListPresenter(){
        return new GroupListPresenter(page, activityCallback);
    }

    @Provides
    SearchGroupPresenter providesSearchGroupPresenter(){
        return new SearchGroupPresenter(page, activityCallback);
    }

    @Provides
    GroupInfoPresenter providesGroupInfoPresenter(){
        return new GroupInfoPresenter(page, activityCallback);
    }

    @Provides
    EditGroupPresenter providesEditGroupPresenter(){
        return new EditGroupPresenter(page, activityCallback);
    }

    @Provides
    MyProfilePresenter providesMyProfilePresenter(){
        return new MyProfilePresenter(page, activityCallback);
    }

    /**
     * The method name differs from the SettingGroupListPresenter it returns. Dagger binds by
     * return type, so the name only shapes the factory class name built from it, and renaming the
     * method renames that factory.
     */
    @Provides
    SettingGroupListPresenter providesSettingListPresenter(){
        return new SettingGroupListPresenter(page, activityCallback);
    }

    @Provides
    DeviceInfoPresenter providesDeviceInfoPresenter(){
        return new DeviceInfoPresenter(page, activityCallback);
    }

    @Provides
    RatePresenter providesRatePresenter(){
        return new RatePresenter(page, activityCallback);
    }

    /**
     * Named for a different type than the SetMyDeviceInfoPresenter it returns; the binding still
     * follows the return type.
     */
    @Provides
    SetMyDeviceInfoPresenter providesSetDeviceBaseInfoPresenter(){
        return new SetMyDeviceInfoPresenter(page, activityCallback);
    }

    /**
     * Backs the PlaceListPresenter binding. This method name is why the matching factory is
     * ViewDynamicModule_ProvidesChoosePlacePresenterFactory rather than a name taken from
     * PlaceListPresenter.
     */
    @Provides
    PlaceListPresenter providesChoosePlacePresenter(){
        return new PlaceListPresenter(page, activityCallback);
    }

    @Provides
    CreatePlacePresenter providesCreatePlacePresenter(){
        return new CreatePlacePresenter(page, activityCallback);
    }

    @Provides
    PlaceInfoPresenter providesPlaceInfoPresenter(){
        return new PlaceInfoPresenter(page, activityCallback);
    }

    @Provides
    DialogListPresenter providesDialogListPresenter(){
        return new DialogListPresenter(page, activityCallback);
    }

    @Provides
    DialogPresenter providesDialogPresenter(){
        return new DialogPresenter(page, activityCallback);
    }

    @Provides
    LocalContactListPresenter providesLocalContactListPresenter(){
        return new LocalContactListPresenter(page, activityCallback);
    }

    /**
     * Supplies LocalLocationListPresenter under a Geo-prefixed name, which is the name
     * ViewDynamicModule_ProvidesGeoLocationListPresenterFactory is built from.
     */
    @Provides
    LocalLocationListPresenter providesGeoLocationListPresenter(){
        return new LocalLocationListPresenter(page, activityCallback);
    }

    @Provides
    QRScannerPresenter providesQRScannerPresenter(){
        return new QRScannerPresenter(page, activityCallback);
    }

    @Provides
    EditDevicePresenter providesEditDevicePresenter(){
        return new EditDevicePresenter(page, activityCallback);
    }

    @Provides
    DeviceListPresenter providesDeviceListPresenter(){
        return new DeviceListPresenter(page, activityCallback);
    }

    @Provides
    CreateGroupPresenter providesCreateGroupPresenter(){
        return new CreateGroupPresenter(page, activityCallback);
    }

    @Provides
    ConnectGroupWithCodePresenter providesConnectGroupWithCodePresenter(){
        return new ConnectGroupWithCodePresenter(page, activityCallback);
    }

    @Provides
    GrantPermissionsPresenter providesGrantPermissionsPresenter(){
        return new GrantPermissionsPresenter(page, activityCallback);
    }

    @Provides
    WarningListPresenter providesWarningListPresenter(){
        return new WarningListPresenter(page, activityCallback);
    }

    /**
     * Kept apart from the SettingGroupListPresenter provider above because the two types have
     * separate bindings. A second provider for either type would be a duplicate binding error.
     */
    @Provides
    SettingGroupPresenter providesSettingGroupPresenter(){
        return new SettingGroupPresenter(page, activityCallback);
    }
}

/*
 * Supplies MainItemListMapper instances to Dagger: get() builds a new mapper on every call and
 * runs it through the stored members injector before returning it, so callers never share one.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainItemListMapper_Factory implements Factory<MainItemListMapper> {
    private final MembersInjector<MainItemListMapper> mainItemListMapperMembersInjector;

    public MainItemListMapper_Factory(MembersInjector<MainItemListMapper> mainItemListMapperMembersInjector) {
        this.mainItemListMapperMembersInjector = mainItemListMapperMembersInjector;
    }

    @Override
    public MainItemListMapper get() {
        return MembersInjectors.injectMembers(mainItemListMapperMembersInjector, new MainItemListMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to the constructor.
     */
    public static Factory<MainItemListMapper> create(MembersInjector<MainItemListMapper> mainItemListMapperMembersInjector) {
        return new MainItemListMapper_Factory(mainItemListMapperMembersInjector);
    }
}

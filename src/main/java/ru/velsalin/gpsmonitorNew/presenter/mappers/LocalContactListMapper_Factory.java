/*
 * Supplies LocalContactListMapper instances to Dagger: get() makes a new mapper for every request
 * and runs it through the stored members injector first. The mapper it hands out turns a null list
 * into an empty ArrayList instead of null.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalContactListMapper_Factory implements Factory<LocalContactListMapper> {
    private final MembersInjector<LocalContactListMapper> localContactListMapperMembersInjector;

    public LocalContactListMapper_Factory(MembersInjector<LocalContactListMapper> localContactListMapperMembersInjector) {
        this.localContactListMapperMembersInjector = localContactListMapperMembersInjector;
    }

    @Override
    public LocalContactListMapper get() {
        return MembersInjectors.injectMembers(localContactListMapperMembersInjector, new LocalContactListMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to calling the constructor with the same
     * injector.
     */
    public static Factory<LocalContactListMapper> create(MembersInjector<LocalContactListMapper> localContactListMapperMembersInjector) {
        return new LocalContactListMapper_Factory(localContactListMapperMembersInjector);
    }
}

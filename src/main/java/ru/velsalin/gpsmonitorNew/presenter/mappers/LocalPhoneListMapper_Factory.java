/*
 * Supplies LocalPhoneListMapper instances to Dagger: get() builds a new mapper per request and
 * passes it through the stored members injector. The mapper it hands out returns an empty
 * ArrayList for a null phone list.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalPhoneListMapper_Factory implements Factory<LocalPhoneListMapper> {

    private final MembersInjector<LocalPhoneListMapper> localPhoneListMapperMembersInjector;

    public LocalPhoneListMapper_Factory(
            MembersInjector<LocalPhoneListMapper> localPhoneListMapperMembersInjector) {
        this.localPhoneListMapperMembersInjector = localPhoneListMapperMembersInjector;
    }

    @Override
    public LocalPhoneListMapper get() {
        return MembersInjectors.injectMembers(
                localPhoneListMapperMembersInjector, new LocalPhoneListMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to the constructor.
     */
    public static Factory<LocalPhoneListMapper> create(
            MembersInjector<LocalPhoneListMapper> localPhoneListMapperMembersInjector) {
        return new LocalPhoneListMapper_Factory(localPhoneListMapperMembersInjector);
    }
}

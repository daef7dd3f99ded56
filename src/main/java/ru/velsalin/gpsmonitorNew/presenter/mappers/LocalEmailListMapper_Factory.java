/*
 * Supplies LocalEmailListMapper instances to Dagger: get() creates a new mapper on every call and
 * passes it through the stored members injector. The mapper handed out returns an empty ArrayList
 * for a null input list.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalEmailListMapper_Factory implements Factory<LocalEmailListMapper> {
    private final MembersInjector<LocalEmailListMapper> localEmailListMapperMembersInjector;

    public LocalEmailListMapper_Factory(MembersInjector<LocalEmailListMapper> localEmailListMapperMembersInjector) {
        this.localEmailListMapperMembersInjector = localEmailListMapperMembersInjector;
    }

    @Override
    public LocalEmailListMapper get() {
        return MembersInjectors.injectMembers(localEmailListMapperMembersInjector, new LocalEmailListMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to the constructor.
     */
    public static Factory<LocalEmailListMapper> create(MembersInjector<LocalEmailListMapper> localEmailListMapperMembersInjector) {
        return new LocalEmailListMapper_Factory(localEmailListMapperMembersInjector);
    }
}

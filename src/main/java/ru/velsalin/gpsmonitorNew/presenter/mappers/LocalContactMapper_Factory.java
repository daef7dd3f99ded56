/*
 * Supplies LocalContactMapper instances to Dagger: get() constructs a new mapper for each request
 * and runs it through the stored members injector before returning it, so no mapper state is
 * shared.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalContactMapper_Factory implements Factory<LocalContactMapper> {
    private final MembersInjector<LocalContactMapper> localContactMapperMembersInjector;

    public LocalContactMapper_Factory(MembersInjector<LocalContactMapper> localContactMapperMembersInjector) {
        this.localContactMapperMembersInjector = localContactMapperMembersInjector;
    }

    @Override
    public LocalContactMapper get() {
        return MembersInjectors.injectMembers(localContactMapperMembersInjector, new LocalContactMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to the constructor.
     */
    public static Factory<LocalContactMapper> create(MembersInjector<LocalContactMapper> localContactMapperMembersInjector) {
        return new LocalContactMapper_Factory(localContactMapperMembersInjector);
    }
}

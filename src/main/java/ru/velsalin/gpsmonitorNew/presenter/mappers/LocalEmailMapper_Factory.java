/*
 * Supplies LocalEmailMapper instances to Dagger: every get() builds a new mapper and runs it
 * through the stored members injector before returning it, so callers each receive their own
 * instance.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalEmailMapper_Factory implements Factory<LocalEmailMapper> {
    private final MembersInjector<LocalEmailMapper> localEmailMapperMembersInjector;

    public LocalEmailMapper_Factory(MembersInjector<LocalEmailMapper> localEmailMapperMembersInjector) {
        this.localEmailMapperMembersInjector = localEmailMapperMembersInjector;
    }

    @Override
    public LocalEmailMapper get() {
        return MembersInjectors.injectMembers(localEmailMapperMembersInjector, new LocalEmailMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to the constructor.
     */
    public static Factory<LocalEmailMapper> create(MembersInjector<LocalEmailMapper> localEmailMapperMembersInjector) {
        return new LocalEmailMapper_Factory(localEmailMapperMembersInjector);
    }
}

/*
 * Supplies LocalPhoneMapper instances to Dagger: every get() constructs a new mapper and runs it
 * through the stored members injector before returning it, so no instance is shared between
 * callers.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalPhoneMapper_Factory implements Factory<LocalPhoneMapper> {

    private final MembersInjector<LocalPhoneMapper> localPhoneMapperMembersInjector;

    public LocalPhoneMapper_Factory(MembersInjector<LocalPhoneMapper> localPhoneMapperMembersInjector) {
        this.localPhoneMapperMembersInjector = localPhoneMapperMembersInjector;
    }

    @Override
    public LocalPhoneMapper get() {
        return MembersInjectors.injectMembers(
                localPhoneMapperMembersInjector, new LocalPhoneMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to the constructor.
     */
    public static Factory<LocalPhoneMapper> create(
            MembersInjector<LocalPhoneMapper> localPhoneMapperMembersInjector) {
        return new LocalPhoneMapper_Factory(localPhoneMapperMembersInjector);
    }
}

/*
 * Supplies LocalLocationListMapper instances to Dagger: get() creates a new mapper on each call
 * and runs it through the stored members injector first. The mapper it hands out copies a location
 * list into a new ArrayList and returns null for a null list.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalLocationListMapper_Factory implements Factory<LocalLocationListMapper> {

    private final MembersInjector<LocalLocationListMapper> localLocationListMapperMembersInjector;

    public LocalLocationListMapper_Factory(
            MembersInjector<LocalLocationListMapper> localLocationListMapperMembersInjector) {
        this.localLocationListMapperMembersInjector = localLocationListMapperMembersInjector;
    }

    @Override
    public LocalLocationListMapper get() {
        return MembersInjectors.injectMembers(
                localLocationListMapperMembersInjector, new LocalLocationListMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to calling the constructor with the same
     * injector.
     */
    public static Factory<LocalLocationListMapper> create(
            MembersInjector<LocalLocationListMapper> localLocationListMapperMembersInjector) {
        return new LocalLocationListMapper_Factory(localLocationListMapperMembersInjector);
    }
}

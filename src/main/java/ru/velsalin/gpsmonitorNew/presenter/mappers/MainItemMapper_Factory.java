/*
 * Supplies MainItemMapper instances to Dagger: get() builds a new mapper for each request and
 * passes it through the stored members injector before handing it out.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainItemMapper_Factory implements Factory<MainItemMapper> {

    private final MembersInjector<MainItemMapper> mainItemMapperMembersInjector;

    public MainItemMapper_Factory(MembersInjector<MainItemMapper> mainItemMapperMembersInjector) {
        this.mainItemMapperMembersInjector = mainItemMapperMembersInjector;
    }

    @Override
    public MainItemMapper get() {
        return MembersInjectors.injectMembers(
                mainItemMapperMembersInjector, new MainItemMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to the constructor.
     */
    public static Factory<MainItemMapper> create(
            MembersInjector<MainItemMapper> mainItemMapperMembersInjector) {
        return new MainItemMapper_Factory(mainItemMapperMembersInjector);
    }
}

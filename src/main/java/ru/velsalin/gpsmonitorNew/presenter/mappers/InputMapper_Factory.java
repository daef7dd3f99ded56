/*
 * Supplies InputMapper instances to Dagger: get() builds a new mapper on each call and passes it
 * through the stored members injector before handing it out.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InputMapper_Factory implements Factory<InputMapper> {
    private final MembersInjector<InputMapper> inputMapperMembersInjector;

    public InputMapper_Factory(MembersInjector<InputMapper> inputMapperMembersInjector) {
        this.inputMapperMembersInjector = inputMapperMembersInjector;
    }

    @Override
    public InputMapper get() {
        return MembersInjectors.injectMembers(inputMapperMembersInjector, new InputMapper());
    }

    /**
     * Static way to obtain the factory, equivalent to calling the constructor with the same
     * injector.
     */
    public static Factory<InputMapper> create(MembersInjector<InputMapper> inputMapperMembersInjector) {
        return new InputMapper_Factory(inputMapperMembersInjector);
    }
}

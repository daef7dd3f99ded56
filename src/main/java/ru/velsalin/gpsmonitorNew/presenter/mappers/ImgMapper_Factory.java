/*
 * Supplies ImgMapper instances to Dagger: each get() call builds a new mapper and runs it through
 * the stored members injector before returning it, so callers never share an instance.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImgMapper_Factory implements Factory<ImgMapper> {
    private final MembersInjector<ImgMapper> imgMapperMembersInjector;

    public ImgMapper_Factory(MembersInjector<ImgMapper> imgMapperMembersInjector) {
        this.imgMapperMembersInjector = imgMapperMembersInjector;
    }

    @Override
    public ImgMapper get() {
        return MembersInjectors.injectMembers(imgMapperMembersInjector, new ImgMapper());
    }

    /**
     * Static way to obtain the factory, returning the same object the constructor would build,
     * typed as the Factory interface.
     */
    public static Factory<ImgMapper> create(MembersInjector<ImgMapper> imgMapperMembersInjector) {
        return new ImgMapper_Factory(imgMapperMembersInjector);
    }
}

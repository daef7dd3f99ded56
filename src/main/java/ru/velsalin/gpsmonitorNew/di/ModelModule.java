/*
 * Binds the API and helper interfaces and the two RxJava schedulers, taking Context from the
 * included AppModule. Every binding here is @Singleton, so each method runs at most once per
 * component instance.
 */
package ru.velsalin.gpsmonitorNew.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.velsalin.gpsmonitorNew.model.api.ApiInterface;
import ru.velsalin.gpsmonitorNew.model.api.ApiModule;
import ru.velsalin.gpsmonitorNew.model.other.OtherInterface;
import ru.velsalin.gpsmonitorNew.model.other.OtherModule;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Module(includes = {AppModule.class})
public class ModelModule {

    @Provides
    @Singleton
    public ApiInterface provideApiInterface(Context context) {
        return ApiModule.getApiInterface(context);
    }

    @Provides
    @Singleton
    public OtherInterface provideOtherInterface(Context context) {
        return OtherModule.getOtherInterface(context);
    }

    // Both Scheduler bindings share one type, so the @Named qualifier is the only thing that
    // separates them. An injection point that asks for a Scheduler without "UI_THREAD" or
    // "IO_THREAD" matches neither binding.
    @Provides
    @Singleton
    @Named("UI_THREAD")
    public Scheduler provideSchedulerUI() {
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    @Named("IO_THREAD")
    public Scheduler provideSchedulerIO() {
        return Schedulers.io();
    }

}

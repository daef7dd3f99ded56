/*
 * Builds the Retrofit client for OtherInterface, using RxJava call adapting and Gson conversion.
 */
package ru.velsalin.gpsmonitorNew.model.other;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.velsalin.gpsmonitorNew.Const;

public final class OtherModule {
    /**
     * Private constructor: the class offers only the static factory.
     */
    private OtherModule() {}

    /**
     * The site address is Const.API_URL unless the system property "gpsmonitor.server" names
     * another one (as for ApiModule).
     */
    public static OtherInterface getOtherInterface(@NotNull final Context context) {
        // Each call builds a new Retrofit and interface instance. Retrofit requires the base URL
        // to end with a slash, and the relative "cap" path resolves under it.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("gpsmonitor.server", Const.API_URL))
                .build()
                .create(OtherInterface.class);
    }
}

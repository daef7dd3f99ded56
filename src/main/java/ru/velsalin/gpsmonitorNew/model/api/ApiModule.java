/*
 * Builds the Retrofit implementation of ApiInterface that the app uses to talk to its server.
 * getApiInterface creates an OkHttp client with persistent cookies, 300-second timeouts and three
 * interceptors. These run in the order they were added: set the User-Agent, record the last
 * request for ACRA crash reports, then log the method and URL. Responses are decoded by a Gson
 * that applies SafeTypeAdapterFactory and accepts IntBoolean as either a number or a boolean. Each
 * call builds a new client and Retrofit instance.
 */
package ru.velsalin.gpsmonitorNew.model.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.velsalin.gpsmonitorNew.model.datatypes.IntBoolean;
import ru.velsalin.gpsmonitorNew.model.gson.SafeTypeAdapterFactory;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

public final class ApiModule {
    private ApiModule() {}

    public static ApiInterface getApiInterface(@NotNull final Context context) {
        // Cookies are held in memory by SetCookieCache and saved to SharedPreferences, so a server
        // session can outlast the process.
        CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));

        OkHttpClient.Builder clientBuilder = new OkHttpClient()
                .newBuilder()
                .readTimeout(300L, TimeUnit.SECONDS)
                .connectTimeout(300L, TimeUnit.SECONDS)
                .cookieJar(cookieJar);

        // Builds a User-Agent such as "GPS_MONITOR/2.1/api/1 (Android 10; Maker Model)". If the
        // package lookup fails, the version is skipped and the result reads "GPS_MONITOR//api/1
        // (...)".
        String version = "GPS_MONITOR/";
        try {
            final PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = version.concat(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException ignore) {}
        version = version.concat("/api/1 ");
        version = version.concat("(Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")");
        final String userAgent = version;

        // This interceptor is added first, so the request handed to the later ones already carries
        // the header.
        clientBuilder.interceptors().add(chain -> {
            Request original = chain.request();
            final Request.Builder builder = original.newBuilder();
            builder.addHeader("User-Agent", userAgent);
            return chain.proceed(builder.build());
        });

        clientBuilder.interceptors().add(chain -> {
            final Request request = chain.request();
            String message = request.method() + " " + request.url();

            // Reports go through ACRA only once it is initialised; each request overwrites
            // "lastRequest", so a crash report shows the most recent call.
            if (ACRA.isInitialised()) {
                ACRA.getErrorReporter().putCustomData("lastRequest", message);
            }
            return chain.proceed(request);
        });

        // Logs every outgoing request under the "Retrofit" tag, plus the body's string form when
        // there is one.
        clientBuilder.interceptors().add(chain -> {
            final Request request = chain.request();
            MyLog.i("Retrofit", request.method()+ " " + request.url());
            if (request.body() != null) {
                MyLog.i("Retrofit", request.body().toString());
            }
            return chain.proceed(request);
        });

        // Retrofit requires the base URL to end with a slash. The system property
        // "gpsmonitor.server" points the app at another server.
        final Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .baseUrl(System.getProperty("gpsmonitor.server", "https://gpsmonitor.example/"))
                .client(clientBuilder.build());
        final Retrofit retrofit = builder.build();
        return retrofit.create(ApiInterface.class);
    }

    /**
     * SafeTypeAdapterFactory is registered before the IntBoolean deserializer, and Gson resolves
     * adapters from the most recently registered to the earliest.
     */
    private static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new SafeTypeAdapterFactory())
                .registerTypeAdapter(IntBoolean.class, new IntBooleanJson())
                .create();
    }

    /**
     * Accepts both numeric and boolean JSON. getAsInt is tried first, and any non-zero value gives
     * true: 2 becomes true and 0 becomes false. If the element is not numeric, as with true,
     * getAsInt throws and getAsBoolean is used instead.
     */
    private static class IntBooleanJson implements JsonDeserializer<IntBoolean> {

        @Override
        public IntBoolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                final int i = json.getAsInt();
                return new IntBoolean(i != 0);
            } catch (Exception e) {
                return new IntBoolean(json.getAsBoolean());
            }
        }
    }

    /**
     * Returns the fixed tag "ApiModule".
     */
    private static String getLogTag() {
        return "ApiModule";
    }
}

package ru.velsalin.gpsmonitorNew.model.other;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import ru.velsalin.gpsmonitorNew.model.dto.CapD;

import rx.Observable;

/**
 * What Model fetches outside the API: any file by its full URL, the headers of a URL and the
 * capabilities ("cap", relative to the site address).
 */
public interface OtherInterface {

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @HEAD
    Call<Void> requestHeaders(@Url String url);

    @GET("cap")
    Observable<CapD> getCap(@QueryMap Map<String, String> controlParams);
}

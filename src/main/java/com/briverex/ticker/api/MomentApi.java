/*
 * Moment endpoints that list, fetch public or shared moments, delete, upload and share, each
 * building an OkHttp Request and handing it to Api.enqueue on the default client, with results
 * parsed into WebMoment, PublicMoment or String. Delete, upload and single-moment share also set
 * the token header from getAccessToken.
 */
package com.briverex.ticker.api;

import android.content.Context;

import com.briverex.ticker.api.result.PublicMoment;
import com.briverex.ticker.api.result.WebMoment;
import com.briverex.ticker.api.utils.GsonUtil;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MomentApi extends Api {

    /**
     * These URLs are copied from BASE_URL when the class is first initialized, so init must run
     * before then for them to point at HOST/api/v1.
     */
    public static final String URL_MOMENTS = BASE_URL + "/moments";
    public static final String URL_MOMENTS_SHARE = BASE_URL + "/moments/share";
    public static final String URL_MOMENTS_SHARE_WEB = BASE_URL + "/moments/share/web";
    /**
     * Relative path joined to HOST rather than BASE_URL, so the result is HOST/v1/moments/public,
     * without the /api segment.
     */
    public static final String PATH_MOMENTS_PUBLIC = "v1/moments/public";

    private static MomentApi instance;

    public static MomentApi getInstance() {
        if(instance == null) {
            instance = new MomentApi();
        }

        return instance;
    }

    public void getMoments(Context context, ResultsCallback<WebMoment> callback) {
        final Request request = new Request.Builder().url(URL_MOMENTS).get().build();

        enqueue(context, request, WebMoment.class, callback);
    }

    public void getPublicMoments(Context context, ResultsCallback<PublicMoment> callback) {
        // addPathSegments splits on slashes, appending v1, moments and public as three segments
        // after whatever path HOST already has.
        HttpUrl.Builder builder = HttpUrl.parse(HOST).newBuilder();
        builder.addPathSegments(PATH_MOMENTS_PUBLIC);

        final Request request = new Request.Builder().url(builder.build()).get().build();

        enqueue(context, request, PublicMoment.class, callback);
    }

    /**
     * The key is joined into the query string by plain concatenation.
     */
    public void getShareMoments(Context context, String key, ResultsCallback<WebMoment> callback) {
        final Request request = new Request.Builder().url(URL_MOMENTS_SHARE + "?key=" + key).get()
                .header("content-type", "application/json").build();

        enqueue(context, request, WebMoment.class, callback);
    }

    /**
     * Sends the list as a JSON body on a DELETE; the callback receives the list the server
     * returns.
     */
    public void deleteMoments(Context context, List<WebMoment> moments, ResultsCallback<WebMoment> callback) {

        final RequestBody requestBody = RequestBody.create(JSON,
                GsonUtil.getGson().toJson(moments));
        final Request request = new Request.Builder().url(URL_MOMENTS)
                .header("token", getAccessToken()).delete(requestBody).build();

        enqueue(context, request, WebMoment.class, callback);
    }

    /**
     * Posts the whole list as one JSON array; the reply's data list goes to the callback on the
     * main thread.
     */
    public void uploadMoments(Context context, List<WebMoment> moments, ResultsCallback<WebMoment> callback) {

        final RequestBody requestBody = RequestBody.create(JSON, GsonUtil.getGson().toJson(moments));

        final Request request = new Request.Builder().url(URL_MOMENTS)
                .post(requestBody).header("content-type", "application/json")
                .header("token", getAccessToken()).build();

        enqueue(context, request, WebMoment.class, callback);
    }

    /**
     * Shares one moment; the reply's data is parsed as strings, and the callback gets the first
     * one, or null if the list is empty.
     */
    public void shareMoment(Context context, WebMoment moment, ResultCallback<String> callback) {
         final RequestBody requestBody = RequestBody.create(JSON, GsonUtil.getGson().toJson(moment));
        final Request request = new Request.Builder().url(URL_MOMENTS_SHARE_WEB)
                .header("token", getAccessToken()).post(requestBody)
                .header("content-type", "application/json").build();

        enqueue(context, request, String.class, callback);
    }

    /**
     * Posts the list without setting a token header here; the callback gets every string in the
     * reply's data.
     */
    public void shareMoments(Context context, List<WebMoment> moments,
                             ResultsCallback<String> callback) {
        final RequestBody requestBody = RequestBody.create(JSON, GsonUtil.getGson().toJson(moments));
        final Request request = new Request.Builder().url(URL_MOMENTS_SHARE)
                .post(requestBody).header("content-type", "application/json").build();

        enqueue(context, request, String.class, callback);
    }


}

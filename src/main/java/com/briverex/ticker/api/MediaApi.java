/*
 * Fetches media lists filtered by type and ratio from BASE_URL/media through a caching client.
 */
package com.briverex.ticker.api;

import android.content.Context;

import com.briverex.ticker.api.result.Media;
import com.briverex.ticker.api.result.enums.MediaRatio;
import com.briverex.ticker.api.result.enums.MediaType;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class MediaApi extends Api {

    public static final String URL_MEDIA = BASE_URL + "/media";

    private static MediaApi instance;

    public static MediaApi getInstance() {
        if(instance == null) {
            instance = new MediaApi();
        }

        return instance;
    }

    /**
     * The query values are the enum constants' names exactly as declared. Each call builds a fresh
     * cache client with 3600 seconds over the shared api_cache directory, and a null type or ratio
     * fails before any request is made.
     */
    public void getMedia(Context context, MediaType type, MediaRatio ratio, ResultsCallback<Media> callback) {
        HttpUrl.Builder builder = HttpUrl.parse(URL_MEDIA).newBuilder();
        builder.addQueryParameter("type", type.name());
        builder.addQueryParameter("ratio", ratio.name());
        final Request request = new Request.Builder().url(builder.build()).get().build();

        enqueue(newCacheClient(context, 3600), context, request, Media.class, callback);
    }


}

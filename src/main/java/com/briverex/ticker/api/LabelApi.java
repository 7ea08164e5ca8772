/*
 * Label endpoints on BASE_URL/labels: one call deletes a label by name, and the other builds,
 * without sending, a POST that uploads the whole label list as JSON.
 */
package com.briverex.ticker.api;

import android.content.Context;

import com.briverex.ticker.api.result.WebLabel;
import com.briverex.ticker.api.utils.GsonUtil;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LabelApi extends Api {

    /**
     * Copied from BASE_URL when this class is first initialized, so Api.init must run before then
     * for this to use the configured host.
     */
    public static final String URL = BASE_URL + "/labels";

    private static LabelApi instance;

    public static LabelApi getInstance() {
        if(instance == null) {
            instance = new LabelApi();
        }

        return instance;
    }

    /**
     * Sends a form-encoded DELETE with name=label; the callback gets the first WebLabel of the
     * reply.
     */
    public void deleteLabel(Context context, String label, ResultCallback<WebLabel> callback) {
        final Request request = new Request.Builder().url(URL).delete(new FormBody.Builder()
                .add("name", label).build()).build();

        enqueue(context, request, WebLabel.class, callback);
    }

    /**
     * Only builds the request; the caller must pass it to an enqueue overload.
     */
    public static Request getUpdateLabelsRequest( List<WebLabel> labels) {

        final RequestBody requestBody = RequestBody
                .create(GsonUtil.getGson().toJson(labels), JSON);

        return new Request.Builder().url(URL)
                .post(requestBody).build();
    }
}

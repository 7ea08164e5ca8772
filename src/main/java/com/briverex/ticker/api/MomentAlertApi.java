/*
 * Builds the POST that uploads moment alerts as a JSON array to BASE_URL/moments/alerts; sending
 * is left to the caller.
 */
package com.briverex.ticker.api;

import com.briverex.ticker.api.result.WebMomentAlert;
import com.briverex.ticker.api.utils.GsonUtil;

import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

public class MomentAlertApi extends Api {

    public static final String URL_ALERT = BASE_URL + "/moments/alerts";

    private static MomentAlertApi instance;

    public static MomentAlertApi getInstance() {
        if(instance == null) {
            instance = new MomentAlertApi();
        }

        return instance;
    }

    public Request updateAlerts( List<WebMomentAlert> alerts) {

        final RequestBody requestBody = RequestBody.create(GsonUtil.getGson().toJson(alerts), JSON);

        // The token header carries "default" when no user is set.
        return new Request.Builder().url(URL_ALERT)
                .post(requestBody).header("token", getAccessToken()).build();
    }


}

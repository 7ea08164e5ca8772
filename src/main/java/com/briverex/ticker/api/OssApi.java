package com.briverex.ticker.api;

import android.content.Context;

import com.briverex.ticker.api.oss.OssFile;
import com.briverex.ticker.api.result.ResultError;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the OSS bucket set by Api.init, one after another on the calling thread.
 */
public class OssApi extends Api {

    private static OssApi instance;
    /**
     * No token interceptor: the access token is not sent to the storage host.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static OssApi getInstance() {
        if(instance == null) {
            instance = new OssApi();
        }

        return instance;
    }

    /**
     * Each file is stored as dir/uuid under the bucket. onProgress gets the file with its url set,
     * onFailure its index; onFinish runs after the last one.
     */
    public void uploadOssFiles(Context context, List<OssFile> files, String dir,
                               BatchResultsCallback<OssFile> callback) {
        for (int i = 0; i < files.size(); i++) {
            final OssFile file = files.get(i);
            // An endpoint given with its scheme (a storage on this machine) takes the bucket as the first path segment.
            final String bucketUrl = OSS_ENDPOINT.contains("://") ? OSS_ENDPOINT + "/" + OSS_BUCKET
                    : "https://" + OSS_BUCKET + "." + OSS_ENDPOINT;
            final String url = bucketUrl + "/" + dir + "/" + file.getUuid();
            final Request request = new Request.Builder().url(url)
                    .put(RequestBody.create(file.getFile(), null)).build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    file.setUrl(url);
                    callback.onProgress(i, files.size(), file);
                } else {
                    final ResultError err = new ResultError();
                    err.setCode(response.code());
                    err.setMessage(response.message());
                    callback.onFailure(i, err);
                }
            } catch (Exception e) {
                final ResultError err = new ResultError();
                err.setCode(ResultError.CODE_FAIL);
                err.setMessage(e.getMessage());
                err.setException(e);
                callback.onFailure(i, err);
            }
        }
        callback.onFinish();
    }
}

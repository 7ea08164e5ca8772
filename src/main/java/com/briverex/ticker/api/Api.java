/*
 * Central HTTP layer: it holds static configuration (host, base URL, storage bucket fields,
 * current user) and the OkHttp clients, sends requests asynchronously and turns each JSON reply
 * into a Result whose code, message and data list decide success or failure. Subclasses build
 * Requests from BASE_URL and pass them to one of the enqueue overloads, which parse the body with
 * parseResult and post the outcome to the caller's callback through a Handler on the main looper.
 * init must run before any reply is parsed, because it creates the shared Gson that parseResult
 * uses, and before any subclass URL constant is first read, since those copy BASE_URL once.
 * Network errors and non-zero codes also reach the global FailureListener.
 */
package com.briverex.ticker.api;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.briverex.ticker.R;
import com.briverex.ticker.api.interceptor.NetCacheInterceptor;
import com.briverex.ticker.api.interceptor.TokenInterceptor;
import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.ResultError;
import com.briverex.ticker.api.result.User;
import com.briverex.ticker.api.utils.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class Api {

    /**
     * Global error hook set by init; it is called with hasShown true both for network failures and
     * for replies with a non-zero code.
     */
    public static FailureListener failureListener;
    /**
     * Default client for every enqueue overload that takes no client: token interceptor first,
     * then body logging, with one-minute connect, read and write timeouts.
     */
    public static OkHttpClient okHttpClient;
    /**
     * Built once by init over the api_cache directory, with the token interceptor but without the
     * logging interceptor.
     */
    public static OkHttpClient cacheRetrofitClient;

    /**
     * Current user, shared by all subclasses through this static field; while it is null,
     * getAccessToken falls back to "default".
     */
    private static User user;
    private static Api instance;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String VERSION = "v1";
    // Until init sets R.string.server_host, calls go to this machine, not to an address fixed in code.
    public static String HOST = System.getProperty("ticker.server.host", "http://localhost:8080");
    public static String BASE_URL = HOST + "/" + VERSION;

    /**
     * One logging interceptor object is shared by okHttpClient and every cache client, so its
     * level and header redaction apply to all of them.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    private static final TokenInterceptor tokenInterceptor = new TokenInterceptor();
    private static OkHttpClient cacheClient;
    public static Gson gson;

    public static String OSS_ENDPOINT =  "oss-cn-beijing.aliyuncs.com";
    public static String OSS_BUCKET = "example-bucket";

    static {
        okHttpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(loggingInterceptor)
                .readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).build();
        // Setting the level after build still takes effect, because the client keeps a reference
        // to this same interceptor object; BODY logs headers and full bodies.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        // keep the access token out of the request logs
        loggingInterceptor.redactHeader("token");
    }

    /**
     * Builds one cache client lazily, passing 60 * 60 = 3600 seconds to NetCacheInterceptor, and
     * reuses it afterwards; this client has no token interceptor.
     */
    public static OkHttpClient getCacheClient(Context context) {
        if(cacheClient == null) {
            cacheClient = newCacheClient(context, 60 * 60);
        }

        return cacheClient;
    }

    /**
     * Builds a new client on every call, each with its own Cache over the same api_cache directory
     * capped at 10 * 1024 * 1024 = 10485760 bytes; the interceptor is added as a network
     * interceptor, so it sees only requests that reach the network, not cache hits.
     */
    public static OkHttpClient newCacheClient(Context context, int second) {
        File httpCacheDirectory = new File(context.getCacheDir(), "api_cache");

        return new OkHttpClient.Builder()
                .cache(new Cache(httpCacheDirectory, 10 * 1024 * 1024))
                .addNetworkInterceptor(new NetCacheInterceptor(second))
                .addInterceptor(loggingInterceptor).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).build();
    }

    /**
     * Returns "default" before setUser is called, or after setUser is given null.
     */
    public static String getAccessToken() {
        return user == null ? "default" : user.getAccessToken();
    }

    public static User getUser() {
        return user;
    }

    /**
     * The OSS fields are overwritten on every call, even with null, while HOST changes only for a
     * non-empty host. BASE_URL is rebuilt each time, but URL constants already copied into
     * subclasses keep their old value. The Api instance and Gson are created only on the first
     * call, so later calls return the same object.
     */
    public static Api init(Context context, String host, String ossEndpoint,
                           String ossBucket, FailureListener l) {
        failureListener = l;
        OSS_ENDPOINT = ossEndpoint;
        OSS_BUCKET = ossBucket;

        if(!TextUtils.isEmpty(host))
            HOST = host;
        BASE_URL = HOST + "/api/" + VERSION;
        if(instance == null) {
            instance = new Api();
            gson = GsonUtil.getGson();
        }

        File httpCacheDirectory = new File(context.getCacheDir(), "api_cache");

        // Only the first call builds this client; later calls with another context reuse it and
        // its cache directory.
        if(cacheRetrofitClient == null) {
            cacheRetrofitClient =new OkHttpClient.Builder()
                    .cache(new Cache(httpCacheDirectory, 10 * 1024 * 1024))
                    .addNetworkInterceptor(new NetCacheInterceptor(60 * 60))
                    .addInterceptor(tokenInterceptor)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES).connectTimeout(1, TimeUnit.MINUTES)
                    .build();
        }

        return instance;
    }

    public static void setUser(User user) {
        Api.user = user;
    }

    /**
     * Maps an exception to a ResultError: connect failures and socket timeouts both become
     * CODE_TIMEOUT, a missing route becomes CODE_FAIL_TO_CONNECT_HOST, and anything else keeps
     * CODE_FAIL with the exception's own message. The listener runs on the calling thread, usually
     * an OkHttp worker, before the callback is posted to the main thread.
     */
    private void failure(Context context, Handler handler, Object c, Exception e) {
        final ResultError err = new ResultError();
        err.setCode(ResultError.CODE_FAIL);
        err.setException(e);
        boolean isTimeout = e instanceof SocketTimeoutException
                || e instanceof ConnectException;
        if (isTimeout) {
            err.setCode(ResultError.CODE_TIMEOUT);
            err.setMessage(context.getString(R.string.connection_timeout));
        } else if (e instanceof NoRouteToHostException) {
            err.setCode(ResultError.CODE_FAIL_TO_CONNECT_HOST);
            err.setMessage(context.getString(R.string.fail_to_connect_host));
        } else {
            err.setMessage(e.getMessage());
        }

        final FailureListener l = Api.failureListener;
        if(l != null) {
            l.onFailure(err, true);
        }

        // c is typed Object so that one path serves both callback kinds; an object of neither type
        // gets no notice.
        handler.post(() -> {
            if(c instanceof ResultsCallback) {
                ((ResultsCallback) c).onFailure(err);
            } else if(c instanceof ResultCallback) {
                ((ResultCallback) c).onFailure(err);
            }
        });
    }

    /**
     * Sends on the given client and delivers the whole data list. Any exception while reading or
     * parsing the body, including a reply without "code", goes through failure() like a network
     * error.
     */
    public <T> void enqueue(OkHttpClient client, final Context context, Request request,
                            Class<T> clazz,
                            final ResultsCallback<T> callback) {
        final Handler handler = new Handler(context.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(context, handler, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final Result<T> result = Api.parseResult(response.body().string(), clazz);
                    // Any non-zero code counts as a server-side error; its data and message are
                    // copied into the ResultError so callers can inspect what the server returned.
                    if(result.getCode() != 0) {
                        final ResultError err = new ResultError();
                        err.setCode(result.getCode());
                        err.setData(result.getData());
                        err.setMessage(result.getMessage());
                        handler.post(() -> {
                            failureListener.onFailure(err, true);
                            callback.onFailure(err);
                        });
                    } else {
                        List<T> data = result.getData();
                        // data is null when the reply has no "data" field, because Gson returns
                        // null for a null element.
                        handler.post(() -> callback.onSuccess(data));
                    }
                } catch (Exception e) {
                    failure(context, handler, callback, e);
                }
            }
        });
    }

    /**
     * Expects an object with an integer "code", an optional string "message" (absent becomes "")
     * and a "data" array; e.g. {"code":0,"data":[{...}]} gives code 0, message "" and a one-item
     * list. gson must already exist, so init has to run first. A non-array "data" throws, and the
     * callers route that to failure().
     */
    public static <T> Result<T> parseResult(String json, Class<T> clazz) {
        final JsonObject dataObject = new JsonParser().parse(json).getAsJsonObject();
        final int code = dataObject.get("code").getAsInt();
        final JsonElement messageLe = dataObject.get("message");
        String message = messageLe == null ? "" : messageLe.getAsString();
        Result<T> result = new Result<>();
        result.setCode(code);
        result.setMessage(message);
        final JsonArray dataLe = dataObject.getAsJsonArray("data");
        // Builds the runtime type ArrayList<clazz> so that Gson creates instances of the requested
        // class rather than generic maps.
        final Type type = TypeToken.getParameterized(ArrayList.class, clazz).getType();
        result.setData((List) gson.fromJson(dataLe, type));

        return result;
    }

    /**
     * Single-result form that always posts the success callback to the main thread.
     */
    public <T> void enqueue(Context context, Request request,
                            Class<T> clazz,
                            final ResultCallback<T> callback) {
        enqueue(context, request, clazz, callback, true);
    }

    /**
     * Delivers only the first element of the data list. With isMainThread false, onSuccess runs
     * directly on the OkHttp thread, while failures are still posted to the main thread.
     */
    public <T> void enqueue(Context context, Request request,
                                     Class<T> clazz,
                                     final ResultCallback<T> callback, boolean isMainThread) {
        final Handler handler = new Handler(context.getMainLooper());
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(context, handler, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final Result<T> result = Api.parseResult(response.body().string(), clazz);
                    if(result.getCode() != 0) {
                        final ResultError err = new ResultError();
                        err.setCode(result.getCode());
                        err.setData(result.getData());
                        err.setMessage(result.getMessage());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                failureListener.onFailure(err, true);
                                callback.onFailure(err);
                            }
                        });
                    } else {
                        List<T> data = result.getData();
                        // A reply with data [a, b] yields a; an empty or missing list yields null,
                        // so callers cannot tell those two cases apart.
                        final T entity = data != null && data.size() > 0 ? data.get(0) : null;
                        if(isMainThread) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(entity);
                                }
                            });
                        } else {
                            callback.onSuccess(entity);
                        }
                    }
                } catch (Exception e) {
                    failure(context, handler, callback, e);
                }
            }
        });
    }

    /**
     * Returns a fresh form builder on each call, for subclasses that build form-encoded bodies.
     */
    protected FormBody.Builder getBodyBuilder() {
        return new FormBody.Builder();
    }

    /**
     * Creates a new Handler on each call; the runnable always runs later on the main looper, never
     * inline.
     */
    protected void onMainThread(Context context, Runnable runnable) {
        android.os.Handler handler = new android.os.Handler(context.getMainLooper());
        handler.post(runnable);
    }

    /**
     * List form on the default okHttpClient, without the HTTP cache.
     */
    public <T> void enqueue(Context context, Request request,
                            Class<T> clazz,
                            final ResultsCallback<T> callback) {
        enqueue(okHttpClient, context, request, clazz, callback);
    }

    /**
     * Receives the full parsed data list; both methods are posted to the main thread.
     */
    public interface ResultsCallback<T> {
        void onSuccess(List<T> data);
        void onFailure(ResultError error);
    }

    /**
     * Receives only the first parsed element; onSuccess may run off the main thread when
     * isMainThread is false.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);
        void onFailure(ResultError error);
    }

    /**
     * Every caller in this class passes hasShown as true.
     */
    public interface FailureListener {
        void onFailure(ResultError error, boolean hasShown);
    }

    /**
     * Reports items one by one through index and total, and gives the index of the failing item on
     * failure.
     */
    public interface BatchResultsCallback<T> {
        void onProgress(int index, int total, T t);
        void onFinish();
        void onFailure(int index, ResultError error);
    }
}

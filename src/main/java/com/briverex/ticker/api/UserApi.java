/*
 * Sends account requests (SMS code, registration, login by password or SMS code, password change
 * and reset, WeChat binding) and hands each one to the inherited enqueue. Each public method
 * builds one request from BASE_URL plus a fixed path. getVerifyCode sends a GET with the phone as
 * a query parameter. Every other method posts a body from getBodyBuilder through the private post
 * helper. The Class argument passed along, User or Object, matches the callback's type parameter.
 */
package com.briverex.ticker.api;

import android.content.Context;

import com.briverex.ticker.api.result.User;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Account calls of the callback API. URLs are built per call, from BASE_URL as Api.init left it.
 */
public class UserApi extends Api {

    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static UserApi instance;

    public static UserApi getInstance() {
        if(instance == null) {
            instance = new UserApi();
        }

        return instance;
    }

    public void getVerifyCode(Context context, String phone, ResultsCallback<Object> callback) {
        // HttpUrl.parse returns null when the joined string is not a valid http or https URL, so
        // this call needs BASE_URL to hold one. addQueryParameter percent-encodes the phone value.
        final HttpUrl url = HttpUrl.parse(BASE_URL + "/sms").newBuilder()
                .addQueryParameter("phone", phone).build();
        enqueue(context, new Request.Builder().url(url).get().build(), Object.class, callback);
    }

    public void register(Context context, String phone, String password, String code,
                         ResultsCallback<User> callback) {
        post(context, "/users/register", getBodyBuilder().add("phone", phone)
                .add("password", password).add("code", code).build(), User.class, callback);
    }

    public void smsLogin(Context context, String phone, String code, ResultsCallback<User> callback) {
        post(context, "/sms/login", getBodyBuilder().add("phone", phone).add("code", code).build(),
                User.class, callback);
    }

    public void login(Context context, String phone, String password, ResultsCallback<User> callback) {
        post(context, "/users/login", getBodyBuilder().add("phone", phone).add("password", password).build(),
                User.class, callback);
    }

    public void updatePassword(Context context, String oldPassword, String password,
                               ResultsCallback<Object> callback) {
        post(context, "/users/password", getBodyBuilder().add("oldPassword", oldPassword)
                .add("password", password).build(), Object.class, callback);
    }

    public void resetPassword(Context context, String phone, String password, String code,
                              ResultsCallback<User> callback) {
        post(context, "/users/password/reset", getBodyBuilder().add("phone", phone)
                .add("password", password).add("code", code).build(), User.class, callback);
    }

    public void bindWechat(Context context, String token, ResultsCallback<Object> callback) {
        post(context, "/users/wechat/bind", getBodyBuilder().add("token", token).build(),
                Object.class, callback);
    }

    /**
     * Joins BASE_URL and path by string concatenation, so each path starts with a slash. An
     * invalid result makes Request.Builder.url throw IllegalArgumentException.
     */
    private <T> void post(Context context, String path, okhttp3.RequestBody body, Class<T> clazz,
                          ResultsCallback<T> callback) {
        enqueue(context, new Request.Builder().url(BASE_URL + path).post(body).build(), clazz, callback);
    }
}

package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.Result;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\b\bf\u0018\u00002\u00020\u0001J#\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00010\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0005\u0010\u0006J-\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00010\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0007\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\b\u0010\tJ\u0019\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00010\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\n\u0010\u000b\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\f", d2 = {"Lcom/briverex/ticker/api/service/SmsApi;",
        "", "", "phone", "Lcom/briverex/ticker/api/result/Result;", "getVerifyCode",
        "(Ljava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;", "code", "bindPhone",
        "(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;", "unbindPhone",
        "(Lkotlin/coroutines/d;)Ljava/lang/Object;", "api_release"}, k = 1, mv = {1, 5, 1})
public interface SmsApi {
    @GET("sms")
    @Nullable
    Object getVerifyCode(@Query("phone") @NotNull String phone, @NotNull Continuation<? super Result<Object>> continuation);

    @POST("sms/bind")
    @Nullable
    Object bindPhone(@Query("phone") @NotNull String phone, @Query("code") @NotNull String code, @NotNull Continuation<? super Result<Object>> continuation);

    @POST("sms/unbind")
    @Nullable
    Object unbindPhone(@NotNull Continuation<? super Result<Object>> continuation);
}

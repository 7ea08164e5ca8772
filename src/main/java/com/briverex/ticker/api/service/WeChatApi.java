package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.User;
import com.briverex.ticker.api.result.enums.ClientType;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\bf\u0018\u00002\u00020\u0001J-\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\b\u0010\tJ\u0019\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00010\u0006H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\n\u0010\u000bJ\u0019\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00010\u0006H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\f\u0010\u000b\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\r", d2 = {"Lcom/briverex/ticker/api/service/WeChatApi;",
        "", "", "code", "Lcom/briverex/ticker/api/result/enums/ClientType;", "clientType",
        "Lcom/briverex/ticker/api/result/Result;", "Lcom/briverex/ticker/api/result/User;", "login",
        "(Ljava/lang/String;Lcom/briverex/ticker/api/result/enums/ClientType;Lkotlin/coroutines/d;)Ljava/lang/Object;",
        "unbindWeChat", "(Lkotlin/coroutines/d;)Ljava/lang/Object;", "bindWeChat", "api_release"}, k = 1, mv = {1, 5, 1})
public interface WeChatApi {
    @FormUrlEncoded
    @POST("wechat/login")
    @Nullable
    Object login(@Field("code") @NotNull String code, @Field("clientType") @NotNull ClientType clientType, @NotNull Continuation<? super Result<User>> continuation);

    @POST("users/wechat/bind")
    @Nullable
    Object bindWeChat(@NotNull Continuation<? super Result<Object>> continuation);

    @POST("wechat/unbind")
    @Nullable
    Object unbindWeChat(@NotNull Continuation<? super Result<Object>> continuation);
}

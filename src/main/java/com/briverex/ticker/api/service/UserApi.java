package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.BindType;
import com.briverex.ticker.api.result.DeviceInfo;
import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.User;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

@Metadata(bv = {1, 0, 3}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\bf\u0018\u00002\u00020\u0001J\u0019\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00010\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0003\u0010\u0004J#\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00010\u00022\b\b\u0001\u0010\u0006\u001a\u00020\u0005H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0007\u0010\bJ#\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00010\u00022\b\b\u0001\u0010\n\u001a\u00020\tH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0019\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\r0\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000e\u0010\u0004J\u0019\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u000f0\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0010\u0010\u0004J7\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\r0\u00022\b\b\u0001\u0010\u0011\u001a\u00020\t2\b\b\u0001\u0010\u0012\u001a\u00020\t2\b\b\u0001\u0010\u0013\u001a\u00020\tH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0014\u0010\u0015\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0016", d2 = {"Lcom/briverex/ticker/api/service/UserApi;",
        "", "Lcom/briverex/ticker/api/result/Result;", "deleteAccount", "(Lkotlin/coroutines/d;)Ljava/lang/Object;",
        "Lcom/briverex/ticker/api/result/DeviceInfo;", "deviceInfo", "bindDevice",
        "(Lcom/briverex/ticker/api/result/DeviceInfo;Lkotlin/coroutines/d;)Ljava/lang/Object;", "", "nick", "updateNick",
        "(Ljava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;", "Lcom/briverex/ticker/api/result/BindType;",
        "getBindInfo", "Lcom/briverex/ticker/api/result/User;", "getProfile", "phone", "code", "password", "firstBind",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;",
        "api_release"}, k = 1, mv = {1, 5, 1})
public interface UserApi {
    @DELETE("users")
    @Nullable
    Object deleteAccount(@NotNull Continuation<? super Result<Object>> continuation);

    @GET("users/profile")
    @Nullable
    Object getProfile(@NotNull Continuation<? super Result<User>> continuation);

    @POST("users/device")
    @Nullable
    Object bindDevice(@Body @NotNull DeviceInfo deviceInfo, @NotNull Continuation<? super Result<Object>> continuation);

    @PUT("users/nick")
    @Nullable
    Object updateNick(@Query("nick") @NotNull String nick, @NotNull Continuation<? super Result<Object>> continuation);

    @GET("users/bind")
    @Nullable
    Object getBindInfo(@NotNull Continuation<? super Result<BindType>> continuation);

    @POST("users/bind")
    @Nullable
    Object firstBind(@Query("phone") @NotNull String phone, @Query("code") @NotNull String code, @Query("password") @NotNull String password, @NotNull Continuation<? super Result<BindType>> continuation);
}

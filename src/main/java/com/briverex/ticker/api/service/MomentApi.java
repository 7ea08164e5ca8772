package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.PublicMoment;
import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.TodayHistory;
import com.briverex.ticker.api.result.WebHuangLi;
import com.briverex.ticker.api.result.WebMoment;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0019\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0019\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0007\u0010\u0005J\u0019\u0010\t\u001a\b\u0012\u0004\u0012\u00020\b0\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\t\u0010\u0005J\u0019\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\n0\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000b\u0010\u0005\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\f", d2 = {"Lcom/briverex/ticker/api/service/MomentApi;",
        "", "Lcom/briverex/ticker/api/result/Result;", "Lcom/briverex/ticker/api/result/PublicMoment;", "getPublicMoments",
        "(Lkotlin/coroutines/d;)Ljava/lang/Object;", "Lcom/briverex/ticker/api/result/WebMoment;", "getMoments",
        "Lcom/briverex/ticker/api/result/TodayHistory;", "getPublicToh", "Lcom/briverex/ticker/api/result/WebHuangLi;",
        "getCalendar", "api_release"}, k = 1, mv = {1, 5, 1})
public interface MomentApi {
    @GET("moments")
    @Nullable
    Object getMoments(@NotNull Continuation<? super Result<WebMoment>> continuation);

    @GET("moments/public")
    @Nullable
    Object getPublicMoments(@NotNull Continuation<? super Result<PublicMoment>> continuation);

    @GET("moments/public/calendar")
    @Nullable
    Object getCalendar(@NotNull Continuation<? super Result<WebHuangLi>> continuation);

    @GET("moments/public/toh")
    @Nullable
    Object getPublicToh(@NotNull Continuation<? super Result<TodayHistory>> continuation);
}

package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.Media;
import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.enums.MediaRatio;
import com.briverex.ticker.api.result.enums.MediaType;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J-\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\b\u0010\t\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\n", d2 = {"Lcom/briverex/ticker/api/service/MediaApi;",
        "", "Lcom/briverex/ticker/api/result/enums/MediaType;", "type", "Lcom/briverex/ticker/api/result/enums/MediaRatio;",
        "ratio", "Lcom/briverex/ticker/api/result/Result;", "Lcom/briverex/ticker/api/result/Media;", "getMedia",
        "(Lcom/briverex/ticker/api/result/enums/MediaType;Lcom/briverex/ticker/api/result/enums/MediaRatio;Lkotlin/coroutines/d;)Ljava/lang/Object;",
        "api_release"}, k = 1, mv = {1, 5, 1})
public interface MediaApi {
    @GET("media")
    @Nullable
    Object getMedia(@Query("type") @NotNull MediaType type, @Query("ratio") @NotNull MediaRatio ratio, @NotNull Continuation<? super Result<Media>> continuation);
}

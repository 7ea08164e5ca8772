/*
 * Posts a plan id to alipay/create and returns a bare AliResponse, not wrapped in Result.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.AliResponse
import retrofit2.http.POST
import retrofit2.http.Query

interface AliPayApi {
    @POST("alipay/create")
    suspend fun createOrder(@Query("planId") planId: Int): AliResponse
}

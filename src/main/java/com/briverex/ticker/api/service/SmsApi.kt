/*
 * SMS calls: request a code for a phone number, bind that phone with a code, or unbind. All three
 * return an untyped Result<Any>.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.Result
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SmsApi {
    @GET("sms")
    suspend fun getVerifyCode(@Query("phone") phone: String): Result<Any>

    @POST("sms/bind")
    suspend fun bindPhone(@Query("phone") phone: String, @Query("code") code: String): Result<Any>

    @POST("sms/unbind")
    suspend fun unbindPhone(): Result<Any>
}

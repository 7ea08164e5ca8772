/*
 * Retrofit interface of suspend calls for the timespan endpoint: fetch all, optionally filtered by
 * updateAt, fetch one by moment uuid, upload a list, and delete a list of uuids.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.WebTimeSpan
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface TimeSpanApi {

    @GET("timespan")
    suspend fun get(
        @Query("updateAt") updateAt: Long? = null
    ): Result<WebTimeSpan>

    @GET("timespan/moment")
    suspend fun getByMoment(@Query("uuid") uuid: String): Result<WebTimeSpan>

    @JvmSuppressWildcards
    @POST("timespan")
    suspend fun upload(@Body timespan: List<WebTimeSpan>): Result<WebTimeSpan>

    @HTTP(method = "DELETE", path = "timespan", hasBody = true)
    suspend fun delete(@Body uuid: List<String>): Result<WebTimeSpan>
}

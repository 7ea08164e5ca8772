/*
 * Suspend Retrofit calls for the signed-in account: delete it, read the profile, register a
 * device, change the nickname, and read or set up the account binding. Every call returns a
 * Result, and those with nothing to hand back use Result<Any>.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.BindType
import com.briverex.ticker.api.result.DeviceInfo
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.User
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {
    @DELETE("users")
    suspend fun deleteAccount(): Result<Any>

    @GET("users/profile")
    suspend fun getProfile(): Result<User>

    /**
     * Retrofit serializes the DeviceInfo with its configured converter and sends it as the request
     * body.
     */
    @POST("users/device")
    suspend fun bindDevice(@Body deviceInfo: DeviceInfo): Result<Any>

    /**
     * The new nick travels as a query parameter of the PUT, with no body.
     */
    @PUT("users/nick")
    suspend fun updateNick(@Query("nick") nick: String): Result<Any>

    /**
     * getBindInfo and firstBind share the users/bind path and differ only by GET or POST; both
     * return a BindType.
     */
    @GET("users/bind")
    suspend fun getBindInfo(): Result<BindType>

    // A form body, so the password stays out of the URL.
    @FormUrlEncoded
    @POST("users/bind")
    suspend fun firstBind(@Field("phone") phone: String, @Field("code") code: String, @Field("password") password: String): Result<BindType>
}

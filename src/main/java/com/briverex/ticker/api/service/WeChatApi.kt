/*
 * Login posts a code and the client type as form fields and returns a Result<User>. Bind and
 * unbind send no parameters and return Result<Any>.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.result.enums.ClientType
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WeChatApi {
    @FormUrlEncoded
    @POST("wechat/login")
    suspend fun login(@Field("code") code: String, @Field("clientType") clientType: ClientType): Result<User>

    @POST("users/wechat/bind")
    suspend fun bindWeChat(): Result<Any>

    @POST("wechat/unbind")
    suspend fun unbindWeChat(): Result<Any>
}

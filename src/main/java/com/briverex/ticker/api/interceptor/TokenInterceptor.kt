package com.briverex.ticker.api.interceptor

import com.briverex.ticker.api.Api
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the current user's access token in the "token" header of every request.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("token", Api.getAccessToken()).build())
}

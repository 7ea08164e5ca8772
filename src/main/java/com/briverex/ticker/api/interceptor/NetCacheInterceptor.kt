package com.briverex.ticker.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor that lets the cache keep each response for the given number of seconds.
 */
class NetCacheInterceptor(private val second: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$second")
            .build()
}

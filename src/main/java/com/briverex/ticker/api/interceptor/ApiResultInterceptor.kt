/*
 * Reports API failures to an optional listener and passes successful responses through unchanged.
 * When a response body's JSON has a nonzero code, onFailure is called. A network IOException is
 * turned into a synthetic response whose body is a serialized Result with code 1001, so the caller
 * gets a parseable body instead of an exception.
 */
package com.briverex.ticker.api.interceptor

import com.google.gson.JsonParser
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.utils.GsonUtil
import java.io.IOException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiResultInterceptor(val listener: Api.FailureListener? = null) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)

            val responseBody = response.body!!
            val source = responseBody.source()
            var charset = responseBody.contentType()?.charset(StandardCharsets.UTF_8)
            if (charset == null) charset = StandardCharsets.UTF_8
            // Buffers the whole body and reads a clone of it, so the bytes stay in the buffer and
            // the caller can still read the response body.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            // Parse errors, such as a non-JSON body or a missing code field, are swallowed by
            // runCatching, and the response is returned unchanged.
            buffer.clone().readString(charset).runCatching {
                val jsonElement = JsonParser.parseString(this).asJsonObject
                val code = jsonElement.get("code").asInt
                if (code != 0) {
                    val message = jsonElement.get("message").asString
                    val error = ResultError()
                    error.message = message
                    error.code = code
                    listener?.onFailure(error, true)
                }
            }
            return response
        } catch (e: IOException) {
            val error = ResultError()
            error.message = e.message
            error.code = 1001
            // An unknown host gets its own code; every other IOException keeps 1001.
            if (e is UnknownHostException) {
                error.code = ResultError.UNKNOWN_HOST
            }
            listener?.onFailure(error, true);
            val result = Result<Any>()
            result.code = 1001
            result.message = e.message

            val errorResponse = Response.Builder()
            // Status 201 is in the 2xx range, so Response.isSuccessful is true for this synthetic
            // response.
            errorResponse.code(201)
            errorResponse.request(request)
            errorResponse.protocol(Protocol.HTTP_2)
            errorResponse.message(result.message ?: "")
            var errorResponseBody = GsonUtil.getGson().toJson(result).toResponseBody(Api.JSON)

            errorResponse.body(errorResponseBody)
            return errorResponse.build()
        }
    }

}

/*
 * Wraps an OkHttp response body so that reading it reports download progress as a percentage to a
 * callback. Content type and length come straight from the wrapped body. Reads pass through a
 * counting ForwardingSource, which calls the listener after each read.
 */
package com.briverex.ticker.api.utils

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(
    private val responseBody: ResponseBody, private val listener: (Int) -> Unit
) : ResponseBody() {
    /**
     * Lazy, so the wrapped source is built once and every source() call shares one buffered reader
     * and one byte count.
     */
    private val bufferedSource: BufferedSource by lazy { source(responseBody.source()).buffer() }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            private var bytesRead: Long = 0L
            /**
             * Resolves to the outer body's contentLength(), fetched on the first read.
             */
            private val contentLength: Long by lazy { contentLength() }
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                if (read != -1L) {
                    bytesRead += read
                }
                // An empty or unknown length gives no percentage
                if (contentLength > 0) {
                    // Multiplying before dividing keeps integer precision; 512 of 2048 bytes gives
                    // 25, and the -1 read at end of stream repeats the last percentage.
                    val progress = (bytesRead * 100) / contentLength
                    listener.invoke(progress.toInt())
                }
                return read
            }
        }
    }
}

/*
 * Tests how the Api layer unwraps a JSON envelope of code, message and data served by a local
 * MockWebServer. Each test enqueues a canned body and makes one call, through either the
 * callback-style Api().enqueue or a Retrofit service built on GsonUtil's Gson, then checks what
 * reaches the caller. Api.init must run before every test so that Api.BASE_URL points at this
 * server and failures land in the reported list.
 */
package com.briverex.ticker.api

import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.result.WebTimeSpan
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.api.utils.GsonUtil
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ApiEnvelopeTest {
    /**
     * Each test instance gets its own server; start() must run before url() is read, and stop()
     * frees the port.
     */
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the codes the failure listener given to Api.init received, in call order.
     */
    private val reported = mutableListOf<Int>()

    @Before
    fun start() {
        server.start()
        // The trailing slash of the server root is trimmed so that BASE_URL + "/moments" has a
        // single slash.
        Api.init(context, server.url("").toString().trimEnd('/'), "oss", "bucket") { e, _ -> reported.add(e.code) }
    }

    @After
    fun stop() = server.shutdown()

    private fun serve(body: String) = server.enqueue(MockResponse().setBody(body))

    private fun request() = Request.Builder().url(Api.BASE_URL + "/moments").build()

    /** Runs the main looper until the callback has posted its answer. */
    private fun <T> awaitAnswer(answer: () -> T?): T {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, because the answer is
        // posted to the main looper, which Robolectric only advances when it is idled here.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            answer()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun legacyCallbacksGetTheDataListOrItsFirstElement() {
        // The same body is served twice because each MockResponse is consumed by one request.
        val moments = """{"code":0,"message":"","data":[{"uuid":"a"},{"uuid":"b"}]}"""
        serve(moments)
        var list: List<WebMoment>? = null
        Api().enqueue(context, request(), WebMoment::class.java, object : Api.ResultsCallback<WebMoment> {
            override fun onSuccess(data: List<WebMoment>) { list = data }
            override fun onFailure(error: ResultError) = throw AssertionError(error.message)
        })
        // With two elements in data, ResultsCallback gets the whole list in order, while
        // ResultCallback below gets only the first, "a".
        assertEquals(listOf("a", "b"), awaitAnswer { list }.map { it.uuid })

        serve(moments)
        var first: WebMoment? = null
        Api().enqueue(context, request(), WebMoment::class.java, object : Api.ResultCallback<WebMoment> {
            override fun onSuccess(data: WebMoment) { first = data }
            override fun onFailure(error: ResultError) = throw AssertionError(error.message)
        })
        assertEquals("a", awaitAnswer { first }.uuid)
    }

    @Test
    fun nonZeroCodeIsAFailureReportedToTheListener() {
        serve("""{"code":1003,"message":"expired","data":[]}""")
        var error: ResultError? = null
        Api().enqueue(context, request(), WebMoment::class.java, object : Api.ResultsCallback<WebMoment> {
            override fun onSuccess(data: List<WebMoment>) = throw AssertionError("code 1003 is no success")
            override fun onFailure(e: ResultError) { error = e }
        })
        assertEquals("expired", awaitAnswer { error }.message)
        // The listener saw the envelope's code 1003 rather than an HTTP status, since MockResponse
        // answers 200 by default.
        assertEquals(listOf(1003), reported)
    }

    @Test
    fun retrofitServiceReadsTheEnvelope() = runBlocking {
        serve("""{"code":0,"message":"","data":[{"uuid":"t","startAt":1000,"deleteAt":null}]}""")
        val api = Retrofit.Builder().baseUrl(server.url("/api/v1/")).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson())).build()
            .create(TimeSpanApi::class.java)
        // The argument 5 becomes the query updateAt=5 under the /api/v1/ base, as the recorded
        // path below shows.
        val result = api.get(5L)
        assertTrue(result.isOK)
        // A startAt of 1000 epoch millis reads back as a time whose millis are 1000, and the
        // explicit null deleteAt does not break parsing.
        assertEquals(1000L, result.data.single<WebTimeSpan>().startAt.millis)
        assertEquals("/api/v1/timespan?updateAt=5", server.takeRequest().path)
    }
}

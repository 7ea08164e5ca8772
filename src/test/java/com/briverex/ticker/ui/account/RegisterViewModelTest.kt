/*
 * Checks the input checks in RegisterViewModel against a MockWebServer. A malformed phone, a
 * missing code and mismatched passwords must each raise a toast without any request being sent. A
 * well-formed phone must send its code request. Api.init points the app at the mock server before
 * each test, and the server is shut down afterwards. Toasts are read only after the main looper is
 * idled, because they are posted to it.
 */
package com.briverex.ticker.ui.account

import android.widget.TextView
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.ui.account.register.RegisterViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start()
        // Api.init gets the server's base address without the trailing slash that server.url("")
        // carries; the callback ignores both of its arguments.
        Api.init(app, server.url("").toString().trimEnd('/'), "oss", "bucket") { _, _ -> }
    }

    @After
    fun stop() = server.shutdown()

    private fun latestToast(): String? {
        ShadowLooper.idleMainLooper()
        // ToastUtils shows its text in a view of its own, not as the toast's plain text.
        val view = ShadowToast.getLatestToast()?.view ?: return null
        return view.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun badInputIsReportedWithoutAskingTheServer() {
        val model = RegisterViewModel(app)
        // Five digits fail the phone check.
        model.phone.value = "12345"
        model.sendVerifyCode()
        assertEquals(app.getString(R.string.phone_error), latestToast())

        model.phone.value = "13812345678"
        // A valid phone with no code yet fails the code check.
        model.register2()
        assertEquals(app.getString(R.string.verify_code_error), latestToast())

        model.code.value = "1234"
        model.password.value = "secret1"
        model.password2.value = "secret2"
        model.register2()
        // Phone and code pass but the two passwords differ, so the literal mismatch message is
        // expected.
        assertEquals("两次密码不一致", latestToast())
        // None of the three rejected inputs reached the server.
        assertEquals(0, server.requestCount)

        // A well-formed phone does reach the server for its code.
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"","data":[]}"""))
        model.sendVerifyCode()
        // takeRequest waits up to five seconds and returns null on timeout, which the !! turns
        // into a failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("13812345678", request.requestUrl!!.queryParameter("phone"))
        // The reply is handled on the main looper; wait for its toast so nothing runs after the test.
        val shown = ShadowToast.shownToastCount()
        val deadline = System.currentTimeMillis() + 5000
        // Idles the looper every 10 ms until a new toast appears or 5000 ms pass; reaching the
        // deadline does not fail the test.
        while (ShadowToast.shownToastCount() == shown && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}

/*
 * Walks the account screens the way a user does, against StandInServer: registering from the home
 * header, signing in by code and by password, resetting and changing a password, binding a phone
 * to a WeChat account, and losing an expired session. Screens are driven through their ViewModels'
 * fields and real clicks. opened() checks which activity the previous screen started and then
 * builds a fresh instance of it. open() flushes data binding so bound views show the model at
 * once. Verification codes are read back through StandInServer.sentCode after the code button is
 * tapped, and every wait on network work goes through awaitMain.
 */
package com.briverex.ticker.ui.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.briverex.ticker.R
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.User
import com.briverex.ticker.awaitMain
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.databinding.ActivityRegisterBinding
import com.briverex.ticker.databinding.BindPhoneBinding
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.startServerRun
import com.briverex.ticker.ui.account.bind.BindPhoneActivity
import com.briverex.ticker.ui.account.bind.BindViewModel
import com.briverex.ticker.ui.account.forgot.ForgotActivity
import com.briverex.ticker.ui.account.forgot.ForgotViewModel
import com.briverex.ticker.ui.account.login.LoginActivity
import com.briverex.ticker.ui.account.login.LoginViewModel
import com.briverex.ticker.ui.account.login.SmsLoginViewModel
import com.briverex.ticker.ui.account.register.RegisterActivity
import com.briverex.ticker.ui.account.register.RegisterViewModel
import com.briverex.ticker.ui.account.update.PasswordUpdateActivity
import com.briverex.ticker.ui.account.update.PasswordUpdateViewModel
import com.example.countdown.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    @Before
    fun start() = startServerRun(app)

    /**
     * The layout root is the first child of the content frame; only data-bound layouts have a
     * binding there, and the !! fails for any other.
     */
    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding<T>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * executePendingBindings makes bound views reflect the model right after setup; the safe call
     * skips layouts without data binding.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also {
        DataBindingUtil.getBinding<ViewDataBinding>(it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            ?.executePendingBindings()
    }

    /**
     * Asserts which screen was started, then opens a new instance from a default intent, so extras
     * on the started intent are not passed on.
     */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        assertEquals(type.name, shadowOf(from).nextStartedActivity.component!!.className)
        return open(type)
    }

    /** ToastUtils shows its text in a view of its own; a plain Toast has it as its text. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    private fun View.firstEditText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstEditText() } }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun sendCode(tap: () -> Unit): String {
        tap()
        // Returns the code StandInServer recorded for this phone, waiting while there is none.
        return awaitMain { StandInServer.sentCode(phone) }
    }

    @Test
    fun aNewUserRegistersFromTheHomeHeaderChangesTheNickAndSignsOut() {
        val home = open(MainActivity::class.java)
        assertEquals(app.getString(R.string.not_signed_in), home.findViewById<TextView>(R.id.tv_nick).text)
        home.tap(R.id.tv_nick)
        val login = opened(home, LoginActivity::class.java)
        login.tap(R.id.btn_register)
        val register = opened(login, RegisterActivity::class.java)
        val form = ViewModelProvider(register)[RegisterViewModel::class.java]
        form.phone.value = phone
        form.code.value = sendCode { register.findViewById<View>(R.id.btn_code).performClick() }
        form.password.value = "secret1"
        form.password2.value = "secret1"
        // Clicking the title view submits the form in this layout; a successful registration
        // finishes both the register and login screens.
        binding<ActivityRegisterBinding>(register).titleView.performClick()
        awaitMain { register.isFinishing.takeIf { it } }
        assertTrue(login.isFinishing)
        assertTrue(AccountServiceHolder.isLoggedIn)

        val homeAgain = open(MainActivity::class.java)
        assertEquals("user" + phone.takeLast(4), homeAgain.findViewById<TextView>(R.id.tv_nick).text)
        homeAgain.tap(R.id.tv_nick)
        val profile = opened(homeAgain, ProfileActivity::class.java)
        // The phone is filled in after the profile opens, so the test waits until the view shows
        // it.
        awaitMain { profile.findViewById<TextView>(R.id.tv_phone).text.toString().takeIf { it == phone } }
        profile.tap(R.id.img_edit_nick)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The nick dialog's field has no id to look up, so it is found by walking the dialog
        // window's views.
        dialog.window!!.decorView.firstEditText()!!.setText("Ada")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { AccountServiceHolder.currentUser()!!.nick.takeIf { it == "Ada" } }
        assertEquals("Ada", profile.findViewById<TextView>(R.id.tv_nick).text)

        profile.tap(R.id.ll_sign_out)
        assertFalse(AccountServiceHolder.isLoggedIn)
        // Signing out also puts the access token back to "default".
        assertEquals("default", Api.getAccessToken())
        assertEquals(app.getString(R.string.not_signed_in), open(MainActivity::class.java).findViewById<TextView>(R.id.tv_nick).text)
    }

    private fun signInByCode(): LoginActivity {
        val login = open(LoginActivity::class.java)
        val form = ViewModelProvider(login)[SmsLoginViewModel::class.java]
        form.phone.value = phone
        val code = sendCode { login.findViewById<View>(R.id.btn_code).performClick() }
        // A code that is certain to be wrong: 123456, unless the real code is 123456, in which
        // case 654321.
        form.code.value = if (code == "123456") "654321" else "123456"
        login.tap(R.id.btn_login)
        awaitMain { toast()?.takeIf { it == "wrong verification code" } }
        // The wrong code must leave the user signed out before the real code is tried.
        assertFalse(AccountServiceHolder.isLoggedIn)
        form.code.value = code
        login.tap(R.id.btn_login)
        awaitMain { login.isFinishing.takeIf { it } }
        return login
    }

    @Test
    fun signInByCodeRefusesAWrongCode() {
        signInByCode()
        assertEquals("user" + phone.takeLast(4), AccountServiceHolder.currentUser()!!.nick)
        assertEquals(AccountServiceHolder.currentUser()!!.accessToken, Api.getAccessToken())
    }

    private fun signInByPassword(password: String): Boolean {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).putExtra(LoginActivity.EXTRA_PASSWORD, true)).setup().get()
        val form = ViewModelProvider(login)[LoginViewModel::class.java]
        form.phone.value = phone
        form.password.value = password
        login.tap(R.id.btn_login)
        ShadowToast.reset()
        // Returns true once the screen finishes and false once any toast is shown; awaitMain keeps
        // waiting while neither has happened.
        return awaitMain { if (login.isFinishing) true else toast()?.let { false } }
    }

    @Test
    fun aForgottenPasswordIsResetThenChanged() {
        // A code sign-in creates the account whose password is then reset, and clearing the user
        // lets the reset run signed out.
        signInByCode()
        AccountServiceHolder.clearUser()
        val forgot = open(ForgotActivity::class.java)
        val reset = ViewModelProvider(forgot)[ForgotViewModel::class.java]
        reset.phone.value = phone
        reset.code.value = sendCode { forgot.findViewById<View>(R.id.btn_code).performClick() }
        reset.password.value = "first1"
        reset.password2.value = "first1"
        forgot.tap(R.id.btn_submit)
        awaitMain { forgot.isFinishing.takeIf { it } }
        // After the reset, a wrong password must fail and the new one must succeed.
        assertFalse(signInByPassword("wrong1"))
        assertTrue(signInByPassword("first1"))

        val change = open(PasswordUpdateActivity::class.java)
        val form = ViewModelProvider(change)[PasswordUpdateViewModel::class.java]
        form.old.value = "wrong1"
        form.password.value = "second2"
        form.password2.value = "second2"
        // Submitting with a wrong old password shows a toast and leaves the screen open; the same
        // form is then resubmitted with the right one.
        form.submitPasswordUpdate()
        awaitMain { toast()?.takeIf { it == "wrong password" } }
        form.old.value = "first1"
        form.submitPasswordUpdate()
        awaitMain { change.isFinishing.takeIf { it } }
        assertTrue(signInByPassword("second2"))
    }

    @Test
    fun aWeChatUserBindsAPhoneOnTheProfileAndUnbindsIt() {
        val login = open(LoginActivity::class.java)
        login.tap(R.id.btn_wechat)
        // Builds the WeChat entry screen from the intent the login screen started, which completes
        // the WeChat sign-in.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        awaitMain { login.isFinishing.takeIf { it } }
        // The WeChat user has no password yet, so the bind below also sets one.
        assertTrue(AccountServiceHolder.currentUser()!!.needSetPassword)
        val profile = open(ProfileActivity::class.java)
        val unbound = app.getString(R.string.unbound)
        awaitMain { profile.findViewById<TextView>(R.id.tv_phone).text.takeIf { it == unbound } }
        profile.tap(R.id.ll_phone)
        val bind = opened(profile, BindPhoneActivity::class.java)
        val form = ViewModelProvider(bind)[BindViewModel::class.java]
        form.phone.value = phone
        form.code.value = sendCode { bind.findViewById<View>(R.id.btn_code).performClick() }
        form.password.value = "third3"
        form.password2.value = "third3"
        // The request lines the HTTP log writes, to see where the password travels.
        val lines = Collections.synchronizedList(mutableListOf<String>())
        val log = object : Handler() {
            // Keeps only the lines starting with "--> ", the form in which OkHttp's logging writes
            // an outgoing request.
            override fun publish(record: LogRecord) { if (record.message.startsWith("--> ")) lines += record.message }
            override fun flush() {}
            override fun close() {}
        }
        val httpLogger = Logger.getLogger(OkHttpClient::class.java.name)
        httpLogger.addHandler(log)
        binding<BindPhoneBinding>(bind).tvTitle.performClick()
        awaitMain { bind.isFinishing.takeIf { it } }
        httpLogger.removeHandler(log)
        // A request to users/bind must appear in the log, while the password "third3" must appear
        // in no request line.
        assertTrue(lines.any { it.contains("users/bind") } && lines.none { it.contains("third3") })
        // A fresh profile reloads the user, so it shows the bound phone; unbinding then returns
        // the view to the unbound text.
        Robolectric.buildActivity(ProfileActivity::class.java).setup().get().let { again ->
            awaitMain { again.findViewById<TextView>(R.id.tv_phone).text.takeIf { it == phone } }
            again.tap(R.id.tv_unbind_phone)
            awaitMain { again.findViewById<TextView>(R.id.tv_phone).text.takeIf { it == unbound } }
        }
    }

    @Test
    fun anExpiredSessionSignsTheUserOut() {
        // A user with a token the server never issued; opening the profile sends a request that
        // gets refused, which signs the user out.
        val stale = User().apply { id = 1; accessToken = "stale"; nick = "old" }
        GlobalContext.get().get<UserModel>().updateUser(stale)
        open(ProfileActivity::class.java)
        awaitMain { toast()?.takeIf { it == app.getString(R.string.user_info_expired) } }
        assertNull(AccountServiceHolder.currentUser())
        assertEquals("default", Api.getAccessToken())
    }
}

/*
 * Checks what AccountServiceHolder reports as a user signs in, gains and loses premium, and signs
 * out, with every answer coming from StandInServer after startServerRun. register() performs the
 * two-step sign-up through UserApi's callbacks. queryPremium runs PremiumModel's suspend query on
 * the IO dispatcher. Both block through awaitMain until a result exists. The holder only sees a
 * premium change made on the server after the next query, so each setPremium is followed by
 * queryPremium.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.User
import com.briverex.ticker.awaitMain
import com.briverex.ticker.bean.model.PremiumModel
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.startServerRun
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountHolderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * "139" plus eight digits taken from nanoTime, for example 13900012345, so each run registers
     * a number the server has not seen.
     */
    private val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    @Before
    fun start() = startServerRun(app)

    private fun register(): User {
        var sent = false
        UserApi().getVerifyCode(app, phone, object : Api.ResultsCallback<Any> {
            override fun onSuccess(data: MutableList<Any>) { sent = true }
            override fun onFailure(error: ResultError) = throw AssertionError(error.message)
        })
        // takeIf yields null while sent is false, which keeps awaitMain waiting; the code has to
        // exist before register reads it from the server.
        awaitMain { sent.takeIf { it } }
        var user: User? = null
        UserApi().register(app, phone, "secret", StandInServer.sentCode(phone), object : Api.ResultsCallback<User> {
            override fun onSuccess(data: MutableList<User>) { user = data[0] }
            override fun onFailure(error: ResultError) = throw AssertionError(error.message)
        })
        return awaitMain { user }
    }

    private fun queryPremium(model: PremiumModel) {
        val job = CoroutineScope(Dispatchers.IO).launch { model.queryPremiumInfo() }
        // Waits until the launched query has completed, so the holder already holds the new
        // premium state when the next assertion runs.
        awaitMain { job.isCompleted.takeIf { it } }
    }

    @Test
    fun holderKeepsTheUserAndThePremiumTheServerAnswers() {
        val user = register()
        GlobalContext.get().get<UserModel>().updateUser(user)
        assertTrue(AccountServiceHolder.isLoggedIn)
        assertEquals(user.accessToken, Api.getAccessToken())
        // A new user's nick is "user" plus the phone's last four digits; 13900012345 gives
        // user2345.
        assertEquals("user" + phone.takeLast(4), AccountServiceHolder.currentUser()!!.nick)

        val premium = GlobalContext.get().get<PremiumModel>()
        queryPremium(premium)
        assertFalse("unpaid by default", AccountServiceHolder.isPremium())
        // 86_400_000 ms is 24 hours, so the premium is still current at the next query.
        StandInServer.setPremium(phone, System.currentTimeMillis() + 86_400_000)
        queryPremium(premium)
        assertTrue(AccountServiceHolder.getInstance().isPremium())
        // An end one second in the past must read as not premium.
        StandInServer.setPremium(phone, System.currentTimeMillis() - 1000)
        queryPremium(premium)
        assertFalse("an expired premium is unpaid", AccountServiceHolder.isPremium())

        AccountServiceHolder.clearUser()
        assertNull(AccountServiceHolder.currentUser())
        // Clearing the user puts the access token back to "default".
        assertEquals("default", Api.getAccessToken())
    }
}

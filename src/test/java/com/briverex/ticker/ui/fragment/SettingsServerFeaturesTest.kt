/*
 * Exercises settings features that talk to the server, which startServerRun starts before each
 * test: premium plans, the calendar link, share keys for moments and the update check. signIn
 * registers a fresh phone number through UserApi and stores the returned user in the Koin
 * UserModel. openSettings reaches the screen from MainActivity's avatar. Server replies arrive
 * asynchronously, so each wait goes through awaitMain with a block that yields null until the
 * wanted state appears. Activities started from settings are built by the test from the intent
 * Robolectric recorded.
 */
package com.briverex.ticker.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.activity.CommonFragmentActivity
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.User
import com.briverex.ticker.awaitMain
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.startServerRun
import com.briverex.ticker.ui.dialog.BaseDialog
import com.briverex.ticker.ui.dialog.ICalendarDialog
import com.briverex.ticker.ui.dialog.UpdateDialog
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The settings screen's server features, run against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsServerFeaturesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() = startServerRun(app)

    private fun signIn() {
        // The phone is "137" followed by the last eight digits of nanoTime, zero-padded. For
        // example, 123456789012 % 100000000 = 56789012 gives "13756789012", and a remainder of 42
        // gives "13700000042". Each call therefore registers a different number.
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        var sent = false
        var user: User? = null
        // Turns any API failure into an AssertionError thrown from inside the callback.
        val fail = { e: ResultError -> throw AssertionError(e.message) }
        UserApi().getVerifyCode(app, phone, object : Api.ResultsCallback<Any> {
            override fun onSuccess(data: MutableList<Any>) { sent = true }
            override fun onFailure(error: ResultError) = fail(error)
        })
        // Registration needs the code the server issued, so this waits until getVerifyCode has
        // succeeded. takeIf yields null while sent is still false.
        awaitMain { sent.takeIf { it } }
        // The code passed here is whatever StandInServer.sentCode returns for this phone.
        UserApi().register(app, phone, "secret", StandInServer.sentCode(phone), object : Api.ResultsCallback<User> {
            override fun onSuccess(data: MutableList<User>) { user = data[0] }
            override fun onFailure(error: ResultError) = fail(error)
        })
        // awaitMain waits until onSuccess has set user, and the user is then stored in the
        // UserModel held by the Koin global context.
        GlobalContext.get().get<UserModel>().updateUser(awaitMain { user })
    }

    private fun openSettings(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the dialog's standard message TextView. The !! fails when the dialog has no such view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Clicks the row whose adapter item's toString equals name. first throws
     * NoSuchElementException when no row matches. The view passed is null and the id is 0.
     */
    private fun AlertDialog.tick(name: String) = listView.run {
        performItemClick(null, (0 until adapter.count).first { adapter.getItem(it).toString() == name }, 0)
    }

    @Test
    fun thePremiumPageListsTheServersPlansAndAnOrderEndsUnpaid() {
        signIn()
        val settings = openSettings()
        click(settings, R.id.card_premium)
        // Robolectric only records the started intent, so the test builds PremiumActivity from it.
        val page = Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val plans = page.findViewById<RecyclerView>(R.id.list_plans)
        // Waits until the plan list holds three items.
        awaitMain { plans.adapter!!.itemCount.takeIf { it == 3 } }

        page.findViewById<View>(R.id.btn_upgrade).performClick()
        // Waits for the premium_unpaid toast, after which the account must still not be premium.
        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.premium_unpaid) } }
        assertFalse(AccountServiceHolder.isPremium())
    }

    @Test
    fun theCalendarLinkCarriesTheSignedInUsersToken() {
        // Clears the user first, so the first tap takes the signed-out path and shows
        // ics_sign_in_first.
        AccountServiceHolder.clearUser()
        val settings = openSettings()
        click(settings, R.id.ll_ics)
        val dialog = ShadowDialog.getLatestDialog() as ICalendarDialog
        assertEquals(app.getString(R.string.ics_sign_in_first), dialog.message())
        dialog.dismiss()

        signIn()
        click(settings, R.id.ll_ics)
        // Captures a 36-character token of hex digits and hyphens from a link ending in
        // /api/v1/ics/<token>.ics. The same dialog object from the first tap is read here, so the
        // test relies on the screen showing that instance again.
        val link = awaitMain { Regex("http\\S+/api/v1/ics/([-0-9a-f]{36})\\.ics").find(dialog.message()) }
        dialog.dismiss()
        click(settings, R.id.ll_ics)
        // A second tap for the same user must produce exactly the same link.
        assertEquals("the same user's token", link.value, awaitMain { Regex("http\\S+\\.ics").find(dialog.message()) }?.value)
    }

    @Test
    fun aShareKeyRoundTripsMoments() {
        signIn()
        val name = "shared-${System.nanoTime()}"
        // The unique name doubles as the uuid and is what tick later looks up in both moment
        // lists.
        MomentRepository.save(Moment().apply { this.name = name; uuid = name; solarDate = LocalDate.now().plusDays(9) })
        val settings = openSettings()
        click(settings, R.id.ll_share_moment)
        (ShadowDialog.getLatestDialog() as BaseDialog).findView(R.id.linear_share).performClick()
        val share = ShadowDialog.getLatestDialog() as AlertDialog
        share.tick(name)
        share.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The share key is the text of tv_number in the next BaseDialog, waited for because it
        // comes from the server.
        val number = awaitMain {
            (ShadowDialog.getLatestDialog() as? BaseDialog)?.window?.decorView?.findViewById<TextView>(R.id.tv_number)?.text?.toString()
        }

        click(settings, R.id.ll_share_moment)
        (ShadowDialog.getLatestDialog() as BaseDialog).findView(R.id.linear_import).performClick()
        val input = ShadowDialog.getLatestDialog() as BaseDialog
        input.findView(R.id.et_number).let { (it as EditText).setText(number) }
        input.findView(R.id.btn_positive).performClick()
        // Waits for an AlertDialog that is a different object from the share list, which is the
        // moment list read from the key.
        val select = awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== share } }
        select.tick(name)
        // Premium, so the five-moment limit of the free account doesn't stop the import.
        AccountServiceHolder.savePremium(Premium().apply { expireAt = DateTime.now().plusDays(1) })
        select.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The original plus the imported moment give two moments with this name, and they must
        // carry different uuids.
        val copies = MomentRepository.findAll().filter { it.name == name }
        assertEquals(2, copies.size)
        assertTrue(copies[0].uuid != copies[1].uuid)
        // Clears premium again so later tests see an unpaid account.
        AccountServiceHolder.savePremium(null)
    }

    @Test
    fun theUpdateCheckOffersOnlyANewerVersion() {
        val settings = openSettings()
        click(settings, R.id.ll_about)
        val about = Robolectric.buildActivity(CommonFragmentActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The check for updates is the about page's last row.
        val upgrade = { about.findViewById<ViewGroup>(R.id.layout_about_items).run { getChildAt(childCount - 1) }.performClick() }
        // Before any version is published, the check must show latest_version and no UpdateDialog.
        upgrade()
        // ToastUtils shows its text in a view of its own.
        awaitMain { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text
            ?.takeIf { it == app.getString(R.string.latest_version) } }
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)

        // Publishes an ANDROID release on the server whose notes the dialog must show.
        StandInServer.publishVersion("ANDROID", 119, "7.6.4", "Faster widgets")
        upgrade()
        // Waits until the latest dialog is an UpdateDialog.
        val dialog = awaitMain { ShadowDialog.getLatestDialog() as? UpdateDialog }
        assertTrue(dialog.isShowing)
        assertEquals("Faster widgets", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        dialog.findViewById<View>(R.id.btn_ignore).performClick()
        assertFalse("ignoring closes the check's dialog", dialog.isShowing)
    }
}

/*
 * Checks the first-run licence dialog and the language preference on MainActivity. Agreeing stores
 * the answer, so a second MainActivity shows no new dialog. Clearing the default preferences
 * brings the dialog back, and disagreeing then finishes the activity.
 */
package com.briverex.ticker.activity

import android.view.View
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.ui.dialog.AgreeLicenseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    @Test
    fun theFirstStartAsksForTheLicenceOnceAndDisagreeingClosesTheApp() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AgreeLicenseDialog
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        // The count of dialogs shown so far; a second start that asked again would raise it.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertTrue(!first.isFinishing)

        // Clearing every default preference forgets the agreement, so the next start asks again.
        PreferenceManager.getDefaultSharedPreferences(first).edit().clear().commit()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_disagree).performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun activitiesFollowTheLanguagePreference() {
        // The preference is written before the activity is built, so its resources must already
        // report that language.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("key_pref_languages", "zh").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("zh", activity.resources.configuration.locales[0].language)
    }
}

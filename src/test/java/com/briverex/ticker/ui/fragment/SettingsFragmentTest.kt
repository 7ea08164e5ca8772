/*
 * Drives the settings screen inside a MainActivity built by Robolectric. openSettings sets up the
 * activity, taps the avatar and drains the main looper, so the settings views exist before a test
 * clicks them. One test picks the second colour of time_progress_colors in ColorPickerDialog,
 * confirms it with the positive button, and checks it both in AppConfig.themeColor and in the
 * default shared preferences. The other test grants overlay permission, taps the lock-screen row,
 * and expects the switch to stay off and PremiumActivity to be the next activity started.
 */
package com.briverex.ticker.ui.fragment

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.service.core.config.AppConfig
import com.briverex.ticker.ui.dialog.ColorPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private fun openSettings(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Depth-first search that checks the view itself and then each child in order, returning the
     * first view whose tag equals tag, or null when none does. The swatches in the colour dialog
     * are found by a tag equal to their colour int.
     */
    private fun View.withTag(tag: Any): View? = if (this.tag == tag) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withTag(tag) } }

    @Test
    fun aPickedThemeColourIsSavedAndApplied() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.ll_theme_color).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ColorPickerDialog
        val color = activity.resources.getIntArray(R.array.time_progress_colors)[1]

        // The !! fails the test when no swatch carries this colour as its tag. Equality on the
        // boxed Int compares values, not identity.
        dialog.window!!.decorView.withTag(color)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(color, AppConfig.themeColor)
        assertEquals(color, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Eij3neis6ma9", 0))
    }

    @Test
    fun theLockScreenSwitchSendsAnUnpaidUserToPremium() {
        // Grants overlay permission first, so the outcome checked below is reached with that
        // permission already in place.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = openSettings()
        activity.findViewById<View>(R.id.ll_lock_screen).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.findViewById<SwitchCompat>(R.id.switch_lock_screen).isChecked)
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

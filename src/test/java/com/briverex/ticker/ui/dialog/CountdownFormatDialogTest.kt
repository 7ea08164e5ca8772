/*
 * Checks that CountdownFormatDialog saves the ticked countdown units to the moment and refuses
 * invalid choices. savedMoment stores a moment a given number of days ahead. choose() opens the
 * dialog on a fresh activity, toggles rows to match a set of indexes, presses OK and reports
 * whether the dialog is still showing. A closed dialog means the choice was accepted. One still
 * showing means it was refused and nothing was stored.
 */
package com.briverex.ticker.ui.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.briverex.ticker.R
import com.briverex.ticker.bean.CountdownFormat
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CountdownFormatDialogTest {

    private fun savedMoment(daysAhead: Int) = Moment().apply {
        name = "format-${System.nanoTime()}"
        // The name doubles as the uuid, and the nanoTime suffix makes it unique on each call.
        uuid = name
        solarDate = LocalDate.now().plusDays(daysAhead)
        MomentRepository.save(this)
    }

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply {
        setTheme(R.style.AppTheme)
    }

    /** Ticks the items so that exactly [checked] are on, then presses OK. */
    private fun choose(moment: Moment, checked: Set<Int>): Boolean {
        val dialog = CountdownFormatDialog.createDialog(moment, activity())
        // Laying the list out sets each row's check from the moment's format.
        ShadowLooper.idleMainLooper()
        val list = dialog.listView
        for (i in 0 until list.count) {
            // Clicks only the rows whose state differs, so each row ends up checked exactly when
            // its index is in checked.
            if (list.isItemChecked(i) != (i in checked)) list.performItemClick(null, i, i.toLong())
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        return dialog.isShowing
    }

    @Test
    fun theChosenFormatIsSavedAndARefusedOneIsNot() {
        val moment = savedMoment(3)
        // Indexes 3 and 4 are the fourth and fifth format flags; the dialog closes and exactly
        // those two flags are stored.
        assertFalse(choose(moment, setOf(3, 4)))
        assertEquals(
            CountdownFormat(false, false, false, true, true, false, false),
            MomentRepository.findById(moment.id)!!.countdownFormat
        )

        // Nothing ticked, or only seconds for a date more than 50 days away: the dialog stays and
        // the stored format is unchanged.
        assertTrue(choose(moment, emptySet()))
        val far = savedMoment(80)
        assertTrue(choose(far, setOf(6)))
        // The far moment stays at getDefault(), and the first moment still holds the format from
        // its accepted choice, so a refused dialog writes nothing.
        assertEquals(CountdownFormat.getDefault(), MomentRepository.findById(far.id)!!.countdownFormat)
        assertEquals(
            CountdownFormat(false, false, false, true, true, false, false),
            MomentRepository.findById(moment.id)!!.countdownFormat
        )
    }
}

/*
 * Drives LabelEditActivity's Compose screen. Typing a title and tapping Save stores a new label
 * and finishes the activity. The events row opens a moment picker, and the picked moment is stored
 * in the label. Each test deletes the label it made, because other tests count the stored labels.
 */
package com.briverex.ticker.activity

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.dialog.MomentPickerDialog
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabelEditScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<LabelEditActivity>()

    @Test
    fun saveStoresTheTypedTitleAsANewLabelAndCloses() {
        val name = "label-${System.nanoTime()}"
        // The title field is the one node that accepts text input.
        rule.onNode(hasSetTextAction()).performTextInput(name)
        rule.onNodeWithText("Save").performClick()
        rule.waitForIdle()

        val saved = LabelRepository.findLabelByName(name)
        assertNotNull(saved)
        assertTrue(rule.activity.isFinishing)
        // Other tests count the stored labels: leave none behind.
        LabelRepository.deleteLabel(saved!!)
    }

    @Test
    fun theEventsRowPutsThePickedMomentsIntoTheLabel() {
        val moment = Moment().apply { name = "picked-${System.nanoTime()}"; solarDate = LocalDate.now() }
        MomentRepository.save(moment)
        val name = "events-${System.nanoTime()}"
        rule.onNode(hasSetTextAction()).performTextInput(name)
        // The events row is found by its text with a count of 0, since the new label has no
        // moments yet. Its tap opens the MomentPickerDialog, whose listener is then called
        // directly as a pick would call it.
        rule.onNodeWithText(rule.activity.getString(R.string.label_event_count, 0)).performClick()
        (ShadowDialog.getLatestDialog() as MomentPickerDialog).listener!!.onMomentPicked(listOf(moment))
        // The moment handed to the picker's listener is held by the screen until Save stores it
        // with the label.
        rule.onNodeWithText("Save").performClick()
        rule.waitForIdle()

        val saved = LabelRepository.findLabelByName(name)!!
        // The stored label holds exactly the picked moment.
        assertEquals(listOf(moment.id), saved.moments.map { it.id })
        LabelRepository.deleteLabel(saved)
    }
}

/*
 * Opens the event list through a Compose test rule, taps the first stored label by its text, and
 * checks that the next started activity is LabelEditActivity carrying that label's id.
 */
package com.briverex.ticker.activity

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.briverex.ticker.repository.LabelRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventListScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<EventListActivity>()

    @Test
    fun aLabelInTheListOpensItsEditor() {
        val label = LabelRepository.getAllLabels().first()
        rule.onNodeWithText(label.name).performClick()
        rule.waitForIdle()

        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(LabelEditActivity::class.java.name, started.component!!.className)
        // With 0 as the default, a missing extra fails the check unless the label's id happens to
        // be 0.
        assertEquals(label.id, started.getLongExtra(LabelEditActivity.EXTRA_ID, 0))
    }
}

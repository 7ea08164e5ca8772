package com.briverex.ticker.activity

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.briverex.ticker.repository.LabelRepository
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
        rule.onNode(hasSetTextAction()).performTextInput(name)
        rule.onNodeWithText("Save").performClick()
        rule.waitForIdle()

        val saved = LabelRepository.findLabelByName(name)
        assertNotNull(saved)
        assertTrue(rule.activity.isFinishing)
        // Other tests count the stored labels: leave none behind.
        LabelRepository.deleteLabel(saved!!)
    }
}

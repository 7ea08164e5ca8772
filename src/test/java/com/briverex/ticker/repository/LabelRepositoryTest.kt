/*
 * Checks that the three default labels exist once the app under Robolectric has started, and that
 * creating the defaults again leaves the label count unchanged.
 */
package com.briverex.ticker.repository

import com.briverex.ticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LabelRepositoryTest {

    @Test
    fun theStartCreatesTheThreeDefaultLabelsOnceAndNamesStayUnique() {
        val app = RuntimeEnvironment.getApplication()
        for (id in listOf(R.string.tag_study, R.string.tag_work, R.string.tag_holiday)) {
            // Lookup is by the localized string, so the names come from the app's resources rather
            // than literals.
            assertNotNull(LabelRepository.findLabelByName(app.getString(id)))
        }
        // A second round of defaults adds nothing: addLabel refuses a name that exists.
        val count = LabelRepository.countLabels()
        LabelRepository.createDefaultLabels(app)
        assertEquals(count, LabelRepository.countLabels())
    }
}

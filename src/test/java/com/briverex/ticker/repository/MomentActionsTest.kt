/*
 * Checks that MomentActions.deleteMoment cleans up around a moment. The moment is marked deleted
 * but kept, its label links and alerts are gone, and a widget showing it is pointed at a different
 * moment.
 */
package com.briverex.ticker.repository

import com.briverex.ticker.bean.Alert
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.db.WidgetService
import com.briverex.ticker.util.ext.assignUuid
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MomentActionsTest {

    @Test
    fun deletingAMomentUnlinksItsLabelsDropsItsAlertsAndRepointsItsWidgets() {
        val app = RuntimeEnvironment.getApplication()
        val moment = Moment().apply { name = "party-${System.nanoTime()}"; solarDate = LocalDate.now().plusDays(5); assignUuid() }
        MomentRepository.save(moment)
        // This second moment gives the widget somewhere else to point once the first is deleted.
        MomentRepository.save(Moment().apply { name = "other-${System.nanoTime()}"; solarDate = LocalDate.now() })
        val label = Label().apply { name = "tag-${System.nanoTime()}" }
        label.moments.add(moment)
        LabelRepository.saveLabel(label)
        AlertScheduler.schedule(Alert(Duration.standardHours(1), "soon").apply { this.moment.target = moment })
        val widget = Widget().apply { setMoment(moment) }
        WidgetService.put(widget)

        MomentActions.deleteMoment(app, moment)

        assertTrue(MomentRepository.findById(moment.id)!!.isDeleted)
        assertTrue(LabelRepository.getLabelsByMomentId(moment.id).isEmpty())
        // deleteByMomentId returns how many alerts it removed; zero means deleteMoment already
        // dropped the one scheduled above.
        assertEquals(0L, AlertScheduler.deleteByMomentId(moment.id))
        assertNotEquals(moment.id, DBBox.widgetBox.get(widget.id).moment.targetId)
        // The label made above is removed at the end, while both moments are left in place.
        LabelRepository.deleteLabel(label)
    }
}

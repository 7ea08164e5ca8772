/*
 * Exercises MomentRepository through a moment's life and AlertScheduler's timing of reminders. A
 * moment moves from active to archived, then deleted, then removed, and each step is checked
 * through the finder queries. Names carry System.nanoTime() so each run's moments have their own
 * name and uuid.
 */
package com.briverex.ticker.repository

import com.briverex.ticker.bean.Alert
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.targetDateTime
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MomentRepositoryTest {

    private fun newMoment(name: String, date: LocalDate, time: LocalTime? = null) = Moment().apply {
        this.name = name
        // The uuid derives from the name, so a unique name gives findByUuid a unique key.
        uuid = "uuid-$name"
        solarDate = date
        this.time = time
    }

    @Test
    fun aMomentIsSavedFoundArchivedDeletedAndRemoved() {
        val moment = newMoment("exam-${System.nanoTime()}", LocalDate.now().plusDays(3))
        val id = MomentRepository.save(moment)

        val found = MomentRepository.findByUuid(moment.uuid)!!
        assertEquals(id, found.id)
        assertEquals(moment.name, found.name)
        assertEquals(moment.solarDate, found.solarDate)
        // The new moment is listed as active until it is archived below.
        assertTrue(MomentRepository.findActiveExceptTimeUsage().any { it.id == id })

        MomentRepository.archive(found)
        assertFalse(MomentRepository.findActiveExceptTimeUsage().any { it.id == id })
        assertTrue(MomentRepository.findArchived().any { it.id == id })
        // Archiving also sets isNeedUpdate on the stored row.
        assertTrue(MomentRepository.findById(id)!!.isNeedUpdate)

        MomentRepository.markDeleted(found)
        assertTrue(MomentRepository.findDeleted().any { it.id == id })

        MomentRepository.remove(found)
        // remove drops the row, unlike markDeleted, which kept it findable.
        assertNull(MomentRepository.findById(id))
    }

    @Test
    fun anAlertFiresItsDurationBeforeTheTargetAndIsDueSoonOnlyWithinTheHour() {
        val soon = DateTime.now().plusMinutes(40)
        val moment = newMoment("meeting-${System.nanoTime()}", soon.toLocalDate(), soon.toLocalTime())
        MomentRepository.save(moment)
        val near = Alert(Duration.standardMinutes(10), "near").apply { this.moment.target = moment }
        // A negative duration puts this alert 120 minutes after the target, 160 minutes from now
        // and outside the hour; near fires at 40 - 10 = 30 minutes from now, so it is due.
        val far = Alert(Duration.standardMinutes(-120), "far").apply { this.moment.target = moment }
        AlertScheduler.schedule(near)
        AlertScheduler.schedule(far)

        // schedule sets nextTime to the target minus the duration.
        assertEquals(moment.targetDateTime().minusMinutes(10), near.nextTime)
        val due = AlertScheduler.findDueSoon().map { it.id }
        assertTrue(near.id in due)
        assertFalse(far.id in due)
    }
}

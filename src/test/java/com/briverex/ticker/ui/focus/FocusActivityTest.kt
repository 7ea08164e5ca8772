/*
 * Drives the focus screens for a time-usage moment: timing a session with a pause, saving pomodoro
 * settings and letting a pomodoro run out, and listing and deleting recorded spans. openFocus
 * saves a moment and follows the intent that openMoment starts, and next() follows each screen's
 * started intent the same way. Time is pinned with Joda's DateTimeUtils so durations come out
 * exact, and the clock goes back to system time after each test. Results are read from
 * TimeSpanRepository and from bound views after the main looper runs.
 */
package com.briverex.ticker.ui.focus

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.databinding.ActivityFocusBinding
import com.briverex.ticker.databinding.FocusSettingsBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.openMoment
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FocusActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Tests pin Joda's clock; restoring it keeps later tests on real time.
     */
    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    /** A time-usage moment saved as the add screen saves one, opened as the app opens it. */
    private fun openFocus(): Pair<ActivityController<FocusActivity>, Moment> {
        val moment = Moment().apply {
            name = "reading-${System.nanoTime()}"
            type = MomentType.TIME_USAGE
            solarDate = LocalDate.now()
            assignUuid()
        }
        MomentRepository.save(moment)
        // openMoment starts an activity from the application context, so its intent is taken from
        // the application's shadow and built into FocusActivity.
        moment.openMoment(app)
        return Robolectric.buildActivity(FocusActivity::class.java, shadowOf(app).nextStartedActivity).setup() to moment
    }

    private fun <T : AppCompatActivity> next(from: AppCompatActivity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()

    private fun ActivityController<FocusActivity>.binding() =
        DataBindingUtil.getBinding<ActivityFocusBinding>(get().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun aTimedSessionIsRecordedWithoutItsPauseAndTotalled() {
        val (focus, moment) = openFocus()
        focus.binding().addButton.performClick()
        val timer = next(focus.get(), FocusDetailActivity::class.java)
        val start = DateTime(2024, 5, 1, 20, 0)
        DateTimeUtils.setCurrentMillisFixed(start.millis)
        timer.findViewById<View>(R.id.btn_play).performClick()

        // The play click starts FocusService; building it from that intent and running
        // startCommand must put up a foreground notification.
        val service = Robolectric.buildService(FocusService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        // Ten minutes in the session pauses, it resumes at 15 and stops at 25, so 25 minus the
        // 5-minute pause gives the 20 minutes asserted below.
        DateTimeUtils.setCurrentMillisFixed(start.plusMinutes(10).millis)
        timer.findViewById<View>(R.id.btn_pause_or_play).performClick()
        DateTimeUtils.setCurrentMillisFixed(start.plusMinutes(15).millis)
        timer.findViewById<View>(R.id.btn_pause_or_play).performClick()
        DateTimeUtils.setCurrentMillisFixed(start.plusMinutes(25).millis)
        timer.findViewById<View>(R.id.btn_stop).performClick()

        val span = TimeSpanRepository.findByMomentId(moment.id).single()
        assertEquals(Duration.standardMinutes(20), span.duration)
        // The span starts at the first play, not at the resume.
        assertEquals(start, span.startAt)
        assertEquals(false, ClockWork.getInstance().isStarted)
        // Cycling the focus screen through pause and resume, then idling the looper, lets it show
        // the new span in its footers.
        focus.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The expected footers for the one 20-minute session are "1" and "0.3".
        assertEquals("1", focus.binding().functionsBar.footer)
        assertEquals("0.3", focus.binding().tabFunctionsBar.footer)
    }

    @Test
    fun pomodoroSettingsAreSavedAndTheTimersPomodoroRunsOutIntoABreak() {
        val (focus, moment) = openFocus()
        focus.binding().settingsButton.performClick()
        val settingsScreen = next(focus.get(), FocusSettingsActivity::class.java)
        val binding = DataBindingUtil.getBinding<FocusSettingsBinding>(settingsScreen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Progress 44 is shown as 45 min, so each row's value is its progress plus one, and
        // progress 9 gives 10.
        binding.shortBreakRow.seekBar.progress = 44
        binding.longBreakRow.seekBar.progress = 9
        binding.workRow.toggleSwitch.isChecked = true
        binding.autoStartRow.toggleSwitch.isChecked = false
        binding.executePendingBindings()
        assertEquals("Pomodoro duration: 45 min", binding.shortBreakRow.valueView.text.toString())
        binding.saveButton.performClick()

        val read = PomoSettings.load()
        // The saved rows read back as pomoTime 45, shortBreakTime 10, isAutoNext on and vibrate
        // off.
        assertEquals(listOf(45, 10, true, false), listOf(read.pomoTime, read.shortBreakTime, read.isAutoNext, read.vibrate))
        focus.binding().addButton.performClick()
        val timer = next(focus.get(), FocusDetailActivity::class.java)
        val countdown = timer.findViewById<TextView>(R.id.countdown_view)
        // The timer opens on the saved 45-minute length.
        assertEquals("45:00", countdown.text.toString())

        DateTimeUtils.setCurrentMillisFixed(DateTime(2024, 5, 2, 9, 0).millis)
        timer.findViewById<View>(R.id.btn_play).performClick()
        // The clock jumps an hour past play, longer than the 45-minute pomodoro, and one second of
        // looper time lets the timer tick and see that it ran out.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2024, 5, 2, 10, 0).millis)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Only the 45 pomodoro minutes are recorded, not the whole hour, and the countdown moves
        // on to the 10-minute break.
        assertEquals(Duration.standardMinutes(45), TimeSpanRepository.findByMomentId(moment.id).single().duration)
        assertEquals("10:00", countdown.text.toString())
    }

    @Test
    fun theHistoryListsTheSpansAndDeletesOne() {
        val (focus, moment) = openFocus()
        // Two spans of 30 and 50 minutes, starting at 8:30 and 8:50, each ending its own length
        // later.
        for (minutes in listOf(30L, 50L)) TimeSpanRepository.save(TimeSpan().apply {
            startAt = DateTime(2024, 5, 1, 8, 0).plusMinutes(minutes.toInt())
            finishAt = startAt.plusMinutes(minutes.toInt())
            duration = Duration.standardMinutes(minutes)
            this.moment.target = moment
        })
        focus.binding().functionsBar.root.performClick()
        val history = next(focus.get(), com.briverex.ticker.ui.focus.history.FocusHistoryActivity::class.java)
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition returns.
        val list = history.findViewById<RecyclerView>(R.id.rv).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        val titles = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }
        // The later, 50-minute span is listed first.
        assertEquals(listOf("50 minutes", "30 minutes"), titles)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete).performClick()
        // Deleting the first row removes the 50-minute span and leaves only the 30-minute one.
        assertEquals(listOf(30L), TimeSpanRepository.findByMomentId(moment.id).map { it.duration.standardMinutes })
    }
}

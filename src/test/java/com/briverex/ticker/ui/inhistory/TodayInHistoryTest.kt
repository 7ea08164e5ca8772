/*
 * Checks the today-in-history feature from scheduling to display. The first test installs a test
 * WorkManager with a synchronous executor and drains the main looper. It then expects one enqueued
 * unique work named after TodayInHistoryWorker, runs the worker directly and follows its
 * notification's content intent to TodayInHistoryActivity. The second test writes the server's
 * data files into a temporary directory named by the ticker.server.data system property. It then
 * opens the activity and checks the event list and holiday card against those files. The property
 * is cleared in finally, even when an assertion fails.
 */
package com.briverex.ticker.ui.inhistory

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.briverex.ticker.R
import com.briverex.ticker.awaitMain
import com.briverex.ticker.db.repository.HuangLiRepository
import com.briverex.ticker.startServerRun
import com.briverex.ticker.databinding.ActivityTodayInHistoryBinding
import com.briverex.ticker.databinding.ItemTodayInHistoryHolidayBinding
import com.briverex.ticker.databinding.TodayInHistoryItemBinding
import com.briverex.ticker.service.worker.TodayInHistoryWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class TodayInHistoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theStartSchedulesTheReminderWhoseNotificationOpensTheScreen() {
        // SynchronousExecutor runs WorkManager's internal tasks on the calling thread, so the
        // query below sees their effect at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(Looper.getMainLooper()).idle()
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TodayInHistoryWorker::class.java.name).get()
        // single() fails unless exactly one work info exists under that unique name.
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)

        val worker = TestListenableWorkerBuilder<TodayInHistoryWorker>(app).build()
        // doWork is called inside runBlocking because it is a suspend function here. It must
        // report success.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(10010)
        // The notification's channel must exist in the NotificationManager.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        // savedIntent is the intent wrapped by the notification's PendingIntent, which is where a
        // tap would go.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TodayInHistoryActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun theScreenListsTodaysEventsAndTheNextHolidayFromTheServer() {
        startServerRun(app)
        // The server's data files, written for today: one event on this day, a day off ten days on.
        val today = LocalDate.now()
        val dir = Files.createTempDirectory("toh").toFile()
        // The second event uses tomorrow's month and day, so only the first belongs in today's
        // list. That is why exactly one row is expected.
        File(dir, "toh.json").writeText("""[{"year":1969,"month":${today.monthOfYear},"day":${today.dayOfMonth},"title":"Moon landing"},
            {"year":1970,"month":${today.plusDays(1).monthOfYear},"day":${today.plusDays(1).dayOfMonth},"title":"Not today"}]""")
        val dayOff = today.plusDays(10)
        // The day off is stored as epoch millis of its UTC midnight, ten days from today. Its term
        // "Spring" appears in the holiday card's title.
        File(dir, "calendar.json").writeText("""[{"date":${dayOff.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis},"term":"Spring","status":1}]""")
        System.setProperty("ticker.server.data", dir.path)
        try {
            val activity = Robolectric.buildActivity(TodayInHistoryActivity::class.java).setup().visible().get()
            // The first child of the content frame is the activity's data-bound root, from which
            // the binding is read.
            val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            val binding = DataBindingUtil.getBinding<ActivityTodayInHistoryBinding>(root)!!
            // Waits until the list has a first row.
            awaitMain { binding.historyList.getChildAt(0) }
            assertEquals(1, binding.historyList.childCount)
            val item = DataBindingUtil.getBinding<TodayInHistoryItemBinding>(binding.historyList.getChildAt(0))!!
            assertEquals("Moon landing", item.titleText.text.toString())
            assertEquals(dayOff, HuangLiRepository.findNextVacation()!!.localDate)
            // Exactly one child of the container must bind as a holiday card; single() fails
            // otherwise.
            val card = (0 until binding.container.childCount)
                .mapNotNull { DataBindingUtil.getBinding<ItemTodayInHistoryHolidayBinding>(binding.container.getChildAt(it)) }.single()
            assertEquals(View.VISIBLE, card.root.visibility)
            assertEquals(activity.getString(R.string.count_holiday_still, "Spring"), card.titleText.text.toString())
        } finally {
            System.clearProperty("ticker.server.data")
        }
    }
}

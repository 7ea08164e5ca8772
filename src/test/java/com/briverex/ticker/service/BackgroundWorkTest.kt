package com.briverex.ticker.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.provider.CalendarContract
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.briverex.ticker.R
import com.briverex.ticker.activity.AlertActivity
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.activity.ShortcutActivity
import com.briverex.ticker.bean.Alert
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ActivityAlertBinding
import com.briverex.ticker.repository.AlertScheduler
import com.briverex.ticker.repository.CalendarEventRepository
import com.briverex.ticker.repository.ApproachingTaskRepository
import com.briverex.ticker.repository.MomentActions
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.worker.CalenderWorker
import com.briverex.ticker.service.worker.IconShortcutWorker
import com.briverex.ticker.service.worker.NotificationWorker
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.ui.moment.MomentFunctionsFragment
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.ext.targetDateTime
import com.briverex.ticker.widget.RealTimeWidgetProvider
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.xmlpull.v1.XmlPullParser

/** The periodic refresh, scheduled from the app's start, and what it arms and posts. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The start's deferred boot steps run now, on the test's WorkManager.
        shadowOf(Looper.getMainLooper()).idle()
        awaitChainedWork()
    }

    /**
     * A refresh (a coroutine worker) chains shortcut, calendar and notification passes that run on after it: let them
     * end, so none runs into a test (permission grants and the content resolver's record are shared).
     */
    @After
    fun awaitChainedWork() {
        val workManager = WorkManager.getInstance(app)
        // A chained pass is enqueued for a moment before it runs.
        val chained = WorkQuery.Builder.fromTags(listOf(IconShortcutWorker::class.java.name, CalenderWorker::class.java.name, NotificationWorker::class.java.name))
            .addStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).build()
        for (i in 0 until 250) {
            if (workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).get().isEmpty() &&
                workManager.getWorkInfos(chained).get().isEmpty()) break
            ShadowLooper.idleMainLooper() // the refresh's widget step runs on the main looper
            Thread.sleep(20)
        }
    }

    /** A moment whose target time is [minutes] from now. */
    private fun momentIn(minutes: Int) = Moment().apply {
        val target = DateTime.now().plusMinutes(minutes)
        name = "bg-" + System.nanoTime()
        solarDate = target.toLocalDate()
        time = target.toLocalTime()
        MomentRepository.save(this)
    }

    /** Runs one refresh off the main thread while the main looper (its widget step) turns. */
    private fun refresh() {
        val worker = TestListenableWorkerBuilder<RefreshWorker>(app).build()
        val run = Executors.newSingleThreadExecutor().submit(Callable { runBlocking { worker.doWork() } })
        while (!run.isDone) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertEquals(ListenableWorker.Result.success(), run.get())
    }

    @Test
    fun theStartSchedulesTheRefreshAndADueReminderOpensTheAlertScreen() {
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RefreshWorker::class.java.name).get()
        assertEquals(1, scheduled.size)

        // Two reminders on one moment, both due within the hour.
        val moment = momentIn(50)
        AlertScheduler.schedule(Alert(Duration.standardMinutes(20), "twenty").apply { this.moment.target = moment })
        AlertScheduler.schedule(Alert(Duration.standardMinutes(30), "thirty").apply { this.moment.target = moment })
        AlertScheduler.reschedule(moment)
        refresh()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Each reminder keeps its own alarm.
        assertEquals(2, alarms.scheduledAlarms.count { shadowOf(it.operation).savedIntent.getLongExtra("id", -1) == moment.id })
        val alarm = alarms.scheduledAlarms.last { shadowOf(it.operation).savedIntent.getLongExtra("id", -1) == moment.id }
        assertTrue(shadowOf(alarm.operation).isImmutable)
        alarms.fireAlarm(alarm)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AlertActivity::class.java.name, opened.component!!.className)

        val alert = Robolectric.buildActivity(AlertActivity::class.java, opened).setup().get()
        assertFalse(alert.isFinishing)
        val binding = DataBindingUtil.getBinding<ActivityAlertBinding>(alert.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertTrue(binding!!.messageText.text.contains("twenty"))

        // Once the moment is deleted, its armed alarm no longer rings.
        MomentActions.deleteMoment(app, moment)
        assertTrue(Robolectric.buildActivity(AlertActivity::class.java, opened).setup().get().isFinishing)
    }

    @Test
    fun anApproachingMomentIsPostedOnceAndItsIgnoreActionHolds() {
        val moment = momentIn(90)
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        val notificationId = (moment.id + 9996).toInt()
        refresh()
        val posted = notifications.getNotification(notificationId)!!
        manager.cancel(notificationId)
        refresh()
        assertNull(notifications.getNotification(notificationId))

        // Ignore: AppService marks the task, and the moment is no longer approaching.
        val ignore = shadowOf(posted.actions.single().actionIntent).savedIntent
        Robolectric.buildService(AppService::class.java, ignore).create().startCommand(0, 1)
        assertTrue(ApproachingTaskRepository.findById(moment.id)!!.isIgnore)
        assertFalse(WorkScheduler.getApproachingMoments().any { it.id == moment.id })
    }

    @Test
    fun aSavedNotificationToggleIsPostedAgainAfterBoot() {
        val moment = momentIn(60 * 24 * 3)
        val intent = Intent(app, MomentActivity::class.java).putExtra("id", moment.id)
        val activity = Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val functions = activity.supportFragmentManager.findFragmentById(R.id.functions_container)
            as MomentFunctionsFragment
        functions.mBinding.funcNotification.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MomentRepository.findById(moment.id)!!.isShowNotification)

        // After a reboot no notification is left; the boot receiver posts it again.
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        manager.cancelAll()
        AutoStart().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (notifications.getNotification(moment.id.toInt()) != null) break
            Thread.sleep(50)
        }
        assertNotNull(notifications.getNotification(moment.id.toInt()))
    }

    @Test
    fun theStaticRefreshShortcutOpensShortcutActivityWhichRefreshes() {
        val xml = app.resources.getXml(R.xml.shortcuts)
        var target: String? = null
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType == XmlPullParser.START_TAG && xml.name == "intent") target = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "targetClass")
        }
        val intent = Intent().setClassName(app, target!!)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))

        val activity = Robolectric.buildActivity(ShortcutActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        // The periodic refresh from the start, and the shortcut's own one.
        assertEquals(2, WorkManager.getInstance(app).getWorkInfosByTag(RefreshWorker::class.java.name).get().size)
    }

    @Test
    fun theRealTimeServiceStartsWithItsWidgetAndStopsWithTheLastOne() {
        val manager = AppWidgetManager.getInstance(app)
        shadowOf(manager).createWidget(RealTimeWidgetProvider::class.java, R.layout.widget_real_time)
        val start = shadowOf(app).nextStartedService
        assertEquals(RealTimeService::class.java.name, start.component!!.className)

        val service = Robolectric.buildService(RealTimeService::class.java, start).create().startCommand(0, 1).get()
        assertTrue(RealTimeService.isRunning(app))
        assertNotNull(shadowOf(service).lastForegroundNotification)

        RealTimeWidgetProvider().onDisabled(app)
        assertEquals(RealTimeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun theCalendarWorkerWritesAStoredEventIntoTheSystemCalendar() {
        val host = Robolectric.setupContentProvider(CalendarHost::class.java, CalendarContract.AUTHORITY)
        val moment = momentIn(60 * 24 * 7)
        CalendarEventRepository.saveCalendarEvent(CalendarEvent().apply { id = moment.id; this.moment.target = moment; createAt = DateTime() })

        // Granted only now: a calendar pass still running from an earlier test finds no permission and writes nothing.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<CalenderWorker>(app).build().doWork())
        val inserts = host.inserts
        // First the app's own calendar is made, then the moment's event goes into it.
        assertTrue(inserts.any { it.first.path == CalendarContract.Calendars.CONTENT_URI.path && it.second.getAsString(CalendarContract.Calendars.NAME) == app.getString(R.string.app_name) })
        assertEquals("calendar inserts $inserts", 1, inserts.count { it.first == CalendarContract.Events.CONTENT_URI && it.second.getAsLong(CalendarContract.Events.DTSTART) == moment.targetDateTime().millis })
        assertNotNull(CalendarEventRepository.getCalendarEvent(moment.id)!!.eventId)
    }
}

/**
 * The system calendar the test runs against: it holds no rows yet and numbers what is inserted. It keeps the inserts made
 * on the thread that set it up, the test's own pass: an earlier test's refresh, resumed when this test turns the main
 * looper, may chain a calendar pass of its own on that test's WorkManager thread.
 */
class CalendarHost : ContentProvider() {
    private var rows = 0L
    private val owner = Thread.currentThread()
    val inserts = mutableListOf<Pair<Uri, ContentValues>>()
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = MatrixCursor(projection ?: arrayOf())
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (Thread.currentThread() == owner) inserts += uri to ContentValues(values)
        return ContentUris.withAppendedId(uri, ++rows)
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 1
    override fun getType(uri: Uri): String? = null
}

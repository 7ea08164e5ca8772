package com.briverex.ticker.ui.inhistory

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.blankj.utilcode.util.GsonUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.result.TodayHistory
import com.briverex.ticker.databinding.ActivityTodayInHistoryBinding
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TodayInHistoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theStartSchedulesTheReminderWhoseNotificationOpensTheScreen() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(Looper.getMainLooper()).idle()
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TodayInHistoryWorker::class.java.name).get()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)

        val worker = TestListenableWorkerBuilder<TodayInHistoryWorker>(app).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(10010)
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TodayInHistoryActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun theScreenLoadsThenListsTheViewModelsEvents() {
        val activity = Robolectric.buildActivity(TodayInHistoryActivity::class.java).setup().visible().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val binding = DataBindingUtil.getBinding<ActivityTodayInHistoryBinding>(root)!!
        val viewModel = binding.viewModel!!
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (viewModel.data.value == false) break
            Thread.sleep(50)
        }
        // The load ended (here without a server it fails; with one it brings today's events): the list shows.
        assertEquals(false, viewModel.data.value)
        val progress = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ProgressBar>().single()
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, binding.historyList.visibility)

        val event = GsonUtils.fromJson("""{"year":1969,"month":7,"day":20,"title":"Moon landing"}""", TodayHistory::class.java)
        viewModel.histories.value = listOf(event)
        ShadowLooper.idleMainLooper()
        val item = DataBindingUtil.getBinding<TodayInHistoryItemBinding>(binding.historyList.getChildAt(0))!!
        assertEquals("Moon landing", item.titleText.text.toString())
        assertEquals("1969", item.dateText.text.toString())
    }
}

/*
 * Runs one refresh pass over several kinds of time-driven state, always in the same order. It
 * first queues a chain of three follow-up workers. Next it resumes or stops the running focus
 * timer, then redraws widgets and the overlay on the main thread. After that it sets a wake-up
 * alarm for each alert due soon and posts approaching-moment notices. Finally it prunes old
 * approaching-task records and calls rescheduleAll. The steps run one after another inside one
 * coroutine scope, and success is returned only after all of them return; nothing here catches an
 * exception, so a throw from any step skips the steps after it.
 */
package com.briverex.ticker.service.worker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.activity.AlertActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.repository.AlertScheduler
import com.briverex.ticker.repository.ApproachingTaskRepository
import com.briverex.ticker.repository.MomentActions
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.AppService
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.ui.OverlapWindowManager
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.util.ApproachingNotifier
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.formatTimeWithSeconds
import com.briverex.ticker.widget.TimeProgressMiniWidgetProvider
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.medium.ProgressWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Days

class RefreshWorker(val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    val handler: Handler = Handler(context.mainLooper)

    private var mRefreshPendingIntent: PendingIntent = PendingIntentHelper.getService(
        context, 803, Intent(context, AppService::class.java), PendingIntent.FLAG_UPDATE_CURRENT
    )

    override suspend fun doWork(): Result = coroutineScope {
        val shortcutRequest = OneTimeWorkRequest.from(IconShortcutWorker::class.java)
        val calendarRequest = OneTimeWorkRequest.from(CalenderWorker::class.java)
        val notificationRequest = OneTimeWorkRequest.from(NotificationWorker::class.java)
        val workManager = WorkManager.getInstance(context)
        // Chained work runs one request at a time: the calendar worker starts only after the
        // shortcut worker succeeds, and the notification worker only after the calendar one. The
        // enqueue call returns at once without waiting for any of them.
        workManager.beginWith(shortcutRequest)
            .then(calendarRequest)
            .then(notificationRequest)
            .enqueue()

        val clockWork = ClockWork.getInstance()
        // Only a started clock is checked. Its moment id is looked up to see whether a time-usage
        // record still exists, and that decides between resuming the service and stopping the
        // clock.
        if (clockWork.isStarted) {
            if (MomentRepository.existsTimeUsage(clockWork.momentId, MomentType.TIME_USAGE)) {
                // 正常计时中，启动计时服务
                Intent(context, FocusService::class.java).apply {
                    putExtra("action", FocusService.Action.RESUME)
                    // From Android O on, a service started from the background needs
                    // startForegroundService, and that service must then call startForeground
                    // within a few seconds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(this)
                    } else {
                        context.startService(this)
                    }
                }
            } else {
                // 数据库已无数据，停止计时
                clockWork.stop()
            }
        }

        // 更新小组件
        withContext(Dispatchers.Main) {
            // The widgets and the overlay are updated on the main thread. The one-second pause
            // before them suspends this worker's coroutine, not the main thread.
            delay(1000L)
            WidgetTools.updateAllWidget(context)
            ProgressWidgetProvider.updateAll(context)
            TimeProgressMiniWidgetProvider.updateAll(context)

            if (RealTimeService.isRunning(context)) RealTimeService.update(context)
            OverlapWindowManager.getInstance().showOverlay()
        }

        // 创建通知提醒
        val momentDataList = AlertScheduler.findDueSoon()
        if (momentDataList.isNotEmpty()) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            momentDataList.forEach {
                val intent = Intent(context, AlertActivity::class.java).apply {
                    putExtra("id", it.moment.targetId)
                    addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION or
                                Intent.FLAG_FROM_BACKGROUND
                    )
                }
                // Each alert's request code is its own id. PendingIntent matching ignores extras, so
                // cancel removes this alert's earlier alarm and leaves the other alerts' alarms.
                val pendingIntent =
                    PendingIntent.getActivity(context, it.id.toInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                alarmManager.cancel(pendingIntent)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. From Android
                    // M on, setExactAndAllowWhileIdle fires at nextTime even in Doze, while the
                    // older set call lets the system deliver the alarm late.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        it.nextTime.millis, pendingIntent
                    )
                } else {
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        it.nextTime.millis, pendingIntent
                    )
                }
                LogUtils.d("Create Alarm: ${formatTimeWithSeconds(it.nextTime)}")
            }
        }

        // 临近提醒: posted once per moment that comes near and is not ignored
        WorkScheduler.getApproachingMoments().forEach { ApproachingNotifier.alertApproaching(it, context) }

        // 删除任务
        val dateTimeCurrent = DateTime.now()
        ApproachingTaskRepository.findAll().forEach {
            // daysBetween counts whole days from now to createAt, so records in the past give
            // negative values. A record made 50 hours ago gives -2 and is deleted, while one made
            // 30 hours ago gives -1 and stays.
            val distanceInDays = Days.daysBetween(dateTimeCurrent, it.createAt).days
            if (distanceInDays < -1) {
                ApproachingTaskRepository.delete(it)
            }
        }

        MomentActions.rescheduleAll()

        Result.success()
    }
}

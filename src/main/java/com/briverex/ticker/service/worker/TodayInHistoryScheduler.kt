/*
 * Keeps one daily run of TodayInHistoryWorker queued under a unique name, with its first run at
 * the next 9:00.
 */
package com.briverex.ticker.service.worker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.util.absLong
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration

object TodayInHistoryScheduler {

    const val TAG_TASK_ID = "TodayInHistoryWorker"

    fun cancelReminder() {
        LogUtils.e("取消提醒")
        // Cancels by the unique work name used in scheduleReminder, not by TAG_TASK_ID.
        WorkManager.getInstance(Utils.getApp()).cancelUniqueWork(TodayInHistoryWorker::class.java.name)
    }

    /**
     * 创建提醒
     */
    fun scheduleReminder() {
        val timeSet = DateTime().withHourOfDay(9)
            .withMinuteOfHour(0)
            .withSecondOfMinute(0)
        val timeNow = DateTime.now()
        // If 9:00 today is still ahead, the wait runs until then; otherwise it runs until 9:00
        // tomorrow. At 15:00 the second branch spans 18 hours, but since its start is after its
        // end it holds -64800 seconds before absLong is applied.
        val duration = if (timeSet.isAfterNow) {
            Duration(timeNow, timeSet)
        } else {
            Duration(timeSet.plusDays(1), timeNow)
        }

        val notificationWork =
            PeriodicWorkRequest.Builder(TodayInHistoryWorker::class.java, 1, TimeUnit.DAYS)
                .addTag(TAG_TASK_ID)
                .setInitialDelay(duration.standardSeconds.absLong(), TimeUnit.SECONDS)
                .build()

        WorkManager.getInstance(Utils.getApp())
            .enqueueUniquePeriodicWork(
                TodayInHistoryWorker::class.java.name,
                ExistingPeriodicWorkPolicy.REPLACE,
                notificationWork
            )
        LogUtils.e("创建任务")
    }
}

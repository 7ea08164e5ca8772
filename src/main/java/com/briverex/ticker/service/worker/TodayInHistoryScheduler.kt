package com.briverex.ticker.service.worker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.i0_2
import com.blankj.utilcode.util.o1_2
import com.briverex.ticker.util.absLong
import java.util.concurrent.TimeUnit
import org.joda.time.c_2
import org.joda.time.k_2

object TodayInHistoryScheduler {

    const val TAG_TASK_ID = "TodayInHistoryWorker"

    fun cancelReminder() {
        i0_2.o("取消提醒")
        WorkManager.getInstance(o1_2.a()).cancelUniqueWork(TAG_TASK_ID)
    }

    /**
     * 创建提醒
     */
    fun scheduleReminder() {
        val timeSet = c_2().h2(9)
            .m2(0)
            .p2(0)
        val timeNow = c_2.l1()
        // The branches pass the two values in opposite order; absLong below keeps the delay
        // non-negative either way.
        val duration = if (timeSet.d()) {
            k_2(timeNow, timeSet)
        } else {
            k_2(timeSet.z1(1), timeNow)
        }

        val notificationWork =
            PeriodicWorkRequest.Builder(TodayInHistoryWorker::class.java, 1, TimeUnit.DAYS)
                .addTag(TAG_TASK_ID)
                .setInitialDelay(duration.T().absLong(), TimeUnit.SECONDS)
                .build()

        WorkManager.getInstance(o1_2.a())
            .enqueueUniquePeriodicWork(
                TodayInHistoryWorker::class.java.name,
                ExistingPeriodicWorkPolicy.REPLACE,
                notificationWork
            )
        i0_2.o("创建任务")
    }
}

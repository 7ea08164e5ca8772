/*
 * Takes the moments from findActiveExceptTimeUsage, keeps those whose target date falls in the
 * coming week, and posts one notification that shows today's date and how many were kept. doWork
 * filters the list and hands it to buildNotification, which fills in the builder that
 * NotificationUtils posts under a fixed id.
 */
package com.briverex.ticker.service.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.TimeUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.inhistory.TodayInHistoryActivity
import com.briverex.ticker.util.MomentNotifications
import java.util.Date
import org.joda.time.LocalDate

class TodayInHistoryWorker(val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val momentList = MomentRepository.findActiveExceptTimeUsage()
        val todoMomentList = arrayListOf<Moment>()

        momentList.forEach {
            LogUtils.e(
                it.targetDate.isAfter(LocalDate().minusDays(1)) && it.targetDate.isBefore(LocalDate().plusDays(7)),
                it.targetDate.isAfter(LocalDate.now().minusDays(1)),
                it.targetDate.isBefore(LocalDate.now().plusDays(7))
            )
            // isAfter(yesterday) together with isBefore(today plus seven) keeps today through six
            // days ahead. On the 10th, dates 10 to 16 are kept, while the 9th and the 17th are
            // not.
            if (it.targetDate.isAfter(LocalDate().minusDays(1)) && it.targetDate.isBefore(LocalDate().plusDays(7))) {
                todoMomentList.add(it)
            }
        }

        LogUtils.e("创建通知！", todoMomentList.size)
        // Because the id 10010 is fixed, each run's notification takes the place of the one left
        // by the run before.
        NotificationUtils.notify(10010) { builder ->
            buildNotification(this, todoMomentList, builder)
        }

        return Result.success()
    }

    companion object {
        /**
         * Only sets fields on the builder; the notification is posted by the NotificationUtils
         * call in doWork.
         */
        private fun buildNotification(
            worker: TodayInHistoryWorker,
            todoMomentList: MutableList<Moment>,
            builder: NotificationCompat.Builder
        ) {
            val notificationIntent = Intent(worker.context, TodayInHistoryActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces
            // its extras. API 31 requires the mutability to be set.
            val pendingIntent = PendingIntent.getActivity(
                worker.applicationContext, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The title shows today's date in the pattern read from R.string.format_date.
            val streamDate = Date()
            val dateFormat = worker.context.getString(R.string.format_date)
            val cD = TimeUtils.getSafeDateFormat(dateFormat)
            val date = cD.format(streamDate)
            // An empty list shows the plain see-history text. Otherwise the list size fills the
            // events string, so three kept moments put 3 into that text.
            val smTitle =
                if (todoMomentList.isEmpty()) worker.context.getString(R.string.see_history_of_today) else
                    worker.context.getString(
                        R.string.events_approching,
                        todoMomentList.size
                    )

            // On API 26+ the notification appears only in an existing channel, so it is made here.
            // setAutoCancel removes it when tapped.
            builder
                .setContentTitle(worker.context.getString(R.string.today_is, date))
                .setSmallIcon(R.drawable.ic_stat_notify) // 设置状态栏图标
                .setContentText(smTitle) // 设置详细内容
                .setAutoCancel(true)// 设置自动删除
                .setOngoing(false)
                .setChannelId(MomentNotifications.channel(worker.context, "CHANNEL_ALERT_ID", R.string.channel_today_in_history))
                .setContentIntent(pendingIntent) // 与PendingIntent建立关联
        }
    }
}

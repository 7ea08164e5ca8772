/*
 * Builds the ongoing countdown notifications for moments marked for showing, one notification at a
 * time through a callback chain. doWork loads and sorts the moments into notificationMoments, then
 * posts a runnable that requests the first notification with this worker as listener. Each
 * onNotification call stores the result, advances index and requests the next one. When every
 * moment has a notification, they are posted alone, as an inbox-style group with a summary, or one
 * by one without a summary. notificationMoments, notifications and index are shared state across
 * these callbacks.
 */
package com.briverex.ticker.service.worker

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.MomentNotifications
import com.briverex.ticker.util.ext.sortMoments

/**
 * 异步帮助类，用于更新倒数消息面板
 */
class NotificationWorker @JvmOverloads
constructor(
    val context: Context,
    workerParameters: WorkerParameters
) : BaseWorker(context, workerParameters), MomentNotifications.NotificationListener {

    companion object {
        val KEY_CLEAR_NOTIFICATION = "CLEAR_NOTIFICATION"
    }

    // Set only in doWork, so the runnable and callbacks must run after it.
    private lateinit var notificationMoments: MutableList<Moment>
    private val notifications: MutableList<Notification> = mutableListOf()
    var index = 0
    // Chooses the grouped layout when more than one notification is built; it defaults to true.
    private val foldNotification by PreferenceDelegate(
        "zai3euNgeish",
        true
    )
    private val manager = NotificationManagerCompat.from(context)

    override fun onNotification(notification: Notification) {
        notifications += notification
        index++
        if (index < notificationMoments.size) {
            MomentNotifications.Notifier.createNotification(
                notificationMoments[index],
                false,
                this
            )
        }


        // Fires once, after the last callback: with three moments the sizes match only on the
        // third call.
        if (notifications.size == notificationMoments.size) {
            when {
                notifications.size == 1 -> {
                    // The id comes from the "id" extra as a Long, converted to Int.
                    manager.notify(
                        notifications[0].extras.getLong("id").toInt(),
                        notifications[0]
                    )
                }
                foldNotification -> {
                    val summaryText = String.format(
                        context.getString(R.string.notification_total_moment),
                        notifications.size
                    )
                    val style = NotificationCompat.InboxStyle().setSummaryText(summaryText)
                    // Each inbox line is the "summary" extra of one notification.
                    notifications.forEach { style.addLine(it.extras.getString("summary")) }
                    val builder =
                        NotificationCompat.Builder(
                            context,
                            "CHANNEL_NOTIFICATION_ID"
                        )
                            .setContentTitle(context.getString(R.string.app_name))
                            .setSmallIcon(R.drawable.ic_stat_notify)
                            .setContentText(summaryText)
                            .setStyle(style)
                            .setShowWhen(false)
                            .setOngoing(true)
                            .setAutoCancel(false)
                            .setGroup("com.example.countdown.notification")
                            .setGroupSummary(true)

                    // The summary uses fixed id 99999, the same id that doWork cancels.
                    manager.notify(
                        99999,
                        builder.build()
                    )
                    notifications.forEach {
                        manager.notify(
                            it.extras.getLong("id").toInt(),
                            it
                        )
                    }
                }
                else -> {
                    notifications.forEach {
                        manager.notify(
                            it.extras.getLong("id").toInt(),
                            it
                        )
                    }
                }
            }
        }
    }

    private fun startNotifications(worker: NotificationWorker) {
        LogUtils.d("UPDATING NOTIFICATION SIZE:" + worker.notificationMoments.size)
        worker.notifications.clear()
        // Resetting lets a new run start from the first moment instead of adding to an earlier
        // run's list.
        worker.index = 0
        // index is 0 here, so this asks for the first moment; doWork posts this only when the list
        // is not empty.
        MomentNotifications.Notifier.createNotification(
            notificationMoments[index],
            false,
            this
        )
    }

    private val notificationRunnable: Runnable =
        Runnable {
            startNotifications(this)
        }

    override fun doWork(): Result {
        notificationMoments = MomentRepository.findShowingNotification().toMutableList()
        notificationMoments.sortMoments(
            2
        )
        if (notificationMoments.isNotEmpty()) {
            // The summary is cancelled only when the caller sets the clear flag. When no moments
            // remain, it is always cancelled.
            if (inputData.getBoolean(KEY_CLEAR_NOTIFICATION, false))
                manager.cancel(99999)
            c().post(notificationRunnable)
        } else manager.cancel(99999)
        return Result.success()
    }

}

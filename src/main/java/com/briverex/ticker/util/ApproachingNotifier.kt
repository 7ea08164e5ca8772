package com.briverex.ticker.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.briverex.ticker.R
import com.briverex.ticker.bean.ApproachingTask
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.ApproachingTaskRepository
import com.briverex.ticker.service.AppService
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.targetDateTime
import org.joda.time.DateTime

/**
 * Shows an "approaching" notification for a moment and records it in an ApproachingTask stored
 * under the moment's id.
 */
object ApproachingNotifier {

  private fun showApproachingNotification(context: Context, moment: Moment) {
    // On API 26 and later the notification appears only in an existing channel, so it is made here.
    val builder = NotificationCompat.Builder(context, MomentNotifications.channel(context, "Phiej9me", R.string.channel_approaching))
      .setAutoCancel(true)
      .setContentTitle(
        String.format(context.getString(R.string.event_approaching), moment.name)
      )
      .setSmallIcon(R.drawable.ic_stat_notify)
      .setWhen(System.currentTimeMillis())
      .setShowWhen(true)
      .setContentText(moment.eventDateText())
      // Ignore: AppService marks the task ignored, so the moment is not posted again.
      .addAction(0, context.getString(R.string.ignore), PendingIntentHelper.getService(context, moment.id.toInt(),
        Intent(context, AppService::class.java).setAction("ACTION_IGNORE_COUNTDOWN").putExtra("id", moment.id), PendingIntent.FLAG_UPDATE_CURRENT))
    // Without a note only the one-line date text shows. With a note, the expanded view adds the
    // note on a second line.
    if (!TextUtils.isEmpty(moment.note)) {
      builder.setStyle(
        NotificationCompat.BigTextStyle()
          .bigText(moment.eventDateText() + "\n" + moment.note)
      )
    }

    moment.targetDateTime()
    // For example, moment 4 posts as notification 10000. Posting again with the same id replaces
    // the earlier notification.
    val notManager = NotificationManagerCompat.from(context)
    // Notification id is the moment id shifted by a fixed offset
    notManager.notify((moment.id + 9996).toInt(), builder.build())
  }

  /**
   * Mark alertApproaching with IGNORE style.
   */
  fun ignoreApproaching(moment: Moment) {
    // Throws if the moment has no id. Does nothing when no task exists yet.
    val approachingTask = ApproachingTaskRepository.findById(moment.id!!.toLong())
    if (approachingTask != null) {
      approachingTask.isIgnore = true
      ApproachingTaskRepository.save(approachingTask)
    }
  }

  /**
   * Check if the alertApproaching is exist, if exist, check its alerted boolean,
   * if true, just ignore, or else alert it, and update its lastAlert.
   * if not exist, then create one and mark its firstAlert and lastAlert
   */
  fun alertApproaching(moment: Moment, context: Context) {
    val approachingTask = ApproachingTaskRepository.findById(moment.id!!.toLong())
    // The first call notifies through createApproachingTask. Later calls notify only while
    // isLastAlerted is false, and this method never clears it.
    if (approachingTask == null) {
      val task = createApproachingTask(moment, context)
      task.isLastAlerted = true
      ApproachingTaskRepository.save(task)
    } else if (!approachingTask.isLastAlerted) {
      // The flag is saved before posting, so a throw while posting still leaves it marked.
      approachingTask.isLastAlerted = true
      ApproachingTaskRepository.save(approachingTask)
      showApproachingNotification(context, moment)
    }
  }

  /**
   * Create a approaching task by the moment.
   */
  fun createApproachingTask(moment: Moment, context: Context): ApproachingTask {
    val approachingTask = ApproachingTask()

    approachingTask.isFirstAlerted = true
    // Reusing the moment id lets findById(moment.id) find this task later.
    approachingTask.id = moment.id!!.toLong()
    approachingTask.moment.target = moment
    approachingTask.createAt = DateTime.now()
    // Saved and notified here, so callers receive a task that is already persisted.
    ApproachingTaskRepository.save(approachingTask)
    showApproachingNotification(context, moment)
    return approachingTask
  }
}

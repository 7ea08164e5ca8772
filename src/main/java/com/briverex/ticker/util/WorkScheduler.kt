/*
 * Schedules WorkManager jobs and reports which moments and reminders are pending. The generic
 * helpers enqueue any worker after a delay in milliseconds, either unique by class name or not.
 * The refresh helpers enqueue RefreshWorker once under a fixed name or periodically under its
 * class name, each time replacing earlier work of that name. getApproachingMoments filters active
 * moments, and hasAnyReminders falls back to syncShortcuts, which can clear dynamic shortcuts.
 */
package com.briverex.ticker.util

import android.content.Context
import android.content.pm.ShortcutManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.CalendarEventService
import com.briverex.ticker.db.MomentService
import com.briverex.ticker.repository.ApproachingTaskRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.util.ext.targetDateTime
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

object WorkScheduler {
  fun <T : ListenableWorker> enqueueUniqueOneTime(
    context: Context,
    cls: Class<T>,
    delay: Long = 0
  ) {
    val workManager = WorkManager.getInstance(context)
    val request = OneTimeWorkRequest.Builder(cls).setInitialDelay(delay, TimeUnit.MILLISECONDS)
      .build()
    // REPLACE cancels queued or running work with the same class name, so only the delay from the
    // last call counts.
    workManager.enqueueUniqueWork(
      cls.name, ExistingWorkPolicy.REPLACE, request
    )
  }

  fun <T : ListenableWorker> enqueueOneTime(
    context: Context,
    cls: Class<T>,
    delay: Long = 0
  ) {
    val workManager = WorkManager.getInstance(context)
    val request = OneTimeWorkRequest.Builder(cls).setInitialDelay(delay, TimeUnit.MILLISECONDS)
      .build()
    // No unique name is used, so each call adds another independent request.
    workManager.enqueue(request)
  }

  fun enqueueRefreshWorker(context: Context) {
    val workManager = WorkManager.getInstance(context)
    val request = OneTimeWorkRequestBuilder<RefreshWorker>().build()
    workManager.enqueueUniqueWork(
      "REFRESH_WORKER",
      ExistingWorkPolicy.REPLACE,
      request
    )
  }

  fun enqueuePeriodicRefresh(context: Context) {
    val workManager = WorkManager.getInstance(context)
    val request =
      PeriodicWorkRequestBuilder<RefreshWorker>(15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
        .build()
    workManager.enqueueUniquePeriodicWork(
      RefreshWorker::class.java.name,
      ExistingPeriodicWorkPolicy.REPLACE,
      request
    )
  }

  fun getApproachingMoments(): List<Moment> {
    val approachingIgnored = ApproachingTaskRepository.findIgnored().map { it.moment.target }
    val now = DateTime.now()
    return MomentRepository.findActiveExceptTimeUsage().filter {
      // Paused moments and those whose approaching task was ignored are skipped; the in check
      // relies on Moment equality.
      if (it.pauseAt == null && it !in approachingIgnored) {
        // Days counts whole days, so any target less than one day ahead passes. With now at 11:58,
        // a 12:00 target gives 120 seconds and passes, while an 11:52 target gives -360 and fails.
        val targetDateTime = it.targetDateTime()
        // same day as now and at most 300 below zero on the finer scale
        org.joda.time.Days.daysBetween(now, targetDateTime).days == 0 &&
            org.joda.time.Seconds.secondsBetween(now, targetDateTime).seconds >= -300
      } else {
        false
      }
    }
  }

  fun hasCalendarEvents() = CalendarEventService.count() != 0L
  fun hasNotificationMoments() = MomentService.countShowNotificationMoments() > 0L
  /**
   * Evaluation short-circuits: syncShortcuts, and its clearing of shortcuts, runs only when there
   * are no calendar events and no notification moments.
   */
  fun hasAnyReminders(context: Context) = hasCalendarEvents() || hasNotificationMoments() ||
      syncShortcuts(context)

  fun syncShortcuts(context: Context): Boolean {
    if (PendingIntentHelper.isShortcutSupported().not()) {
      return false
    }
    // When shortcuts are supported but no moment is shown as a shortcut, all dynamic shortcuts are
    // removed and false is returned.
    if (MomentService.countShowShortcutMoments() == 0L) {
      val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!
      shortcutManager.removeAllDynamicShortcuts()
      return false
    }
    return true
  }
}

package com.briverex.ticker.service.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.briverex.ticker.db.CalendarEventService
import com.briverex.ticker.repository.CalendarEventRepository
import com.briverex.ticker.util.CalendarHelper

/**
 * Makes the system calendar follow the stored calendar events: a stored event without a system
 * entry gets one (and keeps its id), the others are written again from their moment.
 */
class CalenderWorker(val context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters) {

    override fun doWork(): Result {
        // Without the permission nothing can be written; the next run tries again.
        if (!CalendarHelper.hasWritePermission(context)) return Result.success()
        CalendarEventService.getAll().forEach { event ->
            if (event.eventId == null) {
                val eventId = CalendarHelper.insertEvent(context, event.moment.target)
                if (eventId != null) {
                    event.eventId = eventId
                    CalendarEventRepository.saveCalendarEvent(event)
                }
            } else {
                CalendarHelper.updateEvent(context, event)
            }
        }
        return Result.success()
    }
}

/*
 * Ties moment operations to the app's other stores and services. rescheduleAll reschedules alerts
 * for upcoming anniversary and birthday moments, and resetMoments wipes moments, alerts and time
 * spans. deleteMoment cancels the moment's notification and calendar event, stops a focus session
 * and overlay tied to it, and repoints widgets that show it. It then archives or soft-deletes the
 * moment, refreshes notifications, drops its alerts and queues uploads.
 */
package com.briverex.ticker.repository

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.db.WidgetService
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.service.worker.sync.UploadWorkScheduler
import com.briverex.ticker.ui.OverlapWindowManager
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.MomentNotifications

object MomentActions  {

    fun saveMoment(moment: Moment) {
        MomentRepository.save(moment)
    }

    fun rescheduleAll() {
        val moments = MomentRepository.findAnniversaryAndBirthday()
        // Only anniversary and birthday moments whose solarDateTime lies strictly after now are
        // rescheduled; past ones are not touched here.
        moments
            .filter { it.solarDateTime.isAfterNow }
            .forEach { moment ->
                val application = Utils.getApp()
                val updated = CountdownFormatter(application).setMoment(moment).getMoment()
                AlertScheduler.reschedule(updated)
            }
    }

    /**
     * Hard reset: clearAllMoments drops every alert and moment row, then all time spans go too,
     * and nothing is queued for upload, unlike deleteMoment.
     */
    fun resetMoments() {
        MomentRepository.clearAllMoments()
        TimeSpanRepository.removeAll()
    }

    /**
     * 删除计时事件，级联业务
     *
     * @param moment 计时事件
     * @param archived 只标记为归档状态
     */
    fun deleteMoment(context: Context, moment: Moment, archived: Boolean = false) {
        LogUtils.i("删除计时：${moment.name}")
        val id = moment.id

        // 移除通知
        MomentNotifications.Notifier.cancelNotification(context, id)

        // 移除日历事件
        if (CalendarEventRepository.isValidEventId(id)) {
            val calendarEvent: CalendarEvent? = CalendarEventRepository.findCalendarEvent(id)
            calendarEvent?.let {
                CalendarHelper.deleteEvent(context, it.eventId)
                CalendarEventRepository.deleteCalendarEventById(id)
            }
        }

        // 中断关联的专注
        val focusMomentId = ClockWork.getInstance().momentId
        // A null moment id never matches, so the !! below only runs once the id is known to equal
        // the focus clock's moment id.
        if (moment.id?.equals(focusMomentId) == true) {
            FocusService.Action.stop(context, moment.id!!)
        }

        // 关闭通知和快捷方式的显示
        moment.isShowNotification = false
        // Both flags change only in memory here; they reach the database through the save inside
        // archive or markDeleted further down.
        moment.isShowShortcut = false

        // 去除悬浮
        val overlapWNM = OverlapWindowManager.getInstance()
        // 如果是悬浮文本的关联
        if (overlapWNM.moment.id == moment.id) {
            overlapWNM.disableOverlay()
        }

        // 清除老挂件
        WidgetService.getAll().forEach { widget: Widget ->
            val mMoment = widget.moment.target
            // findFirstIgnoringId can return null, and the widget is put either way.
            if (mMoment != null && moment == mMoment) {
                // 换成第一个有效的计时
                widget.moment.target = MomentRepository.findFirstIgnoringId(moment.id)
                // The moment is not yet archived or marked deleted at this point, so
                // findFirstIgnoringId's id filter is what keeps the widget from pointing back at
                // it.
                WidgetService.put(widget)
            }
        }

        moment.expiryAction = 0
        if (archived) {
            // 归档
            EventTracker.onMomentArchived(context, moment)
            MomentRepository.archive(moment)
        } else {
            // 不在归档的情况，需要删除关联标签
            val labels: List<Label> = LabelRepository.getLabelsByMomentId(id)
            labels.forEach { it ->
                it.moments.removeById(id)
                // attach ties the label to the box so the edited moments relation is written by
                // the put that follows.
                DBBox.labelBox.attach(it)
                DBBox.labelBox.put(it)
            }

            // 将数据处理为need_update
            MomentRepository.markDeleted(moment)
        }
        // 更新通知
        MomentNotifications.Notifier.updateNotifications(context)

        AlertScheduler.deleteByMomentId(id)
        // The deletion or archiving marked above goes up to the account.
        UploadWorkScheduler(context).enqueueUploads()
    }
}

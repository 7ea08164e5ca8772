/*
 * Draws a ticking countdown widget and keeps its layout matched to its cell size. onUpdate creates
 * or refreshes each placed widget's stored row with a corner radius of 20 and starts
 * RealTimeService, and onDisabled stops that service. When the host reports a new size,
 * onAppWidgetOptionsChanged picks a narrow or wide layoutStyle from the width-to-height ratio,
 * saves the row and drops the id from RealTimeService.activeWidgets. updateText builds the views
 * for a stored row's style and current period. It sends a full update the first time an id enters
 * activeWidgets and partial updates after that.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.MyApplication
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.WidgetRepository
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.absInt
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.widget.base.BaseAppWidgetProvider

class RealTimeWidgetProvider : BaseAppWidgetProvider() {
    override fun getWidgetName() = WidgetType.MEDIUM.name

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetTools.addOrUpdateWidget(context, appWidgetManager, appWidgetIds, WidgetType.MEDIUM) {
            it.bgCornerRadius = 20
        }
        // The service ticks the placed widgets once a second.
        ContextCompat.startForegroundService(context, Intent(context, RealTimeService::class.java))
    }

    /** The last real-time widget is gone: nothing is left to tick. */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        context.stopService(Intent(context, RealTimeService::class.java))
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        // A missing row is built and saved here, so a resize reported before any update still
        // leaves a row with a layoutStyle. An existing row only has its layoutStyle changed.
        val widget = WidgetRepository.findById(appWidgetId)
        // 小部件高度
        val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 1)
        // 小部件宽度
        val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 1)
        // 比例
        val ratio = minWidth.toFloat() / minHeight
        // 更新UI样式
        val widget0 = widget ?: Widget().apply {
            // A new row is keyed by the app widget id, like the rows WidgetTools makes.
            id = appWidgetId.toLong()
            type = WidgetType.MEDIUM
            // As a row made by onUpdate: the first active moment, the provider's radius.
            setMoment(MomentRepository.findFirstActive())
            bgCornerRadius = 20
        }
        // Both sizes default to 1 when absent. A reported height of 0 makes the float division
        // give Infinity, or NaN when both are 0. Both of those fail the comparison below and take
        // the wide style.
        LogUtils.d(ratio)
        // For example, a 250 x 110 cell gives about 2.27 and style 0, which shows the title and
        // date. A 400 x 100 cell gives 4.0 and style 1, which shows only the countdown.
        if (ratio <= 3.8) {
            // 窄屏
            widget0.layoutStyle = 0
        } else {
            // 宽屏
            widget0.layoutStyle = 1
        }
        WidgetRepository.save(widget0)
        // Forgetting the id makes the next updateText send a full update, which starts from the
        // fresh layout instead of merging onto views the old style had hidden or shown.
        RealTimeService.activeWidgets.remove(appWidgetId.toLong())
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    companion object {

        /**
         * 获取所有小部件id
         */
        fun getAllId(context: Context): IntArray {
            // Ids of every placed instance of this provider. The array is empty when none are
            // placed, which is what existsWidget checks.
            val manager = AppWidgetManager.getInstance(context)
            val cn = ComponentName(context, RealTimeWidgetProvider::class.java)
            val appWidgetIds = manager.getAppWidgetIds(cn)
            return appWidgetIds
        }

        /** 是否存在小部件 **/
        fun existsWidget(context: Context): Boolean {
            return getAllId(context).isNotEmpty()
        }

        /**
         * 更新时间
         */
        fun updateText(context: Context, appWidgetManager: AppWidgetManager, widget: Widget) {
            // A row whose moment relation is empty still renders, using the application's default
            // moment.
            val moment = if (widget.moment.target == null) MyApplication.defaultMoment() else widget.moment.target!!
            val widgetId = widget.id.toInt()
            val rv = RemoteViews(context.packageName, R.layout.widget_real_time)
            val ct = CountdownFormatter(context).setMoment(moment)
                .setNowTemplateResource(R.string.count_list_today)
                .setSinceTemplateResource(R.string.count_list_since)
                .setUtilTemplateResource(R.string.count_list_until)
            // 更新时间日期
            if (widget.layoutStyle == 0) {
                // Only style 0 fills and shows the title block; any other style takes the else
                // branch and hides it.
                val date = moment.eventDateText()
                rv.setTextViewText(R.id.tv_title, moment.name)
                rv.setTextViewText(com.example.countdown.R.id.tv_date, date)
                rv.setViewVisibility(R.id.tv_title, View.VISIBLE)
                rv.setViewVisibility(R.id.linear_title, View.VISIBLE)
            } else {
                rv.setViewVisibility(R.id.tv_title, View.GONE)
                rv.setViewVisibility(R.id.linear_title, View.GONE)
            }
            // Each unit of the period has its own row: a zero unit is hidden, and a non-zero one
            // is shown with its value passed through absInt. For example, 0 years, 2 months, 0
            // weeks, 3 days, 4 hours, 0 minutes and 9 seconds shows only the months, days, hours
            // and seconds rows. The seconds row also vanishes on any tick where seconds read 0.
            val period = ct.buildPeriod()
            if (period.years == 0) {
                rv.setViewVisibility(R.id.linear_countdown_years, View.GONE)
            } else {
                rv.setViewVisibility(R.id.linear_countdown_years, View.VISIBLE)
                rv.setTextViewText(R.id.tv_year, period.years.absInt().toString())
            }
            if (period.months == 0) {
                rv.setViewVisibility(R.id.linear_countdown_months, View.GONE)
            } else {
                rv.setViewVisibility(R.id.linear_countdown_months, View.VISIBLE)
                rv.setTextViewText(R.id.tv_month, period.months.absInt().toString())
            }
            if (period.weeks == 0) {
                rv.setViewVisibility(R.id.linear_countdown_weeks, View.GONE)
            } else {
                rv.setViewVisibility(R.id.linear_countdown_weeks, View.VISIBLE)
                rv.setTextViewText(R.id.tv_week, period.weeks.absInt().toString())
            }
            if (period.days == 0) {
                rv.setViewVisibility(R.id.linear_countdown_days, View.GONE)
            } else {
                rv.setViewVisibility(R.id.linear_countdown_days, View.VISIBLE)
                rv.setTextViewText(R.id.tv_days, period.days.absInt().toString())
            }
            if (period.hours == 0) {
                rv.setViewVisibility(R.id.linear_countdown_hours, View.GONE)
            } else {
                rv.setViewVisibility(R.id.linear_countdown_hours, View.VISIBLE)
                rv.setTextViewText(R.id.tv_hours, period.hours.absInt().toString())
            }
            if (period.minutes == 0) {
                rv.setViewVisibility(R.id.linear_countdown_minutes, View.GONE)
            } else {
                rv.setViewVisibility(R.id.linear_countdown_minutes, View.VISIBLE)
                rv.setTextViewText(R.id.tv_minutes, period.minutes.absInt().toString())
            }
            if (period.seconds == 0) {
                rv.setViewVisibility(R.id.linear_countdown_seconds, View.GONE)
            } else {
                rv.setViewVisibility(R.id.linear_countdown_seconds, View.VISIBLE)
                rv.setTextViewText(R.id.tv_secs, period.seconds.absInt().toString())
            }

            // A partial update merges these views into the current layout, so views not touched
            // here keep their state. The host ignores it until the widget had one full update.
            if (RealTimeService.activeWidgets.add(widget.id)) {
                // add is true only when the id was absent, so this branch runs once per id until
                // onAppWidgetOptionsChanged removes it again.
                appWidgetManager.updateAppWidget(widgetId, rv)
            } else {
                appWidgetManager.partiallyUpdateAppWidget(widgetId, rv)
            }

        }
    }
}

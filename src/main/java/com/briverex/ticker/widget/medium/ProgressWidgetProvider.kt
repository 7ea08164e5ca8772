/*
 * Renders a home-screen widget with bars for how much of the current day, week, month and year has
 * passed, plus an optional custom moment for each widget instance. The system callbacks for
 * updates and resizing, and the companion's updateAll, all end in update. update builds a fresh
 * RemoteViews, fills each row through updateValue, applies the stored per-widget styling from
 * ProgressWidgetRepository, then pushes the result to AppWidgetManager. Values are computed from
 * DateTime.now() inside each call, so the widget shows the moment of its last update.
 */
package com.briverex.ticker.widget.medium

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.ui.WidgetBackground
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.setTextColors
import com.briverex.ticker.util.ext.timeProgressPercent
import com.briverex.ticker.widget.WidgetTools

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDate

class ProgressWidgetProvider : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A resize re-renders at once; newOptions is not forwarded because update reads the
        // options back from the manager.
        update(context, appWidgetManager, appWidgetId)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Runs when instances are removed and reports the same event name as onEnabled, tagged
        // with the source name.
        EventTracker.trackEvent(context, "TIME_PROGRESS", EventTracker.sourceName())
    }

    override fun onDisabled(context: Context) {

    }

    override fun onEnabled(context: Context) {
        LogUtils.d("onEnabled")
        // The system calls onEnabled when the first instance of this provider is placed.
        EventTracker.trackEvent(context, "TIME_PROGRESS")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base AppWidgetProvider routes each broadcast to onUpdate, onDeleted, onEnabled and
        // the other callbacks.
        super.onReceive(context, intent)
    }


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // Each instance is rendered separately, since styling and the custom moment are stored per
        // widget id.
        appWidgetIds.forEach { widgetId ->
            update(context, appWidgetManager, widgetId)
        }
    }

    companion object {
        fun existsWidget(context: Context): Boolean {
            // True when at least one instance of this provider is on a home screen.
            return getAllId(context).isNotEmpty()
        }

        fun getAllId(context: Context): IntArray {
            val cn =
                ComponentName(
                    context,
                    ProgressWidgetProvider::class.java
                )
            return AppWidgetManager.getInstance(context).getAppWidgetIds(cn)
        }

        // The bar shows the remaining part, the text shows the elapsed percentage
        private fun updateValue(
            progressId: Int,
            valueId: Int,
            views: RemoteViews,
            weekRemindPercent: Float,
        ) {
            // The value passed in is the remaining fraction, so the bar gets the elapsed share out
            // of 1000; a remaining fraction of 0.25 gives progress 750.
            views.setProgressBar(
                progressId,
                1000,
                (1000 - weekRemindPercent * 1000).roundToInt(),
                false
            )
            // The text shows the remaining fraction as a whole percent, so 0.25 becomes "25%".
            views.setTextViewText(valueId, "%.0f%%".format(weekRemindPercent * 100))

        }

        fun update(
            context: Context,
            widgetManager: AppWidgetManager,
            widgetId: Int,
            newOptions: Bundle? = null
        ) {
            val views = RemoteViews(context.packageName, R.layout.widget_progress)
            val now = DateTime.now()
            // The remaining seconds until tomorrow's local midnight, divided by one day; at 18:00
            // that is 21600 / 86400 = 0.25.
            updateValue(
                R.id.progress_today,
                R.id.tv_today_value,
                views,
                (Interval(now, LocalDate().plusDays(1).toDateTimeAtStartOfDay()).toDuration().standardSeconds / 86400f)
            )
            // Joda numbers Monday as 1 and Sunday as 7, so adding 8 - dayOfWeek days reaches next
            // Monday; on Wednesday (3) that is 5 days ahead.
            updateValue(
                R.id.progress_week,
                R.id.tv_week_value,
                views,
                (Interval(now, now.plusDays(7 - now.dayOfWeek + 1).toLocalDate().toDateTimeAtStartOfDay()).toDuration().standardSeconds / (7 * 86400f))
            )
            // Measuring against the real month span handles months of 28 to 31 days; at noon on
            // day 16 of a 30-day month, 14.5 / 30 ≈ 0.48 remains.
            val monthStart = DateTime(now.year, now.monthOfYear, 1, 0, 0)
            val monthEnd = monthStart.plusMonths(1)
            val monthInterval =
                Interval(monthStart, monthEnd)
            val monthDurationToNow = Interval(now, monthEnd)
            updateValue(
                R.id.progress_month,
                R.id.tv_month_value,
                views,
                monthDurationToNow.toDuration().standardSeconds / monthInterval.toDuration().standardSeconds.toFloat()
            )

            // The year span from local January 1 to the next one, so leap years count 366 days.
            val yearStart = DateTime(now.year, 1, 1, 0, 0)
            val yearEnd = yearStart.plusYears(1)
            val yearInterval =
                Interval(
                    yearStart,
                    yearEnd
                )
            val yearDurationToNow =
                Interval(now, yearEnd)
            updateValue(
                R.id.progress_year,
                R.id.tv_year_value,
                views,
                yearDurationToNow.toDuration().standardSeconds / yearInterval.toDuration().standardSeconds.toFloat()
            )
            // Without a stored record for this id, update returns before updateAppWidget, and the
            // widget keeps its earlier content.
            val ttt = ProgressWidgetRepository.get(widgetId)?:return
            // The custom row is hidden when no moment is linked to this widget.
            if (ttt.moment.isNull) {
                views.setViewVisibility(R.id.layout_custom, View.GONE)
            } else {
                val moment = ttt.moment.target
                views.setViewVisibility(R.id.layout_custom, View.VISIBLE)
                // timeProgressPercent is divided by 100 so the custom row uses the same fraction
                // scale as the rows above.
                updateValue(
                    R.id.progress_custom, R.id.tv_custom_value, views, moment.timeProgressPercent(
                        false
                    ) / 100f
                )
                views.setTextViewText(R.id.tv_custom, moment.name)
            }
            val opt = widgetManager.getAppWidgetOptions(widgetId)
            // A default of 1 lets rendering go on when a key is absent; an explicit 0 ends the
            // update before anything is pushed.
            val minWidth = opt.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 1)
            val minHeight = opt.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 1)
            if (minWidth == 0 || minHeight == 0) return
            // The background bitmap is twice the size read from the options, styled with the
            // stored colour and alpha, and with the corner radius converted from dp.
            val bgDraw = WidgetBackground(
                minWidth * 2, minHeight * 2
            ).apply {
                setBackgroundColor(ttt.backgroundColor)
                setBackgroundAlpha(ttt.backgroundAlpha)
                setCornerRadius(ttt.cornerRadius.dpToPx())
            }
            views.setImageViewBitmap(
                R.id.bg,
                bgDraw.createBitmap()
            )
            // One stored text colour is applied to every label and value in all five rows.
            views.setTextColors(
                listOf(
                    R.id.tv_today, R.id.tv_today_value,
                    R.id.tv_year, R.id.tv_year_value,
                    R.id.tv_month, R.id.tv_month_value,
                    R.id.tv_week, R.id.tv_week_value,
                    R.id.tv_custom, R.id.tv_custom_value,
                ), ttt.textColor
            )
            // Taps on the listed views are wired toward ProgressWidgetConfigActivity for this
            // widget id.
            WidgetTools.attachClickIntent(
                context,
                views,
                widgetId,
                emptyList(),
                listOf(
                    R.id.root,
                    R.id.progress_year,
                    R.id.bg,
                    R.id.progress_month,
                ),
                ProgressWidgetConfigActivity::class.java
            )
            // The RemoteViews object is built fresh on each call, so this push sends the full
            // layout state.
            widgetManager.updateAppWidget(
                widgetId, views
            )
        }

        fun updateAll(context: Context) {
            // Every placed instance of this provider is re-rendered with the current time.
            getAllId(context).forEach { id ->
                update(context, AppWidgetManager.getInstance(context), id)
            }
        }
    }
}

package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.i0_2
import com.briverex.ticker.R
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.ProgressCalculator

/**
 * Implementation of App Widget functionality.
 */

class TimeProgressMiniWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * ids may be null, in which case no stored progress settings are removed, but the event is
     * still logged.
     */
    override fun onDeleted(context: Context, ids: IntArray?) {
        super.onDeleted(context, ids)
        i0_2.l("onDeleted")
        ids?.forEach {
            ProgressWidgetRepository.remove(it)
        }
        EventTracker.logEvent(context, "TIME_PROGRESS_MINI", EventTracker.defaultParams())
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context)
        i0_2.l("onEnabled")
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // The progress text depends on the current minimum width, so the widget is redrawn after a
        // resize.
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }

    companion object {

        /**
         * 获取所有小部件id
         */
        fun getAllId(context: Context): IntArray {
            val manager = AppWidgetManager.getInstance(context)
            val cn = ComponentName(context, TimeProgressMiniWidgetProvider::class.java)
            return manager.getAppWidgetIds(cn)
        }

        /** 是否存在小部件 **/
        fun existsWidget(context: Context): Boolean {
            return getAllId(context).isNotEmpty()
        }

        /**
         * 强制更新一个widget
         * - 小部件样式有修改时调用
         */
        fun update(context: Context, widgetId: Int) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateAppWidget(context, appWidgetManager, widgetId)
        }

        /**
         * 强制更新所有widget
         * - 小部件样式有修改时调用
         */
        fun updateAll(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids =
                appWidgetManager.getAppWidgetIds(ComponentName(context, TimeProgressMiniWidgetProvider::class.java))
            for (appWidgetId in ids) {
                updateAppWidget(context, appWidgetManager, appWidgetId)
            }
        }

        /**
         * 更新进度文本
         */
        fun updateProgressText(context: Context, widgetManager: AppWidgetManager, widgetId: Int) {
            // Returns without drawing when no progress settings are stored for this id.
            val widget = getWidget(widgetId) ?: return
            val views = RemoteViews(context.packageName, R.layout.widget_progress_mini)
            val key = widget.progressType
            // The !! assumes calculateProgress returns an entry for every requested key. A missing
            // entry throws here.
            val value =
                ProgressCalculator.calculateProgress(listOf(key))[key]!!
            updateRemoteViewProgressText(
                value,
                widgetManager.getAppWidgetOptions(widgetId).getInt(
                    AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 1
                ),
                views
            )
            // Only the progress text views change; the rest of the layout is kept as it is.
            widgetManager.partiallyUpdateAppWidget(widgetId, views)
        }

    }
}

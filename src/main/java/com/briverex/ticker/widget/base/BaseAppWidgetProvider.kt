/*
 * Base widget provider that stores each widget's host-reported size on its saved record, cleans up
 * records when widgets are removed, and routes the four "next moment" broadcasts. On a size change
 * it reads the min and max bounds in dp, converts them to pixels and saves them on the record from
 * WidgetService, then asks WidgetTools to redraw. Subclasses supply the name used for the deletion
 * event.
 */
package com.briverex.ticker.widget.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.db.WidgetService
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.ScreenUtils
import com.briverex.ticker.widget.WidgetTools

abstract class BaseAppWidgetProvider : AppWidgetProvider() {


    /**
     * Actions that onReceive passes to WidgetTools.setNextMoment; they are matched by exact
     * string.
     */
    val ACTION_NEXT_MOMENT =
        arrayOf(
            "ACTION_IMAGE_WIDGET_NEXT_MOMENT",
            "ACTION_MINI_WIDGET_NEXT_MOMENT",
            "ACTION_NORMAL_WIDGET_NEXT_MOMENT",
            "ACTION_REAL_TIME_WIDGET_NEXT_MOMENT",
        )

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Keys missing from the options bundle fall back to the defaults given here.
        val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
        val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)

        val maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 1)
        val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0)

        // Only an existing stored record is updated; when get returns null the sizes are dropped,
        // but the widget is still redrawn below.
        WidgetService.get(appWidgetId)?.apply {
            // The host reports sizes in dp, and the record stores them in pixels.
            this.width = ScreenUtils.dpToPx(minWidth)
            this.height = ScreenUtils.dpToPx(minHeight)
            this.maxWidth= ScreenUtils.dpToPx(maxWidth)
            this.maxHeight= ScreenUtils.dpToPx(maxHeight)

            // The record is saved before the redraw is requested.
            WidgetService.put(this)
        }
        WidgetTools.updateWidget(context, appWidgetId, appWidgetManager)
        LogUtils.d("onAppWidgetOptionsChanged,id: $appWidgetId, w-${minWidth},h-${minHeight},maxW-${maxWidth}")
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds?.forEach {
            // Records are keyed by Long, so each Int id is widened.
            WidgetService.remove(it.toLong())
            LogUtils.d("Remove widget,id: $it")
        }
        // One event is tracked per onDeleted call, however many ids it carries.
        EventTracker.trackEvent(context, getWidgetName(), EventTracker.defaultSource())
    }

    abstract fun getWidgetName(): String

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Any other action is left to the base AppWidgetProvider handling above.
        if (intent?.action != null && ACTION_NEXT_MOMENT.contains(intent.action)) {
            WidgetTools.setNextMoment(intent, context!!)
        }
    }
}

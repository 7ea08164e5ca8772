/*
 * Renders a small percentage widget whose background bitmap is drawn from the current progress of
 * a chosen period type or of a bound moment. Each widget id has a ProgressWidget row, created on
 * first lookup by getWidget and removed in onDeleted. updateAppWidget is the full redraw path,
 * reached from onUpdate, resize, update and updateAll. It computes the progress, sets the title
 * and percentage, renders the background into bg through Glide and wires the taps.
 * updateProgressText only rewrites the percentage with a partial update.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.ProgressCalculator
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.bumptech.glide.request.target.AppWidgetTarget
import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.service.AppService
import com.briverex.ticker.ui.drawable.ProgressWidgetBackground
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.ext.adjustBrightness
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.setTextColors
import com.briverex.ticker.util.ext.timeProgressPercent
import com.briverex.ticker.util.ext.withAlpha
import com.briverex.ticker.widget.mini.MiniProgressConfig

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
     * Deleted widgets lose their stored rows; a null array removes nothing, but the event is still
     * logged.
     */
    override fun onDeleted(context: Context, ids: IntArray?) {
        super.onDeleted(context, ids)
        LogUtils.d("onDeleted")
        ids?.forEach {
            ProgressWidgetRepository.remove(it)
        }
        EventTracker.logEvent(context, "TIME_PROGRESS_MINI", EventTracker.defaultParams())
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context)
        LogUtils.d("onEnabled")
    }

    /**
     * A resize changes both the percentage font size and the bitmap size, so the widget is fully
     * redrawn.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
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
            val widget = getWidget(widgetId) ?: return
            val views = RemoteViews(context.packageName, R.layout.widget_progress_mini)
            val key = widget.progressType
            // Type 4 is the bound moment's progress, which the calculator has no entry for.
            val value = if (key == 4) (widget.moment.target?.timeProgressPercent(false) ?: 0).toFloat() / 100 else
                ProgressCalculator.calculateProgress(listOf(key))[key]!!
            // Only tv_value is set on these fresh views, and the partial update merges it in, so
            // the title, background and taps stay as the last full redraw left them. A type 4
            // widget with no moment shows 0%.
            updateRemoteViewProgressText(
                value,
                widgetManager.getAppWidgetOptions(widgetId).getInt(
                    AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 1
                ),
                views
            )
            widgetManager.partiallyUpdateAppWidget(widgetId, views)
        }

    }
}

/**
 * Id 0 yields null and gets no row; any other id returns its stored row or a new default row saved
 * under that id.
 */
internal fun getWidget(widgetId: Int): ProgressWidget? {
    if (widgetId == 0) return null
    return ProgressWidgetRepository.get(widgetId) ?: run {
        val progressWidget = ProgressWidget()
        // Rows are keyed by the app widget id, so later lookups find this one.
        progressWidget.id = widgetId.toLong()
        ProgressWidgetRepository.put(progressWidget)
        progressWidget
    }
}

internal fun updateAppWidget(context: Context, widgetManager: AppWidgetManager, widgetId: Int) {
    val progressWidget = getWidget(widgetId) ?: return
    // Both arrays are indexed by progressType, so the type selects the title text and the default
    // palette color.
    val progressTitles = context.resources.getStringArray(R.array.time_progress_widget_title)
    val colors = context.resources.getIntArray(R.array.time_progress_colors)
    val views = RemoteViews(context.packageName, R.layout.widget_progress_mini)
    val progress: Float =
        // type 4 shows the progress of the bound moment
        if (progressWidget.progressType == 4) {
            val moment = progressWidget.moment.target
            // A type 4 widget whose moment is gone falls back to type 0, saves that and redraws
            // from the top. The second pass takes the calculator branch, so the recursion stops
            // after one level.
            if (moment == null) {
                progressWidget.progressType = 0
                ProgressWidgetRepository.put(progressWidget)
                updateAppWidget(context, widgetManager, widgetId)
                return
            }
            val percent = moment.timeProgressPercent(false).toFloat() / 100
            views.setTextViewText(R.id.tv_title, moment.name)
            percent
        } else {
            val progress =
                ProgressCalculator.calculateProgress(listOf(progressWidget.progressType))[progressWidget.progressType]!!
            views.setTextViewText(R.id.tv_title, progressTitles[progressWidget.progressType])
            progress
        }
    val options = widgetManager.getAppWidgetOptions(widgetId)
    val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 1)
    val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 1)
    // A zero size returns before any update is sent, so the host keeps what the widget showed
    // before.
    if (minWidth == 0 || minHeight == 0) return

    updateRemoteViewProgressText(progress, minWidth, views)
    // The bitmap is drawn at three pixels per reported size unit, so a 110 x 110 widget gets a 330
    // x 330 bitmap.
    var scale = 3
    val widgetWidth = minWidth * scale
    val widgetHeight = minHeight * scale

    val drawable = ProgressWidgetBackground(widgetWidth, widgetHeight)
    // The shade is capped at 0.02 and then remapped. Progress 0.5 gives 0.02. Progress 0.995 gives
    // 0.005, which is below 0.01 and becomes 0.00001. When integer height over width exceeds 2, as
    // 330 / 110 = 3 does, the shade becomes 0.01 unless the first case applied.
    var shade = (1 - progress).coerceAtMost(0.02f)
    shade = when {
        shade < 0.01 -> 0.00001f
        minHeight / minWidth > 2 -> 0.01f
        else -> shade
    }
    // Int.MAX_VALUE, white and transparent all count as no chosen color, so the palette entry for
    // the type is used.
    val backgroundColor =
        if (progressWidget.backgroundColor == Int.MAX_VALUE || progressWidget.backgroundColor == Color.WHITE || progressWidget.backgroundColor == Color.TRANSPARENT) {
            colors[progressWidget.progressType]
        } else {
            progressWidget.backgroundColor
        }
    drawable.apply {
        setBackgroundColor(backgroundColor.withAlpha(50))
        setCornerRadius(dpToPx(progressWidget.cornerRadius))
        // Each redraw picks a stroke width of 0.4 or 0.5.
        setStrokeWidth((4..5).random() / 10f)
        setStrokeAlpha(1.0f)
        setShade(shade)
        setProgress(progress)
        setGradient(backgroundColor.adjustBrightness(0.8f).withAlpha(120), backgroundColor)
        setClipToBounds(true)
    }
    // A negative backgroundAlpha keeps the layout's image alpha, and a textColor of Int.MAX_VALUE
    // keeps the layout's text colors.
    if (progressWidget.backgroundAlpha >= 0) views.setInt(R.id.bg, "setImageAlpha", progressWidget.backgroundAlpha)
    if (progressWidget.textColor != Int.MAX_VALUE) views.setTextColors(listOf(R.id.tv_title, R.id.tv_value), progressWidget.textColor)
    // Glide renders the bitmap asynchronously, and AppWidgetTarget pushes it into this widget's bg
    // when ready. That can happen after the full update below was sent.
    GlideUtils.with(context).asBitmap().load(drawable.build())
        .into(AppWidgetTarget(context, R.id.bg, views, widgetId))
    val intent = Intent().apply {
        action = "ACTION_TIME_PROGRESS_REFRESH"
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        setClass(context, AppService::class.java)
        putExtra("id", widgetId)
        putExtra("from", "widget")
        putExtra("EXTRA_SHOW_FOREGROUND", true)
    }
    val pendingIntent =
        PendingIntentHelper.getService(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    // Tapping the title or the value sends the refresh action with this widget's id to AppService;
    // the background is wired separately below to MiniProgressConfig.
    views.setOnClickPendingIntent(R.id.tv_title, pendingIntent)
    views.setOnClickPendingIntent(R.id.tv_value, pendingIntent)
    WidgetTools.attachClickIntent(
        context, views, widgetId, emptyList(), listOf(
            R.id.bg
        ), MiniProgressConfig::class.java
    )
    // The full update replaces the whole layout, so every text, image and tap set above must
    // already be on these views.
    widgetManager.updateAppWidget(widgetId, views)
}

internal fun updateRemoteViewProgressText(progress: Float, widgetWidth: Int, views: RemoteViews) {
    // %.0f rounds to whole percents: 0.456 becomes 46, and 1.0 becomes 100.
    val percent = String.format("%.0f", progress * 100)
    val percentSpan = SpannableStringBuilder()
    // Widgets narrower than 70 get a 28 dp number and a 14 dp percent sign; wider ones get 42 and
    // 21.
    val fontSize = if (widgetWidth < 70) 28 else 42
    percentSpan.append(
        percent, AbsoluteSizeSpan(fontSize, true), 33
    )
    percentSpan.append("%", AbsoluteSizeSpan(fontSize / 2, true), 33)
    views.setTextViewText(R.id.tv_value, percentSpan)
}

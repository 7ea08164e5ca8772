/*
 * Draws the mini countdown widget. onUpdate runs the base update and then registers the widgets
 * with WidgetTools as MINI, passing a lambda that sets a corner radius of 10 and Int.MAX_VALUE as
 * the background colour. The static update picks one of two layouts from layoutStyle and draws the
 * background bitmaps. It then fills in the moment's title, the absolute day count and a
 * before/after suffix, sets the font size, and makes the texts and backgrounds open
 * MiniWidgetConfig when tapped. Last, it pushes the views to the AppWidgetManager.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.ui.WidgetBackground
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.absInt
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.setTextColors
import com.briverex.ticker.widget.base.BaseAppWidgetProvider
import com.briverex.ticker.widget.mini.MiniWidgetConfig

/**
 * 微型小部件提供者
 *
 * 提供另外一种风格的倒数日小部件
 */
class MiniWidgetProvider : BaseAppWidgetProvider() {

    /**
     * The widget name is the MINI enum constant's name, so it stays in step with the type given to
     * addOrUpdateWidget.
     */
    override fun getWidgetName(): String {
        return WidgetType.MINI.name
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetTools.addOrUpdateWidget(
            context,
            appWidgetManager,
            appWidgetIds,
            WidgetType.MINI,
            {
                // The radius is in dp, because update converts bgCornerRadius with dpToPx before
                // drawing.
                it.bgCornerRadius = 10
                it.bgColor = Int.MAX_VALUE
            }
        )
    }

    companion object {
        fun update(
            context: Context,
            moment: Moment,
            widget: Widget,
            widgetManager: AppWidgetManager
        ) {
            val views: RemoteViews
            // A layoutStyle of 1 picks the plain-colour layout, and every other value falls
            // through to the calendar layout.
            if (widget.layoutStyle == 1) {
                views =
                    RemoteViews(context.packageName, R.layout.widget_mini_pure_color)
                // The plain background is made taller by bgAdditionalHeight, and it is the only
                // one drawn with bgAlpha.
                val background = WidgetBackground(widget.width, widget.height + widget.bgAdditionalHeight).apply {
                    setCornerRadius(widget.bgCornerRadius.dpToPx().toFloat())
                    setColor(widget.bgColor)
                    setAlpha(widget.bgAlpha)
                }
                views.setImageViewBitmap(R.id.bg, background.build())

                // 动态设置文本颜色
                setTextColors(
                    views,
                    listOf(R.id.tv_title, R.id.tv_days, R.id.tv_suffix),
                    widget.textColor
                )
            } else {
                views = RemoteViews(context.packageName, R.layout.widget_mini_calendar)
                // 上方背景
                val cornerRadius = widget.bgCornerRadius.dpToPx().toFloat()
                // The calendar style is split into a 32dp title bar and a lower part. For example,
                // with height 300 and a title bar of 64px, the lower part is 236, so the two add
                // up to widget.height.
                val titleBarHeight = 32.dpToPx()
                val background = WidgetBackground(widget.width, titleBarHeight).apply {
                    setCornerRadii(cornerRadius, 0f)
                    setColor(widget.bgColor)
                    setTitleBar(true)
                }
                views.setImageViewBitmap(R.id.bg_title, background.build())
                // 下方背景
                val backgroundBottom =
                    WidgetBackground(widget.width, widget.height - titleBarHeight).apply {
                        // The lower piece passes the same radius pair in swapped order. It is
                        // always white, whatever bgColor is.
                        setCornerRadii(0f, cornerRadius)
                        setColor(Color.WHITE)
                    }
                views.setImageViewBitmap(R.id.bg_bottom, backgroundBottom.build())
            }

            val counter = CountdownFormatter(context).setMoment(moment)
            // 将数据填充到 RemoteViews 中
            views.setTextViewText(R.id.tv_title, moment.name)
            // The sign picks the suffix and the display drops it. For example, -5 shows "5" with
            // count_days_before, 5 shows "5" with count_days_after, and 0 uses count_days_before.
            val countValue = counter.getCountValue()
            views.setTextViewText(
                R.id.tv_days,
                countValue.absInt().toString()
            )
            val suffix = if (countValue > 0) {
                context.getString(R.string.count_days_after)
            } else {
                context.getString(R.string.count_days_before)
            }
            views.setTextViewText(R.id.tv_suffix, suffix)

            // The widget id must not be null here, or !! throws before any view is pushed.
            val appWidgetId = widget.id!!.toInt()
            // 更新UI
            views.setTextViewTextSize(R.id.tv_days, COMPLEX_UNIT_SP, widget.fontSize.toFloat())

            // Ids from both layouts are listed, so the same call covers the title bar, lower and
            // plain backgrounds in either style.
            WidgetTools.attachClickIntent(
                context, views, appWidgetId, listOf(R.id.tv_title, R.id.tv_days, R.id.tv_suffix),
                listOf(R.id.bg_title, R.id.bg_bottom, R.id.bg),
                MiniWidgetConfig::class.java
            )

            // 通知 AppWidgetManager 更新小部件
            widgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

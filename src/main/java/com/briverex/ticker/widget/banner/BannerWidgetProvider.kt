/*
 * Turns a stored widget and its moment into RemoteViews and pushes them to the launcher. The
 * layout depends on `widget.layoutStyle`. Style 0 draws a locally built rounded, tinted background
 * bitmap under one spanned title text. Style 1 asks Glide to load a background picture into an
 * `AppWidgetTarget` while the text fields are filled at once. `onUpdate` hands registration to
 * `WidgetTools` with the banner type and a default font size, and `BannerWidgetConfig` is the
 * setup screen attached to clicks.
 */
package com.briverex.ticker.widget.banner

import android.appwidget.AppWidgetManager
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.AppWidgetTarget
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.WidgetBackground
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.setTextColors
import com.briverex.ticker.util.transformation.AlphaTransformation
import com.briverex.ticker.util.transformation.BlurTransformation
import com.briverex.ticker.util.transformation.RoundedCornersTransformation
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseAppWidgetProvider

class BannerWidgetProvider : BaseAppWidgetProvider() {

    companion object {

        fun update(context: Context, moment: Moment, widget: Widget, widgetManager: AppWidgetManager) {
            // The stored id is a Long, and AppWidgetManager needs an Int.
            val widgetId = widget.id.toInt()
            // Any style other than 0 or 1 falls through, and nothing is pushed to the launcher.
            when (widget.layoutStyle) {
                0 -> {
                    val views = RemoteViews(context.packageName, R.layout.widget_banner_pure_color)
                    // background
                    val backgroundBuilder = WidgetBackground(widget.width, widget.height + widget.bgAdditionalHeight)
                        .apply {
                            setCornerRadius(dpToPx(widget.bgCornerRadius))
                            setAlpha(widget.bgAlpha)
                            setColor(widget.bgColor)
                        }
                    views.setImageViewBitmap(R.id.bg, backgroundBuilder.build())

                    //title
                    val titleBuilder: SpannableStringBuilder
                    // With at least one active moment, the title is this moment's countdown, with
                    // every part at the widget font size. With none, the title shows the app name
                    // and version instead.
                    if (MomentRepository.countActive() > 0) {
                        titleBuilder = CountdownFormatter(context).setMoment(moment)
                            .setShowPrefix(true)
                            .setSuffixSize(widget.fontSize)
                            .setTimeSize(widget.fontSize)
                            .setTimeUnitSize(widget.fontSize)
                            .setPrefixSize(widget.fontSize)
                            .setDropTime(true)
                            .build()
                        // The note goes on its own line, 2 dp smaller than the title. For example,
                        // a font size of 36 gives a 34 dp note.
                        if (!TextUtils.isEmpty(moment.note)) {
                            titleBuilder.append("\n")
                            titleBuilder.append(
                                moment.note, AbsoluteSizeSpan(widget.fontSize - 2, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        titleBuilder = SpannableStringBuilder(
                            context.getString(R.string.app_name) + "\n" + context.getString(R.string.version_name)
                        )
                        // One size span covers the whole name-and-version text, including the line
                        // break.
                        titleBuilder.setSpan(
                            AbsoluteSizeSpan(widget.fontSize, true), 0, titleBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    views.setTextViewText(R.id.tv_title, titleBuilder)
                    views.setTextColor(R.id.tv_title, widget.textColor)

                    WidgetTools.attachClickIntent(
                        context, views, widgetId, listOf(R.id.tv_title), listOf(R.id.bg), BannerWidgetConfig::class.java
                    )
                    widgetManager.updateAppWidget(widgetId, views)
                }

                1 -> {
                    val views = RemoteViews(context.packageName, R.layout.widget_banner_picture)
                    // background
                    val backgroundUrl = widget.bgImage.takeUnless { it.isNullOrEmpty() } ?: getDisplayImage(moment, context)
                    // The picture is sized to the widget and centre-cropped. The default picture
                    // shows while it loads and also if loading fails.
                    val backgroundRequestBuilder = GlideUtils.with(Utils.getApp()).asBitmap().load(backgroundUrl)
                        .override(widget.width, widget.height)
                        .centerCrop()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture)
                    // A blur radius of 0 skips blurring. Otherwise the blur runs first, so the
                    // rounded-corner clip and the alpha apply to the already blurred image.
                    if (widget.blurRadius == 0) {
                        // `AppWidgetTarget` pushes `views` to this widget id again once the bitmap
                        // is ready, so the load finishes after the synchronous update below.
                        backgroundRequestBuilder.transform(
                            RoundedCornersTransformation(dpToPx(widget.bgCornerRadius), 0),
                            AlphaTransformation(widget.bgAlpha)
                        ).into(
                            AppWidgetTarget(
                                context, R.id.bg, views, widgetId
                            )
                        )
                    } else {
                        backgroundRequestBuilder.transform(
                            BlurTransformation(widget.blurRadius),
                            RoundedCornersTransformation(
                                dpToPx(widget.bgCornerRadius), 0
                            ),
                            AlphaTransformation(widget.bgAlpha)
                        ).into(
                            AppWidgetTarget(
                                context, R.id.bg, views, widgetId
                            )
                        )
                    }
                    // day,date
                    views.setTextViewText(
                        R.id.tv_days, CountdownFormatter(context).setMoment(moment)
                            .setTimeUnitSize(12)
                            .setSuffixSize(12)
                            .setTimeSize(24)
                            .setAppendUnits(true)
                            .setDropTime(true)
                            .build()
                    )
                    // The days text uses fixed sizes (24 for the time, 12 for units and suffix)
                    // and does not follow `widget.fontSize`.
                    views.setTextViewText(com.example.countdown.R.id.tv_date, moment.eventDateText())
                    //title ,note
                    views.setTextViewText(R.id.tv_title, moment.name)
                    //color
                    setTextColors(
                        views,
                        listOf(R.id.tv_days, R.id.tv_title, com.example.countdown.R.id.tv_date, R.id.tv_note),
                        widget.textColor
                    )
                    // GONE rather than INVISIBLE, so an empty note takes up no layout space.
                    if (TextUtils.isEmpty(moment.note)) {
                        views.setViewVisibility(R.id.tv_note, View.GONE)
                    } else {
                        views.setViewVisibility(R.id.tv_note, View.VISIBLE)
                        views.setTextViewText(R.id.tv_note, moment.note)
                    }
                    // The text views and the background are passed as separate click lists, both
                    // tied to the banner config screen.
                    WidgetTools.attachClickIntent(
                        context,
                        views,
                        widgetId,
                        listOf(R.id.tv_title, com.example.countdown.R.id.tv_date, R.id.tv_days, R.id.tv_note),
                        listOf(R.id.bg),
                        BannerWidgetConfig::class.java
                    )
                    widgetManager.updateAppWidget(widgetId, views)
                }
            }
        }
    }

    /**
     * The lambda sets `fontSize` to 18 on the widget that `WidgetTools` passes to it, which
     * differs from the 36 default applied in `BannerWidgetConfig.onSaveWidget`.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetTools.addOrUpdateWidget(context, appWidgetManager, appWidgetIds, WidgetType.BANNER) {
            it.fontSize = 18
        }
        LogUtils.d("onUpdate")
    }

    override fun getWidgetName(): String {
        return WidgetType.BANNER.name
    }
}

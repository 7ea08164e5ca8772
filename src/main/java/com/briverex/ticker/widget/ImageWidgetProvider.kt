/*
 * Renders the small home-screen widget for one moment in one of four layouts, chosen by the stored
 * widget record's layoutStyle. The system calls onUpdate, which hands the ids to WidgetTools with
 * default styling. The companion update builds a RemoteViews for a given moment and widget id and
 * pushes it through AppWidgetManager. Each layout reads colours, corner radius, alpha, sizes and
 * font size from the WidgetRepository record, then draws its background either as a Glide-loaded
 * image or as WidgetBackground bitmaps. Taps lead either to the next moment, when more than one
 * moment is active, or to the SmallWidgetConfig screen for that widget id.
 */
package com.briverex.ticker.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.AppWidgetTarget
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.repository.HuangLiRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.WidgetRepository
import com.briverex.ticker.ui.WidgetBackground
import com.briverex.ticker.ui.drawable.TimeProgressDrawable
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.absInt
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.ext.ColorExt
import com.briverex.ticker.util.ext.anniversaryText
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.toDateString
import com.briverex.ticker.util.ext.setTextColors
import com.briverex.ticker.util.ext.targetDateTime
import com.briverex.ticker.util.ext.timeProgressPercent
import com.briverex.ticker.util.transformation.AlphaTransformation
import com.briverex.ticker.util.transformation.BlurTransformation
import com.briverex.ticker.util.transformation.RoundedCornersTransformation
import com.briverex.ticker.widget.base.BaseAppWidgetProvider
import com.briverex.ticker.widget.small.SmallWidgetConfig
import org.joda.time.Days
import org.joda.time.LocalDate

class ImageWidgetProvider : BaseAppWidgetProvider() {

    /**
     * Identifies this provider by the SMALL widget type's enum name.
     */
    override fun getWidgetName(): String {
        return WidgetType.SMALL.name
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The lambda sets a background colour, a font size of 56 and a corner radius of 20 on the
        // widget record WidgetTools passes in. The layouts below apply the font size in sp and
        // convert the radius from dp.
        WidgetTools.addOrUpdateWidget(context, appWidgetManager, appWidgetIds, WidgetType.SMALL) {
            it.bgColor = Int.MAX_VALUE
            it.fontSize = 56
            it.bgCornerRadius = 20
        }
    }

    companion object {
        /**
         * Builds and pushes the full view for one widget id. It requires a stored record for that
         * id, and a layoutStyle outside 0 to 3 leaves the widget untouched.
         */
        fun update(
            context: Context,
            moment: Moment,
            widgetId: Int,
            appWidgetManager: AppWidgetManager
        ) {
            val widget = WidgetRepository.findById(widgetId)!!

            // Style 0: a picture fills the widget behind the countdown, title and date text.
            if (widget.layoutStyle == 0) {

                val views = RemoteViews(context.packageName, R.layout.widget_small_image)
                // A user-chosen background image takes priority; when it is null or empty, the
                // moment's own display image is loaded instead, so bgImage is typed Any? to hold
                // either.
                var bgImage: Any? = widget.bgImage
                if (widget.bgImage.isNullOrEmpty()) {
                    bgImage = getDisplayImage(moment, context)
                }

                LogUtils.d(widget.bgImage)
                // The bitmap is decoded at the widget's width and at its height plus
                // bgAdditionalHeight. The default picture shows while loading and also when the
                // load fails.
                val imageRequest = GlideUtils.with(Utils.getApp()).asBitmap()
                    .load(bgImage)
                    .override(widget.width, widget.height + widget.bgAdditionalHeight)
                    .error(R.drawable.default_picture)
                    .placeholder(R.drawable.default_picture)

                // Transformations run in the order listed. With a blur radius above zero, the
                // image is blurred first, then clipped to rounded corners, then faded by bgAlpha.
                // A radius of zero or less skips the blur.
                val transformedRequest = if (widget.blurRadius <= 0) {
                    imageRequest.transform(
                        RoundedCornersTransformation(dpToPx(widget.bgCornerRadius), 0),
                        AlphaTransformation(widget.bgAlpha)
                    )
                } else {
                    imageRequest.transform(
                        BlurTransformation(radius = widget.blurRadius),
                        RoundedCornersTransformation(dpToPx(widget.bgCornerRadius), 0),
                        AlphaTransformation(widget.bgAlpha)
                    )
                }

                // AppWidgetTarget puts the finished bitmap into img_moment on this same
                // RemoteViews and updates the widget itself when Glide delivers it. The image can
                // therefore arrive after the text is pushed at the end of this branch.
                transformedRequest.into(
                    AppWidgetTarget(
                        context,
                        R.id.img_moment,
                        views,
                        *intArrayOf(widgetId)
                    )
                )



                // Drop-time and short-unit flags keep the count compact. The suffix is shown only
                // when the target date-time is already in the past.
                val countdown = CountdownFormatter(context)
                    .setMoment(moment)
                    .setTimeSize(36)
                    .setTimeUnitSize(14)
                    .setSuffixSize(14)
                    .setShowSuffix(moment.targetDateTime().isBeforeNow)
                    .setDropTime(true)
                    .setShortUnits(true)
                views.setTextViewText(R.id.tv_days, countdown.build())
                views.setTextViewText(R.id.tv_title, moment.name)

                // For an anniversary, its text goes on a new line just before the first " | "
                // separator, or at the end if there is none: "A | B" becomes "A\n<anniversary> |
                // B".
                val sb = StringBuilder(
                    moment.eventDateText()
                )
                if (moment.isAnniversary) {
                    val anniversaryText = moment.anniversaryText(true)
                    val index = sb.indexOf(" | ")
                    sb.insert(if (index == -1) sb.length else index, "\n$anniversaryText")
                }
                views.setTextViewText(R.id.tv_subtitle, sb)


                views.setTextColor(R.id.tv_title, widget.textColor)
                views.setTextColor(R.id.tv_subtitle, widget.textColor)
                views.setTextColor(R.id.tv_days, widget.textColor)

                // Only time-progress moments get the progress image, a TimeProgressDrawable
                // rendered to a bitmap with its background at half the text colour's alpha. Other
                // types hide the view as GONE, so it takes no space.
                if (moment.type == MomentType.TIME_PROGRESS) {
                    val d = TimeProgressDrawable(200).apply {
                        setProgress(moment.timeProgressPercent(false))
                        setTextColor(widget.textColor)
                        setBgColor(ColorExt.withAlpha(widget.textColor, 0.5f))
                    }
                    views.setBitmap(R.id.progress, "setImageBitmap", d.toBitmap())
                    views.setViewVisibility(R.id.progress, View.VISIBLE)
                } else {
                    views.setViewVisibility(R.id.progress, View.GONE)
                }

                // Tapping the text advances to the next moment only when more than one moment is
                // active. With one or none, these views get no click action here.
                if (MomentRepository.countActive() > 1) {
                    val clickIntent = WidgetTools.getNextMomentIntent(context, widgetId)
                    views.setOnClickPendingIntent(R.id.tv_days, clickIntent)
                    views.setOnClickPendingIntent(R.id.tv_title, clickIntent)
                    views.setOnClickPendingIntent(R.id.tv_subtitle, clickIntent)
                }

                val configIntent = Intent(context, SmallWidgetConfig::class.java)
                configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                // The widget id is the request code, so each widget gets its own PendingIntent.
                // Android matches PendingIntents by intent and request code, not by extras, so
                // with a shared code FLAG_UPDATE_CURRENT would replace one widget's id extra with
                // another's.
                val configPendingIntent = PendingIntent.getActivity(
                    context, widgetId, configIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.img_moment, configPendingIntent)

                // Pushes the text and click actions now; the image is applied separately by the
                // Glide target above.
                appWidgetManager.updateAppWidget(widgetId, views)
            }else if (widget.layoutStyle == 1){
                // Style 1: a plain coloured card with the day count between a prefix and a day
                // unit.
                val views = RemoteViews(context.packageName, R.layout.widget_small_clipboard)

                val countdown = CountdownFormatter(context)
                    .setMoment(moment)
                    .setTimeSize(36)
                    .setTimeUnitSize(14)
                    .setSuffixSize(14)
                    .setShowSuffix(moment.targetDateTime().isBeforeNow)
                    .setDropTime(true)
                    .setShortUnits(true)

                views.setTextViewText(R.id.tv_title, moment.name)
                // getSuffix fills the prefix slot, and the count is shown as an absolute value. A
                // past and a future moment at the same distance show the same number and differ
                // only in this text.
                views.setTextViewText(R.id.tv_prefix, countdown.getSuffix())
                views.setTextViewText(
                    R.id.tv_days, countdown.getCountValue().absInt().toString()
                )
                views.setTextViewTextSize(R.id.tv_days,COMPLEX_UNIT_SP,widget.fontSize.toFloat())
                views.setTextViewText(R.id.tv_suffix,  context.getString(R.string.count_unit_day))

                // The background is a bitmap drawn at the widget's size with the record's corner
                // radius, colour and alpha.
                val widgetBackground = WidgetBackground(widget.width,widget.height)
                widgetBackground.setCornerRadius(dpToPx(widget.bgCornerRadius).toFloat())
                widgetBackground.setBgColor(widget.bgColor)
                widgetBackground.setAlpha(widget.bgAlpha)

                views.setImageViewBitmap(R.id.background,widgetBackground.build())

                // Text views and the background are passed as separate id lists, together with the
                // config activity, for this widget id.
                WidgetTools.attachClickIntent(
                    context, views, widgetId,
                    listOf(R.id.tv_days, R.id.tv_title),
                    listOf(R.id.background),
                    SmallWidgetConfig::class.java
                )

                appWidgetManager.updateAppWidget(widgetId, views)
            } else if (widget.layoutStyle == 2){
                // Style 2: a calendar-page look with a coloured title strip over a white body.
                val views = RemoteViews(context.packageName, R.layout.widget_small_calendar)
                val countdown = CountdownFormatter(context)
                    .setMoment(moment)
                    .setTimeSize(36)
                    .setTimeUnitSize(14)
                    .setSuffixSize(14)
                    .setShowSuffix(moment.targetDateTime().isBeforeNow)
                    .setDropTime(true)
                    .setShortUnits(true)


                val countValue = countdown.getCountValue()
                // The title line is the moment name, a space, then the countdown suffix; the body
                // shows the absolute count at the record's font size.
                views.setTextViewText(
                    R.id.tv_title,
                    StringBuilder(moment.name).append(" ").append(countdown.getSuffix())
                )
                views.setTextViewText(R.id.tv_days, countValue.absInt().toString())
                views.setTextViewTextSize(R.id.tv_days,COMPLEX_UNIT_SP,widget.fontSize.toFloat())

                // The date line is the event date and a middle dot, followed by either the
                // anniversary text (with the event date built without appendNextSolar) or the
                // formatted target date.
                val date = StringBuilder()
                if (moment.isAnniversary) {
                    date.append(
                        moment.eventDateText(
                            appendNextSolar = false
                        )
                    )
                    date.append("·").append(moment.anniversaryText(true))
                } else {
                    date.append(
                        moment.eventDateText()
                    )
                    date.append("·").append(moment.targetDate.toDateString())
                }
                views.setTextViewText(R.id.tv_date, date)

                val radius = dpToPx(widget.bgCornerRadius)
                val titleHeight  = dpToPx(32)
                // The two strips stack to the full widget height: if widget.height is 300 and 32
                // dp converts to 84 px, the bottom strip is 216.
                val bottomHeight = widget.height - titleHeight

                // The title strip takes the record's colour and alpha and is marked top-only for
                // rounding.
                val titleBgWidget = WidgetBackground(widget.width, titleHeight)
                titleBgWidget.setCornerRadii(radius.toFloat(), 0f)
                titleBgWidget.setBgColor(widget.bgColor)
                titleBgWidget.setAlpha(widget.bgAlpha)
                titleBgWidget.setTopOnly(true)
                views.setImageViewBitmap(R.id.bg_title, titleBgWidget.build())

                val bottomBgWidget = WidgetBackground(widget.width, bottomHeight)
                bottomBgWidget.setCornerRadii(0f, radius.toFloat())
                // The body strip is always white with no alpha applied, and its radius is passed
                // as the second corner argument.
                bottomBgWidget.setBgColor(Color.WHITE)
                views.setImageViewBitmap(R.id.bg_bottom, bottomBgWidget.build())
                // Same rule as style 0: next-moment taps only with more than one active moment,
                // here on the count and the title.
                if (MomentRepository.countActive() > 1) {
                    val clickIntent = WidgetTools.getNextMomentIntent(context, widgetId)
                    views.setOnClickPendingIntent(R.id.tv_days, clickIntent)
                    views.setOnClickPendingIntent(R.id.tv_title, clickIntent)
                }
               val configIntent = Intent(context, SmallWidgetConfig::class.java)
                configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                val configPendingIntent = PendingIntent.getActivity(
                    context, widgetId, configIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Both background strips open the config screen for this widget.
                views.setOnClickPendingIntent(R.id.bg_title, configPendingIntent)
                views.setOnClickPendingIntent(R.id.bg_bottom, configPendingIntent)
                appWidgetManager.updateAppWidget(widgetId, views)
            }else if (widget.layoutStyle == 3){
                // Style 3 does not use the moment. It counts days to the coming Saturday and to
                // the next vacation from HuangLiRepository.
                val views = RemoteViews(context.packageName, R.layout.widget_small_holiday)
                val widgetBackground = WidgetBackground(widget.width, widget.height)
                widgetBackground.setCornerRadius(dpToPx(widget.bgCornerRadius).toFloat())
                widgetBackground.setAlpha(widget.bgAlpha)
                widgetBackground.setBgColor(widget.bgColor)
                views.setImageViewBitmap(R.id.bg,widgetBackground.build())

                val pattern = context.getString(R.string.format_mm_dd)
                val today = LocalDate.now()
                // Date of the coming weekend
                var weekend = if (today.dayOfWeek < 6)
                    // Joda numbers Monday as 1 through Sunday as 7. On a Wednesday (3),
                    // withDayOfWeek(6) gives this Saturday, 3 days away. On a Saturday it would
                    // give today and on a Sunday yesterday, so both move on one week, giving 7 and
                    // 6 days.
                    today.withDayOfWeek(6)
                else
                    today.withDayOfWeek(6).plusWeeks(1)
                views.setTextViewText(R.id.tv_weekend_days, Days.daysBetween(today, weekend).days.toString())
                views.setTextViewText(R.id.tv_weekend_date, weekend.toString(pattern));

                // With no upcoming vacation, the vacation views keep whatever text the layout
                // provides.
                val holiday = HuangLiRepository.findNextVacation()
                if (holiday != null) {
                    // weekend is reused to hold the holiday's date; the weekend texts were already
                    // set above.
                    weekend = holiday.localDate
                    val vacation = context.getString(R.string.count_holiday_still, holiday.term)
                    views.setTextViewText(R.id.tv_vacation_name, vacation)
                    views.setTextViewText(R.id.tv_vacation_date, weekend.toString(pattern));
                    views.setTextViewText(
                        R.id.tv_vacation_days, Days.daysBetween(today, weekend).days.toString()
                    )
                }

                // The main text views take the record's text colour; the two unit labels below use
                // it at 0.3 alpha.
                views.setTextColors(
                    listOf(
                        R.id.tv_weekend,
                        R.id.tv_weekend_days,
                        R.id.tv_weekend_date,
                        R.id.tv_vacation_name,
                        R.id.tv_vacation_date,
                        R.id.tv_vacation_days
                    ),
                    widget.textColor
                )
                views.setTextColors(
                    listOf(
                        R.id.tv_weekend_unit,
                        R.id.tv_vacation_unit
                    ),
                    ColorExt.withAlpha(widget.textColor,0.3f)
                )

                // The text list is empty and only bg is passed, so the whole card leads to the
                // config screen.
                WidgetTools.attachClickIntent(
                    context, views, widgetId,
                    listOf(),
                    listOf(R.id.bg),
                    SmallWidgetConfig::class.java
                )

                // Unlike style 0, nothing here loads asynchronously, so this single push shows the
                // finished widget.
                appWidgetManager.updateAppWidget(widgetId, views)
            }


        }
    }
}

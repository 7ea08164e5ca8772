/*
 * Builds and refreshes home-screen widgets from stored Widget rows and the active moments.
 * updateWidget is the hub. It loads the row for an id and picks the moment to show, or a
 * placeholder built from app strings when no moment is active. It then dispatches on the widget
 * type to a provider or to the list builder. addOrUpdateWidget and initWidget create rows before
 * the first redraw, and setNextMoment moves a row to the following moment and redraws it.
 * updateAllWidget first deletes rows whose ids the system no longer reports, then redraws every
 * reported id.
 */
package com.briverex.ticker.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.AppWidgetTarget
import com.briverex.ticker.R
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.WidgetService
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.WidgetRepository
import com.briverex.ticker.service.AppService
import com.briverex.ticker.service.core.config.AppConfig
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.sortMomentsByPreference
import com.briverex.ticker.util.transformation.BlurTransformation
import com.briverex.ticker.util.transformation.ImageResizeTransformation
import com.briverex.ticker.widget.banner.BannerWidgetProvider
import com.briverex.ticker.widget.medium.ProgressWidgetProvider

/**
 * Holds no state of its own; everything it reads lives in WidgetService/WidgetRepository rows,
 * MomentRepository and the default shared preferences.
 */
object WidgetTools {
    /**
     * Glide loads the bitmap asynchronously into AppWidgetTarget, which pushes its own partial
     * update for this id, so the image may arrive after the updateAppWidget call at the end of
     * this method.
     */
    private fun updateBannerWidget(
        context: Context,
        moment: Moment,
        appWidgetId: Int,
        manager: AppWidgetManager
    ) {
        val views = RemoteViews(context.packageName, R.layout.widget_banner)

        //背景
        GlideUtils.with(context)
            .asBitmap().load(getDisplayImage(moment, context))
            .override(250, 250)
            .centerCrop()
            .error(R.drawable.default_picture)
            .placeholder(R.drawable.default_picture)
            .transform(BlurTransformation(5), ImageResizeTransformation(250))
            .into(
                AppWidgetTarget(
                    context,
                    R.id.img_moment, views, *intArrayOf(appWidgetId)
                )
            )

        //内容
        val time = CountdownFormatter(context).setMoment(moment)
            .setSuffixSize(12).setTimeUnitSize(12).setTimeSize(24).setDropTime(true).build()

        views.setTextViewText(R.id.tv_name, moment.name)
        views.setTextViewText(R.id.tv_days, time)
        views.setTextViewText(com.example.countdown.R.id.tv_date, moment.eventDateText())
        // A value of -1 means no colour is applied, so the divider keeps whatever background the
        // layout declares.
        if (moment.imagePrimaryColor != -1) {
            views.setInt(
                R.id.vertical_line,
                "setBackgroundColor",
                moment.imagePrimaryColor
            )
        }
        // TextUtils.isEmpty is true for both null and an empty note, so either case collapses the
        // note view rather than leaving a blank row.
        if (TextUtils.isEmpty(moment.note)) {
            views.setViewVisibility(R.id.tv_note, View.GONE)
        } else {
            views.setViewVisibility(R.id.tv_note, View.VISIBLE)
            views.setTextViewText(R.id.tv_note, moment.note)
        }

        //点击事件
        if (MomentRepository.countActive() > 1) {
            // Only attached when more than one moment is active, since cycling needs somewhere to
            // go; the same PendingIntent is shared by all four text views.
            val nextMomentIntent = nextMomentIntent(
                context, appWidgetId,
                "ACTION_NORMAL_WIDGET_NEXT_MOMENT"
            )
            //点击时间显示文本区，跳到下一个事件
            views.setOnClickPendingIntent(R.id.tv_days, nextMomentIntent)
            views.setOnClickPendingIntent(com.example.countdown.R.id.tv_date, nextMomentIntent)
            views.setOnClickPendingIntent(R.id.tv_name, nextMomentIntent)
            views.setOnClickPendingIntent(R.id.tv_note, nextMomentIntent)
        }

        // updateAppWidget replaces the whole RemoteViews for this id, so every text, visibility
        // and click handler above must already be set.
        manager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Update List Widget
     */
    private fun updateListWidget(context: Context, widget: Widget, manager: AppWidgetManager) {
        // The row id was stored as the Long form of the system widget id in addOrUpdateWidget; the
        // !! throws if a row has no id.
        val appWidgetId = widget.id!!.toInt()
        val views = RemoteViews(context.packageName, R.layout.widget_list)
        views.setInt(R.id.tv_title, "setBackgroundColor", AppConfig.listTitleColor)

        //设置持续时间列表
        val intent = Intent(context, ListWidgetService::class.java)
        intent.putExtra("appWidgetId", appWidgetId)
        // Extras are ignored when Intent equality is checked, so turning the intent into its own
        // data URI makes it differ per appWidgetId; otherwise every list widget could be bound to
        // the same RemoteViewsFactory.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        views.setRemoteAdapter(R.id.list_widget_moment, intent)
        //点击标题打开主页
        val homeIntent = Intent(context, MainActivity::class.java)
        views.setOnClickPendingIntent(
            R.id.tv_title, PendingIntent.getActivity(
                context, 0, homeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        //点击事件打开事件详情
        val detail = Intent(context, MomentActivity::class.java)
        detail.putExtra("appWidgetId", appWidgetId)
        detail.action = "ACTION_LIST_WIDGET_ITEM_CLICK"

        // Row clicks merge each row's fill-in intent into this template at click time, which is
        // why this one PendingIntent is FLAG_MUTABLE while the others are immutable.
        views.setPendingIntentTemplate(
            R.id.list_widget_moment, PendingIntent.getActivity(
                context, 0, detail,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )

        //点击标签按钮，选择标签
        val tagIntent = Intent(context, ListWidgetLabelActivity::class.java)
        // The activity is started from the widget host, outside any task of this app, so it runs
        // in a new task.
        tagIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        tagIntent.action = "ACTION_LIST_WIDGET_TAG_CLICK"
        tagIntent.putExtra("appWidgetId", appWidgetId)
        tagIntent.putExtra("from", "widget")
        // Using appWidgetId as request code keeps a separate PendingIntent per widget, so
        // FLAG_UPDATE_CURRENT does not overwrite another widget's id extra.
        views.setOnClickPendingIntent(
            R.id.list_widget_btn_tag, PendingIntent.getActivity(
                context, appWidgetId, tagIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        //点击排序按钮切换排序
        val sortIntent = Intent(context, AppService::class.java)
        sortIntent.action = "ACTION_LIST_WIDGET_SORT_CLICK"
        sortIntent.putExtra("appWidgetId", appWidgetId)
        sortIntent.putExtra("from", "widget")
        // Request code 0 means every list widget shares this one PendingIntent; the last widget
        // drawn sets the appWidgetId extra it carries.
        views.setOnClickPendingIntent(
            R.id.list_widget_btn_sort,
            PendingIntentHelper.getService(context, 0, sortIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        )

        manager.updateAppWidget(appWidgetId, views)

        // Must follow updateAppWidget so the remote adapter is attached; it makes the list fetch
        // its items again, which picks up a changed sort or moment set.
        manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_widget_moment)
    }

    /**
     * 添加Widget对象到数据库
     * @param type Widget类型
     */
    fun addOrUpdateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        type: WidgetType,
        initWidget: (Widget) -> Unit = {}
    ) {
        // Only ids with no stored row get a new Widget. Existing rows are left as they are, but
        // every id passed in is still redrawn.
        for (appWidgetId in appWidgetIds) {
            if (WidgetService.get(appWidgetId) == null) {
                val widget = Widget()
                // getAppWidgetInfo returns null for an id that is not bound, and the size then
                // stays at the Widget defaults.
                val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
                if (appWidgetInfo != null) {
                    widget.width = appWidgetInfo.minWidth
                    widget.height = appWidgetInfo.minHeight
                    LogUtils.d("widget.width:" + widget.width + " - widget.height:" + widget.height)
                }
                widget.id = appWidgetId.toLong()
                widget.type = type

                // The hook runs before the moment is assigned, so a moment set inside it is
                // replaced on the next line.
                initWidget.invoke(widget)

                // findFirstActive can yield null when nothing is active; updateWidget then shows
                // the app-name placeholder.
                widget.setMoment(MomentRepository.findFirstActive())
                WidgetRepository.save(widget)
            }
            updateWidget(context, appWidgetId, appWidgetManager)
        }
    }

    /**
     * Wires two groups of views for one widget: next-moment taps, attached only when more than one
     * moment is active, and configuration taps that open clazz with the widget id. Both use
     * appWidgetId as request code, so each widget keeps its own extras.
     */
    fun <T : Activity> attachClickIntent(
        context: Context,
        remoteViews: RemoteViews,
        appWidgetId: Int,
        nextMomentClickId: List<Int>,
        configClickId: List<Int>,
        clazz: Class<T>
    ) {
        if (MomentRepository.countActive() > 1) {
            val nextMomentIntent = getNextMomentIntent(context, appWidgetId)
            for (id in nextMomentClickId) {
                remoteViews.setOnClickPendingIntent(id, nextMomentIntent)
            }
        }
        val intent = Intent(context, clazz)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        for (id in configClickId) {
            remoteViews.setOnClickPendingIntent(id, pendingIntent)
        }
    }

    /**
     * 从系统获取所有的AppWidgetIds
     */
    fun getAllAppWidgetIds(context: Context): List<Int> {
        // Queries five providers and returns their ids in the order banner, mini, list, image,
        // real-time. updateAllWidget redraws in this order, and removeInvalidWidgets treats only
        // these ids as valid. TimeProgressMiniWidgetProvider and ProgressWidgetProvider are not
        // queried here.
        val ids = mutableListOf<Int>()
        val manager = AppWidgetManager.getInstance(context)
        val miniIds = manager.getAppWidgetIds(
            ComponentName(
                context,
                MiniWidgetProvider::class.java
            )
        )
        val bannerIds = manager.getAppWidgetIds(
            ComponentName(
                context,
                BannerWidgetProvider::class.java
            )
        )
        val singleWidgetIds = manager.getAppWidgetIds(
            ComponentName(
                context,
                ImageWidgetProvider::class.java
            )
        )
        val listIds = manager.getAppWidgetIds(ComponentName(context, ListWidgetProvider::class.java))
        val realTimeIds = manager.getAppWidgetIds(
            ComponentName(
                context,
                RealTimeWidgetProvider::class.java
            )
        )

        for (appWidgetId in bannerIds) {
            ids.add(appWidgetId)
        }
        for (appWidgetId in miniIds) {
            ids.add(appWidgetId)
        }
        for (appWidgetId in listIds) {
            ids.add(appWidgetId)
        }
        for (appWidgetId in singleWidgetIds) {
            ids.add(appWidgetId)
        }
        // Same effect as the loops above, appending in order.
        ids.addAll(realTimeIds.toList())

        return ids
    }

    /**
     * The intent carries no extras, so one PendingIntent with request code 0 serves every widget.
     */
    fun getMainActivityIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Like nextMomentIntent but with a fixed action and without EXTRA_SHOW_FOREGROUND. The widget
     * id goes into EXTRA_APPWIDGET_ID, which setNextMoment reads, and also under "id".
     */
    fun getNextMomentIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, AppService::class.java)
        intent.action = "ACTION_IMAGE_WIDGET_NEXT_MOMENT"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.putExtra("id", appWidgetId)
        intent.putExtra("from", "widget")
        return PendingIntentHelper.getService(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Handles the configuration-activity path. A missing id finishes the activity without setting
     * a result. Otherwise it creates and draws the row, then returns RESULT_OK with the id. With
     * finishActivity false the result is still set, but the caller keeps the activity open.
     */
    fun initWidget(activity: Activity, type: WidgetType, finishActivity: Boolean = true) {
        val bundle = activity.intent.extras
        var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

        if (bundle != null) {
            appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // 如果没有Widget ID参数，直接关闭本窗口
            activity.finish()
            return
        }

        // Records the widget type name as the tracked event.
        EventTracker.track(activity, type.name)

        // The host sends no APPWIDGET_UPDATE for a widget with a configure activity, so the row
        // is made here.
        addOrUpdateWidget(activity, AppWidgetManager.getInstance(activity), intArrayOf(appWidgetId), type)

        // The host reads this result to learn the configuration succeeded; it has to be set before
        // finish to be delivered.
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        activity.setResult(Activity.RESULT_OK, resultValue)
        if (finishActivity) {
            activity.finish()
        }
    }

    /**
     * 跳转到下一事件
     *
     * @param context     an instance of the Context.
     * @param appWidgetId the id of the home screen Widget.
     */
    fun nextMomentIntent(context: Context, appWidgetId: Int, action: String): PendingIntent {
        // The action takes part in Intent equality, so the same widget id with different actions
        // yields separate PendingIntents even under one request code.
        val intent = Intent()
        intent.action = action
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.setClass(context, AppService::class.java)
        intent.putExtra("id", appWidgetId)
        intent.putExtra("from", "widget")
        // Extra present only on this variant; getNextMomentIntent omits it.
        intent.putExtra("EXTRA_SHOW_FOREGROUND", true)
        return PendingIntentHelper.getService(
            context, appWidgetId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Remove invalid widgets from the database.
     */
    fun removeInvalidWidgets(c: Context) {
        // Computes stored ids minus system ids. Each reported id strikes one match from the
        // database list, and whatever remains is deleted. Example: system [3, 7] and database [3,
        // 5, 7] leave [5], so row 5 is removed.
        val allIds = WidgetTools.getAllAppWidgetIds(c)
        val databaseWidgetIds = WidgetService.getWidgetIds()
        for (removeWidgetId in allIds) {
            if (databaseWidgetIds.contains(removeWidgetId)) {
                // removeAt(indexOf) drops only the first occurrence, so a duplicated stored id
                // leaves its second copy to be deleted.
                databaseWidgetIds.removeAt(databaseWidgetIds.indexOf(removeWidgetId))
            }
        }
        for (invalidId in databaseWidgetIds) {
            LogUtils.d("Remove invalid widget,Id:$invalidId")
            WidgetService.remove(invalidId.toLong())
        }
    }

    fun setNextMoment(intent: Intent, c: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(c)
        // An intent without extras throws here. A missing id reads as 0, and when no row exists
        // for that id the method returns.
        val bundle = intent.extras!!
        val appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
        val widget = WidgetService.get(appWidgetId) ?: return
        // List widgets show many moments, so there is no single moment to advance.
        if (widget.type == WidgetType.LIST) {
            return
        }
        val moment = widget.moment.target
        val moments = MomentRepository.findActiveExceptTimeUsage().toMutableList()
        // Sorts in place, so the cycle follows the user's chosen order rather than repository
        // order.
        moments.sortMomentsByPreference(c)
        if (moments.isEmpty()) {
            widget.setMoment(null)
        } else if (moment == null) {
            widget.setMoment(moments[0])
        } else {
            // The index is -1 when the current moment is no longer in the list, and (−1+1) % size
            // then selects the first. With three moments and the current one at index 2, (2+1) % 3
            // = 0 wraps back to the start.
            val index = moments.indexOf(moment)
            widget.setMoment(moments[(index + 1) % moments.size])
        }
        // Saved before redrawing, because updateWidget reads the moment back from the stored row.
        WidgetService.put(widget)
        updateWidget(c, appWidgetId, appWidgetManager)
    }

    /**
     * update the widget of this id.
     *
     * @param context     an instance of the Context.
     * @param appWidgetId the id of the widget to update.
     */
    fun update(context: Context, appWidgetId: Int) {
        // Convenience wrapper that looks up the manager for callers that lack one.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        updateWidget(context, appWidgetId, appWidgetManager)
    }

    /**
     * Update all active widgets
     *
     * @param context an instance of the Context.
     */
    fun updateAllWidget(context: Context) {
        // Stale rows are deleted first; ids with no row are skipped by updateWidget's early
        // return.
        removeInvalidWidgets(context)
        for (appWidgetId in getAllAppWidgetIds(context)) {
            update(context, appWidgetId)
        }
        // These two providers are outside getAllAppWidgetIds and refresh through their own
        // updateAll.
        TimeProgressMiniWidgetProvider.updateAll(context)
        ProgressWidgetProvider.updateAll(context)
    }

    fun updateListWidgetSort(context: Context) {
        //Update Sort Method
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        // The key holds the sort index, which cycles 0 → 1 → 2 → 0. R.array.sort must therefore
        // hold at least three entries for the toast lookup.
        var sortIndex = sharedPreferences.getInt("cohhoRae6shi", 0) + 1
        if (sortIndex > 2) {
            sortIndex = 0
        }
        editor.putInt("cohhoRae6shi", sortIndex).apply()
        val sortMethodList =
            context.resources.getStringArray(R.array.sort)
        Toast.makeText(context, sortMethodList[sortIndex], Toast.LENGTH_SHORT).show()

        // Redraws every widget rather than only list widgets; list contents refresh through
        // notifyAppWidgetViewDataChanged in updateListWidget.
        updateAllWidget(context)
    }

    fun updateWidget(context: Context, appWidgetId: Int, widgetManager: AppWidgetManager) {
        // This blank Moment is only shown in the no-active-moment branch, filled with the app name
        // and version strings.
        var moment = Moment()

        val widget = WidgetService.get(appWidgetId) ?: return

        if (MomentRepository.countActive() < 1) {
            moment.name = context.getString(R.string.app_name)
            moment.note = context.getString(R.string.version_name)
        } else {
            val momentFromWidget = widget.moment
            moment = if (momentFromWidget == null || momentFromWidget.target == null) {
                // Relies on countActive being at least 1 here, so findFirstActive is expected to
                // return a moment; the !! throws otherwise.
                MomentRepository.findFirstActive()!!
            } else {
                momentFromWidget.target!!
            }
        }

        // BANNER rows are drawn by BannerWidgetProvider.update. MEDIUM refreshes only the
        // real-time text, and any other type is not redrawn by this method.
        when (widget.type) {
            WidgetType.MINI -> MiniWidgetProvider.update(context, moment, widget, widgetManager)
            WidgetType.LIST -> updateListWidget(context, widget, widgetManager)
            WidgetType.SMALL -> ImageWidgetProvider.update(
                context,
                moment,
                appWidgetId,
                widgetManager
            )
            WidgetType.BANNER -> BannerWidgetProvider.update(context, moment, widget, widgetManager)
            WidgetType.MEDIUM -> RealTimeWidgetProvider.updateText(context, widgetManager, widget)
            else -> {}
        }
    }
}

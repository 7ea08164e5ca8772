/*
 * Supplies the list widget's rows. onDataSetChanged reloads the active moments from
 * MomentRepository, filters them by the label stored in preferences, sorts them, and caches the
 * list. getCount, getViewAt and getItemId all read that cached list.
 */
package com.briverex.ticker.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.label.LabelManager
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.sortMoments

/**
 * Rows of the list widget: the active moments of the label picked in ListWidgetLabelActivity
 * (pref "yooLieb0Weid"), in the order of the sort button (pref "cohhoRae6shi"). A tap opens the
 * moment: each row fills the moment's id into the list's intent template.
 */
class ListWidgetService : RemoteViewsService() {

    /**
     * Each call builds a fresh factory on the application context.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = MomentsFactory(applicationContext)

    private class MomentsFactory(private val context: Context) : RemoteViewsFactory {
        // Replaced on each onDataSetChanged; it stays empty until the first load.
        private var moments: List<Moment> = emptyList()

        override fun onCreate() {}

        override fun onDataSetChanged() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // With no stored label, the ALL_ID default keeps every moment.
            val labelId = preferences.getLong("yooLieb0Weid", LabelManager.ALL_ID)
            // A moment passes the filter if any of its labels has the chosen id.
            moments = MomentRepository.findActiveExceptTimeUsage()
                .filter { labelId == LabelManager.ALL_ID || it.labels.any { label -> label.id == labelId } }
                .toMutableList()
                .apply { sortMoments(preferences.getInt("cohhoRae6shi", 0)) }
        }

        override fun onDestroy() {}

        override fun getCount(): Int = moments.size

        override fun getViewAt(position: Int): RemoteViews {
            val moment = moments[position]
            val views = RemoteViews(context.packageName, R.layout.widget_list_item)
            views.setTextViewText(R.id.tv_name, moment.name)
            views.setTextViewText(
                R.id.tv_days,
                CountdownFormatter(context).setMoment(moment).setDropTime(true).setShortUnits(true).build()
            )
            // The "id" extra is merged into the list's click template, so the tap knows which
            // moment to open.
            views.setOnClickFillInIntent(R.id.list_item, Intent().putExtra("id", moment.id))
            return views
        }

        // Returning null lets the host use its default loading row.
        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        // The item id is the moment's id, which matches hasStableIds returning true.
        override fun getItemId(position: Int): Long = moments[position].id

        override fun hasStableIds(): Boolean = true
    }
}

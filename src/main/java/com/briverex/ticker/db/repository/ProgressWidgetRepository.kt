package com.briverex.ticker.db.repository

import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.db.DBBox

/**
 * Progress widget settings, one row per app widget: the row id is the appWidgetId.
 */
object ProgressWidgetRepository {

    private val box = DBBox.progressWidgetBox

    fun get(widgetId: Int): ProgressWidget? = box.get(widgetId.toLong())

    fun put(progressWidget: ProgressWidget) {
        box.put(progressWidget)
    }

    fun remove(widgetId: Int) {
        box.remove(widgetId.toLong())
    }
}

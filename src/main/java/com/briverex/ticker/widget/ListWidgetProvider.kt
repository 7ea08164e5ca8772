/*
 * Provider of the list widget; it reports the LIST type and forwards updates to WidgetTools.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseAppWidgetProvider

/** The list widget: the moments of one label, see [ListWidgetService]. */
class ListWidgetProvider : BaseAppWidgetProvider() {

    override fun getWidgetName(): String = WidgetType.LIST.name

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The base provider's update runs first, then the ids are handed on with WidgetType.LIST.
        WidgetTools.addOrUpdateWidget(context, appWidgetManager, appWidgetIds, WidgetType.LIST)
    }
}

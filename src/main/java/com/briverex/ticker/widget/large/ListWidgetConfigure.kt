/*
 * Configuration activity for list widgets, which hands all setup to WidgetTools.initWidget with
 * the LIST widget type.
 */
package com.briverex.ticker.widget.large

import android.app.Activity
import android.os.Bundle

import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.WidgetTools

class ListWidgetConfigure : Activity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WidgetTools.initWidget(this@ListWidgetConfigure,WidgetType.LIST)
    }
}

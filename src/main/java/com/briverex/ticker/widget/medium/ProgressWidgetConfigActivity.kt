/*
 * Configures medium progress widgets by offering a single layout style. When a widget is saved, it
 * fills in default colours and alpha, stores the widget, then refreshes every progress widget.
 * BaseProgressWidgetConfig consumes the style list, the widget type and the init and save hooks.
 */
package com.briverex.ticker.widget.medium

import android.graphics.Color

import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.widget.base.BaseProgressWidgetConfig
import com.briverex.ticker.widget.base.ProgressLayoutStyleConfig

class ProgressWidgetConfigActivity: BaseProgressWidgetConfig() {

    /**
     * The array is read lazily, once the activity's resources are available; the style uses its
     * first entry.
     */
    private val title by lazy {
        resources.getStringArray(R.array.small_widget_styles)
    }


    private val mini by lazy {
        // The only style offered; it switches on every content flag and passes 0..20 as
        // exampleRange.
        ProgressLayoutStyleConfig(
            R.drawable.preview_small_widget_image,
            title[0],
            0,
            withImage = true,
            withTime = true,
            withDescribe = true,
            withDate = true,
            withProgress = true,
            exampleRange = 0..20
        )
    }


    override fun buildAvailableConfigs(): List<ProgressLayoutStyleConfig> = listOf(
        mini
    )

    override fun getWidgetType(): WidgetType = WidgetType.MEDIUM

    override fun onInitWidget(widget: ProgressWidget) {
        super.onInitWidget(widget)
    }

    override fun onSaveWidget(widget: ProgressWidget) {
        super.onSaveWidget(widget)
        // Fall back to default colours when none were chosen
        if(widget.backgroundColor == 0||widget.backgroundColor == 0x7FFFFFFF){
            if (widget.textColor == 0 || widget.textColor == 0x7FFFFFFF) widget.textColor = Color.WHITE
            widget.backgroundColor = Color.BLACK
        }
        // -1 marks an unchosen alpha, which becomes 127, about half of 0–255.
        if(widget.backgroundAlpha == -1){
            widget.backgroundAlpha  =128-1
        }
        // This catches an unset text colour when a background was chosen.
        if (widget.textColor==0 || widget.textColor==0x7FFFFFFF){
            widget.textColor = Color.WHITE
        }

        // The widget is stored before all progress widgets are refreshed.
        ProgressWidgetRepository.put(widget)

        ProgressWidgetProvider.updateAll(Utils.getApp())
    }
}

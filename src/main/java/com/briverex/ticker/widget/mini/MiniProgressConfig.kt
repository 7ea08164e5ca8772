/*
 * Defines the mini progress widget's settings screen, which offers a single layout style and
 * handles saving. The style's title is the first entry of the small-widget style string array. On
 * save, the base class handles the widget first, then the widget is stored in the repository, its
 * home-screen instance is redrawn, and an event is logged.
 */
package com.briverex.ticker.widget.mini

import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.widget.TimeProgressMiniWidgetProvider
import com.briverex.ticker.widget.base.BaseProgressWidgetConfig
import com.briverex.ticker.widget.base.ProgressLayoutStyleConfig

class MiniProgressConfig : BaseProgressWidgetConfig() {

    private val title by lazy { resources.getStringArray(R.array.small_widget_styles) }

    /**
     * Style index 0 allows a background image, opacity changes and font sizes from 0 to 40.
     */
    private val mini by lazy {
        ProgressLayoutStyleConfig(
            R.drawable.preview_small_widget_image,
            title[0], 0, isSupportBgImage = true,
            isSupportOpacity = true,
            isSupportFontSize = true, fontSizeRange = 0..40
        )
    }

    override fun buildAvailableConfigs(): List<ProgressLayoutStyleConfig> = listOf(
        mini
    )

    override fun getWidgetType() = WidgetType.MINI


    override fun onSaveWidget(widget: ProgressWidget) {
        super.onSaveWidget(widget)
        ProgressWidgetRepository.put(widget)
        // The provider takes an Int ID, so the widget's ID is converted before the redraw.
        TimeProgressMiniWidgetProvider.update(
            Utils.getApp(), widget.id.toInt()
        )

        // The widget's progress type is logged as its string form under "category".
        EventTracker.onEvent(
            this, "TIME_PROGRESS_MINI",
            additionalData = mapOf(
                "category" to widget.progressType.toString()
            )
        )


    }

}

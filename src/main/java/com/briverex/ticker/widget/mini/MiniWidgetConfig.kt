/*
 * Defines the mini moment widget's settings screen, which offers two layout styles, 0 and 1. Each
 * style's title is taken by position from the mini_widget_styles array. On save, the base handling
 * runs first and then defaults are filled in. A background colour of Integer.MAX_VALUE is replaced
 * per style, and a font size of -1 becomes 36.
 */
package com.briverex.ticker.widget.mini

import android.graphics.Color
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseMomentWidgetConfig
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig

open class MiniWidgetConfig : BaseMomentWidgetConfig() {

    override fun buildAvailableConfigs(): List<WidgetLayoutStyleConfig> {
        // The array must have at least two entries, or reading t[1] throws.
        val t = resources.getStringArray(R.array.mini_widget_styles)

        // The two styles share their options except that style 1 also supports K mode and vertical
        // padding; both allow font sizes from 18 to 56.
        return listOf(
            WidgetLayoutStyleConfig(
                R.drawable.preview_mini_widget_calendar, t[0], 0,
                isSupportTitle = true,
                isSupportDate = true,
                isSupportWeekday = true,
                isSupportAlign = true,
                isSupportBgColor = true,
                fontSizeRange = 18..56
            ),
            WidgetLayoutStyleConfig(
                R.drawable.preview_mini_widget_pure, t[1], 1,
                isSupportTitle = true, isSupportKMode = true,
                isSupportDate = true,
                isSupportWeekday = true,
                isSupportPaddingY = true,
                isSupportAlign = true,
                isSupportBgColor = true,
                fontSizeRange = 18..56,
            )
        )
    }

    override fun getWidgetType() = WidgetType.MINI

    override fun onSaveWidget(widget: Widget) {
        super.onSaveWidget(widget)

        // Replace an unset background colour with the style's default colour
        when (widget.layoutStyle) {
            // For example, style 0 saved with bgColor MAX_VALUE gets #FFFF7474, while an already
            // chosen colour stays. Any style other than 0 or 1 keeps MAX_VALUE.
            0 -> {
                if (widget.bgColor == Integer.MAX_VALUE) {
                    widget.bgColor = (Color.parseColor("#FFFF7474"))
                }
            }

            1 -> {
                if (widget.bgColor == Integer.MAX_VALUE) {
                    widget.bgColor = (Color.parseColor("#FF5597FF"))
                }
            }
        }


        // The default of 36 lies inside the 18..56 range of both styles.
        if (widget.fontSize == -1)
            widget.fontSize = (36)
    }

}

/*
 * Supplies the banner widget's setup screen with its two layout styles and fills in defaults when
 * a widget is saved. Style indices 0 and 1 here must match the `layoutStyle` branches that
 * `BannerWidgetProvider.update` renders. Saving first runs the base class logic and then replaces
 * the sentinel values that mean "unset".
 */
package com.briverex.ticker.widget.banner

import androidx.core.content.ContextCompat

import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseMomentWidgetConfig
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig

open class BannerWidgetConfig : BaseMomentWidgetConfig() {
    override fun getWidgetType(): WidgetType {
        return WidgetType.BANNER
    }

    override fun buildAvailableConfigs(): List<WidgetLayoutStyleConfig> {
        // Style names come from a string array by position, so the array needs at least two
        // entries in this order.
        val layoutStyles = resources.getStringArray(R.array.banner_widget_styles)
        val configPureColor = WidgetLayoutStyleConfig(
            R.drawable.preview_widget_banner_pure_color,
            layoutStyles[0],
            layoutStyleIndex = 0,
            enableTextStyle = true,
            enableTextSize = true,
            enableTextColor = true,
            isCornerConfigurable = true,
            enableShadow = true,
            enablePadding = true,
            enableBlurRadius = true,
            fontSizeRange = 14..56
        )
        // The picture style lets the user pick a background colour and image instead of a text
        // colour. Padding is off and no font size range is given.
        val configUpcomingList = WidgetLayoutStyleConfig(
            R.drawable.preview_widget_banner_picture,
            layoutStyles[1],
            layoutStyleIndex = 1,
            enableTextSize = true,
            enableBgColor = true,
            isCornerConfigurable = true,
            enableImage = true,
            enableShadow = true,
            enablePadding = false,
            enableBlurRadius = true,
        )
        return listOf(configPureColor, configUpcomingList)
    }

    /**
     * Int.MAX_VALUE is treated as an unset colour, and only the pure-colour style gets the
     * half-transparent fallback. A font size of -1 becomes 36 for either style.
     */
    override fun onSaveWidget(widget: Widget) {
        super.onSaveWidget(widget)
        if (widget.layoutStyle == 0) {
            if (widget.bgColor == Int.MAX_VALUE) {
                widget.bgColor = ContextCompat.getColor(this, R.color.half_transparent)
            }
        }
        if (widget.fontSize == -1) {
            widget.fontSize = 36
        }
    }
}

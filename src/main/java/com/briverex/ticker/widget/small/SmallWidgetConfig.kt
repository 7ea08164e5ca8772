/*
 * Defines the four layout styles offered for the small widget and fills in per-style defaults when
 * a widget is saved. Each style is a lazily built WidgetLayoutStyleConfig whose flags decide which
 * editing options it allows. onInitWidget marks the background colour as unset. onSaveWidget later
 * swaps that marker, and a font size of -1, for style defaults chosen by layoutStyle.
 */
package com.briverex.ticker.widget.small

import android.graphics.Color
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseMomentWidgetConfig
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig

class SmallWidgetConfig : BaseMomentWidgetConfig() {

    override fun getWidgetType() = WidgetType.SMALL

    /**
     * The four configs read indexes 0 to 3, so this array needs at least four entries or first
     * access throws ArrayIndexOutOfBoundsException.
     */
    private val title by lazy { resources.getStringArray(R.array.small_widget_styles) }

    private val imageStyleConfig by lazy {
        WidgetLayoutStyleConfig(
            previewId = R.drawable.preview_small_widget_image,
            title = title[0],
            layoutStyle = 0,
            enabledEditBackgroundImage = true,
            enabledEditTextColor = true,
            enabledEditBackgroundAlpha = true,
            enabledEditTextSize = true,
            enabledEditBorderWidth = true,
            enabledEditBorderRadius = true,
            enabledEditShadow = true,
            textSizeRange = 20..100,
        )
    }

    private val clipboardStyleConfig by lazy {
        WidgetLayoutStyleConfig(
            previewId = R.drawable.preview_small_widget_clipboard,
            title = title[1],
            layoutStyle = 1,
            enabledEditText = true,
            enabledEditBackgroundColor = true,
            enabledEditBackgroundAlpha = true,
            enabledEditBorderRadius = true,
            enabledEditShadow = true,
            textSizeRange = 20..100,
        )
    }

    private val calendarStyleConfig by lazy {
        WidgetLayoutStyleConfig(
            previewId = R.drawable.preview_small_widget_calendar,
            title = title[2],
            layoutStyle = 2,
            enabledEditText = true,
            enabledEditBackgroundColor = true,
            enabledEditBackgroundAlpha = true,
            enabledEditBorderRadius = true,
            enabledEditShadow = true,
            textSizeRange = 20..100,
        )
    }

    /**
     * Unlike the other styles, this one leaves textSizeRange at its default and turns off text and
     * shadow editing.
     */
    private val holidayStyleConfig by lazy {
        WidgetLayoutStyleConfig(
            previewId = R.drawable.preview_small_widget_holiday,
            title = title[3],
            layoutStyle = 3,
            enabledEditText = false,
            enabledEditBackgroundImage = true,
            enabledEditBackgroundColor = true,
            enabledEditBackgroundAlpha = true,
            enabledEditBorderWidth = true,
            enabledEditBorderRadius = true,
            enabledEditShadow = false,
        )
    }

    /**
     * The list order lines up with the layoutStyle values 0 to 3 that onSaveWidget switches on.
     */
    override fun buildAvailableConfigs(): List<WidgetLayoutStyleConfig> {
        return listOf(
            imageStyleConfig,
            clipboardStyleConfig,
            calendarStyleConfig,
            holidayStyleConfig,
        )
    }

    override fun onConfigChanged(config: WidgetLayoutStyleConfig) {
        super.onConfigChanged(config)
        // Only the calendar and clipboard styles reset the slider; the other styles keep whatever
        // the base class set. 32 is the same number onSaveWidget uses as the default font size for
        // these two styles.
        when (config) {
            calendarStyleConfig -> {
                binding.optionFour.seekBar.setProgress(32)
            }

            clipboardStyleConfig -> {
                binding.optionFour.seekBar.setProgress(32)
            }
        }
    }

    override fun onInitWidget(widget: Widget) {
        super.onInitWidget(widget)
        // Int.MAX_VALUE is a placeholder background colour, replaced by a style default on save
        widget.apply { bgColor = Int.MAX_VALUE }
    }

    override fun onSaveWidget(widget: Widget) {
        // The base save runs first, so the defaults below act on the values it leaves.
        super.onSaveWidget(widget)
        widget.run {
            when (layoutStyle) {
                // The image style stores no font size or background colour, so both are forced
                // back to their unset markers, -1 and Int.MAX_VALUE.
                0 -> {
                    fontSize = -1
                    bgColor = Int.MAX_VALUE
                }

                // For example, a clipboard widget saved without choosing a colour still holds
                // Int.MAX_VALUE and gets the fixed colour below, and a fontSize of -1 becomes 32.
                1 -> {
                    if (bgColor == Int.MAX_VALUE) {
                        widget.bgColor = Color.parseColor("#ffffc455")
                    }
                    if (widget.fontSize == -1) {
                        widget.fontSize = 32
                    }
                }

                2 -> {
                    if (bgColor == Int.MAX_VALUE) {
                        widget.bgColor = Color.parseColor("#ffff7474")
                    }
                    if (widget.fontSize == -1) {
                        widget.fontSize = 32
                    }
                }

                // Only when no colour was chosen does this also force white text and alpha 127; a
                // chosen colour keeps the user's text colour and alpha.
                3 -> {
                    if (bgColor == Int.MAX_VALUE) {
                        widget.bgColor = Color.BLACK
                        widget.textColor = Color.WHITE
                        widget.bgAlpha = 127
                    }
                }
            }
        }

    }
}

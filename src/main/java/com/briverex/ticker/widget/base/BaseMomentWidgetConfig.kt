package com.briverex.ticker.widget.base

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.databinding.WidgetSettingsActivityBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.WidgetRepository
import com.briverex.ticker.widget.WidgetTools

/**
 * Settings screen of a moment widget, opened by the host when the widget is placed (and by a tap
 * on its background). It edits the widget's row, keyed by the app widget id: the layout style (a
 * tap on the preview moves to the next one) and the font size. Save stores the row, redraws the
 * widget and answers RESULT_OK with the id.
 */
abstract class BaseMomentWidgetConfig : BaseActivity2() {
    lateinit var binding: WidgetSettingsActivityBinding
    protected lateinit var widget: Widget
    protected var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var configs: List<WidgetLayoutStyleConfig>

    abstract fun getWidgetType(): WidgetType

    abstract fun buildAvailableConfigs(): List<WidgetLayoutStyleConfig>

    /** A new row gets its defaults here. */
    open fun onInitWidget(widget: Widget) {}

    /** Fills what the user left unset, before the row is stored. */
    open fun onSaveWidget(widget: Widget) {}

    open fun onConfigChanged(config: WidgetLayoutStyleConfig) {
        widget.layoutStyle = config.layoutStyle
        binding.layoutStyleConfig = config
        binding.optionFour.seekBar.max = config.fontSizeRange.last
        // An unset size (-1) stays unset, for onSaveWidget to fill in the style's default.
        if (widget.fontSize in config.fontSizeRange) binding.optionFour.seekBar.progress = widget.fontSize
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        // Leaving without saving cancels the placement.
        setResult(Activity.RESULT_CANCELED, resultIntent())
        widget = WidgetRepository.findById(appWidgetId) ?: Widget().apply {
            id = appWidgetId.toLong()
            type = getWidgetType()
            // No colour chosen yet: each screen's onSaveWidget puts its style's default in place.
            bgColor = Int.MAX_VALUE
            setMoment(MomentRepository.findFirstActive())
            onInitWidget(this)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_settings)
        binding.lifecycleOwner = this
        binding.widget = widget
        binding.enabled = true
        configs = buildAvailableConfigs()
        binding.optionFour.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                widget.fontSize = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        onConfigChanged(configs.firstOrNull { it.layoutStyle == widget.layoutStyle } ?: configs.first())
        binding.imgPreview.setOnClickListener {
            val next = configs[(configs.indexOfFirst { it.layoutStyle == widget.layoutStyle } + 1) % configs.size]
            onConfigChanged(next)
        }
        binding.imgClose.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { save() }
    }

    protected fun save() {
        onSaveWidget(widget)
        WidgetRepository.save(widget)
        WidgetTools.update(this, appWidgetId)
        setResult(Activity.RESULT_OK, resultIntent())
        finish()
    }

    private fun resultIntent() = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
}

package com.briverex.ticker.widget.base

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.databinding.WidgetProgressSettingsBinding
import com.briverex.ticker.db.repository.ProgressWidgetRepository

/**
 * Settings screen of a time-progress widget. It edits the widget's ProgressWidget row, keyed by
 * the app widget id (the corner radius row so far); save hands the row to [onSaveWidget], where
 * the screen stores it and redraws, and answers RESULT_OK with the id.
 */
abstract class BaseProgressWidgetConfig : BaseActivity2() {
    lateinit var binding: WidgetProgressSettingsBinding
    protected lateinit var widget: ProgressWidget
    protected var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    abstract fun getWidgetType(): WidgetType

    abstract fun buildAvailableConfigs(): List<ProgressLayoutStyleConfig>

    /** A new row gets its defaults here. */
    open fun onInitWidget(widget: ProgressWidget) {}

    /** Stores the row and redraws the widget. */
    open fun onSaveWidget(widget: ProgressWidget) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        setResult(Activity.RESULT_CANCELED, resultIntent())
        widget = ProgressWidgetRepository.get(appWidgetId) ?: ProgressWidget().apply {
            id = appWidgetId.toLong()
            onInitWidget(this)
        }
        val config = buildAvailableConfigs().first()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_progress_settings)
        binding.lifecycleOwner = this
        binding.progressStyle = config
        binding.title = config.title
        binding.moment = widget.moment.target
        binding.timerBlock.seekBar.max = config.cornerRadiusRange.last
        binding.timerBlock.seekBar.progress = widget.cornerRadius
        binding.timerBlock.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                widget.cornerRadius = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.closeIcon.setOnClickListener { finish() }
        binding.button.setOnClickListener {
            onSaveWidget(widget)
            setResult(Activity.RESULT_OK, resultIntent())
            finish()
        }
    }

    private fun resultIntent() = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
}

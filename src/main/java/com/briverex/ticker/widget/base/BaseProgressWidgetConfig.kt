package com.briverex.ticker.widget.base

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.databinding.WidgetProgressSettingsBinding
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.ui.dialog.MomentPickerDialog
import com.briverex.ticker.widget.TimeProgressMiniWidgetProvider
import com.briverex.ticker.widget.medium.ProgressWidgetProvider

/**
 * Settings screen of a time-progress widget. It edits the widget's ProgressWidget row, keyed by
 * the app widget id: the progress type (today, week, month, year or a moment's progress; the
 * category row shows it), the custom moment, background and text colours, opacity, corner radius,
 * and the refresh switch (kept per widget in the preferences). Save hands the row to
 * [onSaveWidget], where the screen stores it and redraws, and answers RESULT_OK with the id.
 */
abstract class BaseProgressWidgetConfig : BaseActivity2() {
    lateinit var binding: WidgetProgressSettingsBinding
    protected lateinit var widget: ProgressWidget
    protected var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var config: ProgressLayoutStyleConfig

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
        config = buildAvailableConfigs().first()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_progress_settings)
        binding.lifecycleOwner = this
        binding.progressStyle = config
        showProgressType()
        binding.moment = widget.moment.target
        binding.showDivider = isRefreshing(this, appWidgetId)
        // The rows' visibility and the radius bar's length, before the bar shows the radius.
        binding.executePendingBindings()

        binding.playbackBlockAlt.root.setOnClickListener { pickProgressType() }
        binding.playbackBlock.root.setOnClickListener {
            pickMoment(allowEmpty = true) { moment ->
                widget.moment.target = moment
                if (moment != null && config.timeProgressType) widget.progressType = MOMENT_TYPE
                showProgressType()
            }
        }
        binding.toggleBlockAlt.colorSeekBar.color = widget.textColor
        binding.toggleBlockAlt.colorSeekBar.setOnColorChangeListener { _, color -> widget.textColor = color }
        binding.toggleBlock.colorSeekBar.color = widget.backgroundColor
        binding.toggleBlock.colorSeekBar.setOnColorChangeListener { _, color -> widget.backgroundColor = color }
        if (widget.backgroundAlpha >= 0) binding.headerBlock.alphaSeekBar.alphaValue = widget.backgroundAlpha
        binding.headerBlock.alphaSeekBar.setOnAlphaChangeListener { _, alpha -> widget.backgroundAlpha = alpha }
        binding.timerBlock.seekBar.progress = widget.cornerRadius
        binding.timerBlock.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                widget.cornerRadius = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.countdownBlock.toggleSwitch.setOnCheckedChangeListener { _, checked -> binding.showDivider = checked }
        binding.closeIcon.setOnClickListener { finish() }
        binding.button.setOnClickListener {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(KEY_REFRESH + appWidgetId, binding.showDivider == true).apply()
            onSaveWidget(widget)
            setResult(Activity.RESULT_OK, resultIntent())
            finish()
        }
    }

    /** Today, this week, this month, this year, or a moment's progress (which asks for the moment). */
    private fun pickProgressType() {
        AlertDialog.Builder(this)
            .setSingleChoiceItems(R.array.time_progress_widget_title, widget.progressType) { dialog, which ->
                dialog.dismiss()
                if (which == MOMENT_TYPE) {
                    pickMoment(allowEmpty = false) { moment ->
                        widget.moment.target = moment
                        widget.progressType = MOMENT_TYPE
                        showProgressType()
                    }
                } else {
                    widget.progressType = which
                    showProgressType()
                }
            }.show()
    }

    private fun pickMoment(allowEmpty: Boolean, picked: (Moment?) -> Unit) {
        // Only a time-progress moment has a progress (from its start date to its date).
        MomentPickerDialog(this, listOfNotNull(widget.moment.target), type = MomentType.TIME_PROGRESS, allowEmpty = allowEmpty, listener = { moments ->
            if (moments.isNotEmpty() || allowEmpty) picked(moments.firstOrNull())
        }).show()
    }

    private fun showProgressType() {
        binding.title = resources.getStringArray(R.array.time_progress_widget_title)[widget.progressType]
        binding.moment = widget.moment.target
    }

    private fun resultIntent() = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

    companion object {
        private const val MOMENT_TYPE = 4
        private const val KEY_REFRESH = "widget_progress_refresh_"

        fun isRefreshing(context: Context, appWidgetId: Int) =
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_REFRESH + appWidgetId, false)

        /**
         * Brings the progress of the widgets whose refresh switch is on up to now: the mini
         * widget's percentage text, the progress widget whole. The real-time tick calls it.
         */
        fun refresh(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            TimeProgressMiniWidgetProvider.getAllId(context).filter { isRefreshing(context, it) }
                .forEach { TimeProgressMiniWidgetProvider.updateProgressText(context, manager, it) }
            ProgressWidgetProvider.getAllId(context).filter { isRefreshing(context, it) }
                .forEach { ProgressWidgetProvider.update(context, manager, it) }
        }
    }
}

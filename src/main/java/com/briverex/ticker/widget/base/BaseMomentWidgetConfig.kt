package com.briverex.ticker.widget.base

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.databinding.ItemSettingsSeekbarBinding
import com.briverex.ticker.databinding.ItemWidgetPreviewBinding
import com.briverex.ticker.databinding.WidgetSettingsActivityBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.WidgetRepository
import com.briverex.ticker.ui.dialog.ColorPickerDialog
import com.briverex.ticker.ui.dialog.MomentPickerDialog
import com.briverex.ticker.widget.WidgetTools

/**
 * Settings screen of a moment widget, opened by the host when the widget is placed (and by a tap
 * on its background). It edits the widget's row, keyed by the app widget id: the moment, the
 * layout style (from the style list, or a tap on the preview for the next one) and the rows the
 * style offers: background colour or picture, opacity, blur, background height, corner radius,
 * text colour and font size. Save stores the row, redraws the widget and answers RESULT_OK with
 * the id.
 *
 * The binding's field names don't follow the layout's ids: imgPreview is img_close, imgVibrate is
 * img_style_preview, root is the moment row, subtitleText is tv_moment_name.
 */
abstract class BaseMomentWidgetConfig : BaseActivity2() {
    lateinit var binding: WidgetSettingsActivityBinding
    protected lateinit var widget: Widget
    protected var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var configs: List<WidgetLayoutStyleConfig>
    private lateinit var config: WidgetLayoutStyleConfig

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            widget.bgImage = uri.toString()
            showBackground()
        }
    }

    abstract fun getWidgetType(): WidgetType

    abstract fun buildAvailableConfigs(): List<WidgetLayoutStyleConfig>

    /** A new row gets its defaults here. */
    open fun onInitWidget(widget: Widget) {}

    /** Fills what the user left unset, before the row is stored. */
    open fun onSaveWidget(widget: Widget) {}

    open fun onConfigChanged(config: WidgetLayoutStyleConfig) {
        this.config = config
        val fontSize = widget.fontSize
        widget.layoutStyle = config.layoutStyle
        binding.layoutStyleConfig = config
        // The rows' visibility and bar lengths, before the bar is set to this style's range.
        binding.executePendingBindings()
        binding.imgVibrate.setImageResource(config.getPreviewImage())
        binding.optionFour.seekBar.max = config.fontSizeRange.last
        // An unset size (-1) stays unset, for onSaveWidget to fill in the style's default.
        widget.fontSize = fontSize
        if (fontSize in config.fontSizeRange) binding.optionFour.seekBar.progress = fontSize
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
        // The host sends no update to a widget that has a settings screen: its provider is handed
        // the update here, so the row gets the provider's defaults (size, radius, font size).
        // Widgets are reached through the application, as the providers reach them: this screen's
        // context is wrapped for its language and holds an AppWidgetManager of its own.
        val stored = WidgetRepository.findById(appWidgetId)
        if (stored == null) {
            val manager = AppWidgetManager.getInstance(applicationContext)
            manager.getAppWidgetInfo(appWidgetId)?.provider?.let {
                (Class.forName(it.className).getDeclaredConstructor().newInstance() as AppWidgetProvider)
                    .onUpdate(applicationContext, manager, intArrayOf(appWidgetId))
            }
        }
        widget = stored ?: (WidgetRepository.findById(appWidgetId) ?: Widget().apply {
            id = appWidgetId.toLong()
            type = getWidgetType()
            setMoment(MomentRepository.findFirstActive())
        }).apply {
            // No colour chosen yet: each screen's onSaveWidget puts its style's default in place.
            bgColor = Int.MAX_VALUE
            onInitWidget(this)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_settings)
        binding.lifecycleOwner = this
        binding.widget = widget
        binding.enabled = true
        configs = buildAvailableConfigs()
        val styleList = findViewById<LinearLayout>(R.id.layout_style_list)
        for (c in configs) {
            ItemWidgetPreviewBinding.inflate(layoutInflater, styleList, true).apply {
                styleConfig = c
                root.setOnClickListener { onConfigChanged(c) }
            }
        }
        onConfigChanged(configs.firstOrNull { it.layoutStyle == widget.layoutStyle } ?: configs.first())
        binding.imgVibrate.setOnClickListener {
            onConfigChanged(configs[(configs.indexOf(config) + 1) % configs.size])
        }

        binding.subtitleText.text = widget.moment.target?.name
        binding.root.setOnClickListener {
            MomentPickerDialog(this, listOfNotNull(widget.moment.target), listener = { moments ->
                moments.firstOrNull()?.let {
                    widget.setMoment(it)
                    binding.subtitleText.text = it.name
                }
            }).show()
        }
        showBackground()
        binding.colorPicker.root.setOnClickListener { pickBackground() }
        binding.sizePicker.alphaSeekBar.alphaValue = widget.bgAlpha
        binding.sizePicker.alphaSeekBar.setOnAlphaChangeListener { _, alpha -> widget.bgAlpha = alpha }
        binding.bottomBar.colorSeekBar.color = widget.textColor
        binding.bottomBar.colorSeekBar.setOnColorChangeListener { _, color -> widget.textColor = color }
        binding.optionOne.onProgress(widget.blurRadius) { widget.blurRadius = it }
        binding.optionTwo.onProgress(widget.bgAdditionalHeight) { widget.bgAdditionalHeight = it }
        binding.optionThree.onProgress(widget.bgCornerRadius) { widget.bgCornerRadius = it }
        // The font size is never below the style's range.
        binding.optionFour.onProgress(binding.optionFour.seekBar.progress) {
            widget.fontSize = it.coerceAtLeast(config.fontSizeRange.first)
        }

        binding.imgPreview.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { save() }
    }

    /** The background row: a colour where the style has one (a picture too, where it draws one), else a picture. */
    private fun pickBackground() {
        if (!config.backgroundColor) {
            pickPicture.launch("image/*")
            return
        }
        ColorPickerDialog(this).apply {
            setOriginalColor(widget.bgColor)
            setSelectedColor(widget.bgColor)
            setOnColorChangedListener { dialog, color ->
                widget.bgColor = color
                widget.bgImage = ""
                showBackground()
                dialog.dismiss()
            }
            if (config.backgroundImage) setNeutralButton(R.string.picture) { _, _ -> pickPicture.launch("image/*") }
        }.show()
    }

    private fun showBackground() {
        if (widget.bgImage.isNullOrEmpty()) {
            binding.colorPicker.thumbnail.setImageDrawable(null)
            binding.colorPicker.thumbnail.setBackgroundColor(widget.bgColor)
        } else {
            Glide.with(this).load(widget.bgImage).into(binding.colorPicker.thumbnail)
        }
    }

    private fun ItemSettingsSeekbarBinding.onProgress(value: Int, set: (Int) -> Unit) {
        seekBar.progress = value
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                set(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    protected fun save() {
        onSaveWidget(widget)
        WidgetRepository.save(widget)
        WidgetTools.update(applicationContext, appWidgetId)
        setResult(Activity.RESULT_OK, resultIntent())
        finish()
    }

    private fun resultIntent() = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
}

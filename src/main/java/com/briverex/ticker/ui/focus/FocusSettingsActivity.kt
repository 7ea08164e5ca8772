/*
 * Edits one loaded PomoSettings object. The layout binds to it for display and the bars and
 * switches write into it, but only Save stores it, so leaving by the back icon discards the
 * changes.
 */
package com.briverex.ticker.ui.focus

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.databinding.FocusSettingsBinding
import com.briverex.ticker.databinding.ItemSettingsSeekbarBinding

/** The pomodoro settings: work and break lengths, auto-next and vibrate; Save keeps them. */
class FocusSettingsActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<FocusSettingsBinding>(this, R.layout.activity_focus_settings)
        val settings = PomoSettings.load()
        binding.pomoSettings = settings
        binding.executePendingBindings()
        // The rows' progress variable is the top of their bar (minutes less one); the bar sets the minutes.
        bindMinutes(binding.shortBreakRow, settings.pomoTime) { settings.pomoTime = it }
        bindMinutes(binding.longBreakRow, settings.shortBreakTime) { settings.shortBreakTime = it }
        binding.workRow.toggleSwitch.setOnCheckedChangeListener { _, checked -> settings.isAutoNext = checked }
        binding.autoStartRow.toggleSwitch.setOnCheckedChangeListener { _, checked -> settings.vibrate = checked }
        binding.backIcon.setOnClickListener { finish() }
        binding.saveButton.setOnClickListener {
            settings.save()
            finish()
        }
    }

    private fun bindMinutes(row: ItemSettingsSeekbarBinding, minutes: Int, set: (Int) -> Unit) {
        // Zero width with weight 1 lets the bar take the row's leftover width, which needs the row
        // to lay it out in a LinearLayout.
        row.seekBar.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        // Position zero stands for one minute, so 25 minutes sits at 24. The progress is set
        // before the listener is added, so placing the bar writes nothing back.
        row.seekBar.progress = minutes - 1
        row.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every change, by drag or by code, stores progress plus one, so the lowest position
            // is one minute and never zero.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                set(progress + 1)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}

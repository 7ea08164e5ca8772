/*
 * Runs the pomodoro timer on screen. The running time lives in the shared ClockWork session, while
 * the break's end time and the loaded settings live only in this activity. A one-second ticker,
 * active between onResume and onPause, calls tick, which both redraws and detects when a pomodoro
 * or break has run out. play, stop and the pause button also call tick so the display changes at
 * once, and starting and stopping are passed to FocusService.
 */
package com.briverex.ticker.ui.focus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.VibrateUtils
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.databinding.ActivityFocusDetailBinding
import com.briverex.ticker.databinding.PomodoroSettingsBinding
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.ui.focus.history.FocusHistoryActivity
import org.joda.time.DateTimeUtils

/**
 * The timer page of a time-usage moment: play starts a pomodoro, which can be paused and stopped;
 * its end, or Stop, records the time as a time span. A break follows a pomodoro that ran out, and
 * with auto-next the next pomodoro starts after it.
 */
class FocusDetailActivity : BaseActivity2() {

    private val viewModel by viewModels<FocusDetailViewModel>()
    private lateinit var binding: ActivityFocusDetailBinding
    private val clockWork = ClockWork.getInstance()
    private var momentId = -1L
    private var settings = PomoSettings.load()
    /**
     * Wall-clock end of the current break, or -1 when there is none; it is kept only in this
     * instance, so it is lost if the activity is recreated.
     */
    private var breakUntil = -1L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs a tick now and reposts itself every second until onPause removes it.
     */
    private val ticker = object : Runnable {
        override fun run() {
            tick()
            handler.postDelayed(this, 1000L)
        }
    }

    /**
     * True only when the ClockWork session belongs to this screen's moment; a session for another
     * moment leaves this page idle.
     */
    private val isRunningHere: Boolean
        get() = clockWork.isStarted && clockWork.momentId == momentId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_detail)
        momentId = intent.getLongExtra("id", -1)
        viewModel.load(momentId)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.fabAction.setOnClickListener { play() }
        binding.backImage.setOnClickListener {
            // Toggles the shared session between paused and running; the tick then swaps the icon.
            if (clockWork.isPaused) clockWork.resume() else clockWork.pause()
            FocusService.Action.resume(this)
            tick()
        }
        binding.coverImage.setOnClickListener { stop() }
        binding.iconImage.setOnClickListener { showSettingsDialog() }
        binding.editIcon.setOnClickListener { finish() }
        binding.shareIcon.setOnClickListener { FocusHistoryActivity.start(this, momentId) }
    }

    override fun onResume() {
        super.onResume()
        settings = PomoSettings.load()
        ticker.run()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(ticker)
    }

    private fun play() {
        // Records any session still in progress, for any moment and with no length cap, before a
        // new one starts, and drops any break in progress.
        clockWork.finish()
        breakUntil = -1L
        FocusService.Action.start(this, momentId)
        tick()
    }

    private fun stop(maxMillis: Long = Long.MAX_VALUE) {
        // maxMillis caps the recorded span. tick passes the pomodoro length, so a run noticed
        // late, for example after the screen was away, is recorded as 25 minutes rather than its
        // whole elapsed time.
        val span = clockWork.finish(maxMillis)
        FocusService.Action.stop(this, momentId)
        span?.let { Toast.makeText(this, getString(R.string.how_many_minuts, "${it.duration.standardMinutes}"), Toast.LENGTH_SHORT).show() }
        breakUntil = -1L
        tick()
    }

    /** Shows the time left of the pomodoro or the break, and ends either when it runs out. */
    private fun tick() {
        val now = DateTimeUtils.currentTimeMillis()
        val left = when {
            // At 25 minutes with 24:30 elapsed, left is 30,000 ms, shown below as 00:30.
            isRunningHere -> settings.pomoTime * 60_000L - clockWork.elapsedMillis
            breakUntil != -1L -> breakUntil - now
            else -> settings.pomoTime * 60_000L
        }
        if (left <= 0 && isRunningHere) {
            // stop clears breakUntil and redraws, so the break must be set after it. The recursive
            // tick then finds no session here and shows the break countdown.
            stop(settings.pomoTime * 60_000L)
            if (settings.vibrate) VibrateUtils.vibrate(500L)
            breakUntil = now + settings.shortBreakTime * 60_000L
            return tick()
        }
        if (left <= 0 && breakUntil != -1L) {
            breakUntil = -1L
            // Auto-next starts the next pomodoro; otherwise tick redraws the idle full-length
            // time.
            if (settings.isAutoNext) play() else tick()
            return
        }
        binding.titleText.text = "%02d:%02d".format(left / 60_000, left / 1000 % 60)
        binding.groupTop.visibility = if (isRunningHere) View.VISIBLE else View.GONE
        binding.groupBottom.visibility = if (isRunningHere) View.GONE else View.VISIBLE
        binding.backImage.setImageResource(if (clockWork.isPaused) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
    }

    /** The pomodoro length, break length and auto-next, kept on OK. */
    private fun showSettingsDialog() {
        val dialog = PomodoroSettingsBinding.inflate(layoutInflater)
        val edited = PomoSettings.load()
        // Edits a freshly loaded copy, so Cancel leaves the active settings untouched.
        val showValues = {
            dialog.valueView.text = getString(R.string.pomo_duration, edited.pomoTime)
            dialog.titleView.text = getString(R.string.break_duration, edited.shortBreakTime)
        }
        dialog.intervalSlider.apply {
            valueTo = 120f
            valueFrom = 1f
            stepSize = 1f
            value = edited.pomoTime.toFloat()
            addOnChangeListener { _, value, _ -> edited.pomoTime = value.toInt(); showValues() }
        }
        dialog.slider.apply {
            valueTo = 60f
            valueFrom = 1f
            stepSize = 1f
            value = edited.shortBreakTime.toFloat()
            addOnChangeListener { _, value, _ -> edited.shortBreakTime = value.toInt(); showValues() }
        }
        dialog.checkBox.setText(R.string.auto_next_pomo)
        dialog.checkBox.isChecked = edited.isAutoNext
        dialog.checkBox.setOnCheckedChangeListener { _, checked -> edited.isAutoNext = checked }
        showValues()
        AlertDialog.Builder(this)
            .setView(dialog.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                edited.save()
                // Takes effect at once, so a running pomodoro's time left is recomputed from the
                // new length.
                settings = edited
                tick()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        fun start(context: Context, id: Long) {
            context.startActivity(Intent(context, FocusDetailActivity::class.java).putExtra("id", id))
        }
    }
}

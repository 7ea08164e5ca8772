/*
 * Holds the settings as a bindable object apart from their stored copies. load builds a new
 * instance from preferences and save writes one back, so instances share no edits until one is
 * saved and loaded again.
 */
package com.briverex.ticker.ui.focus

import androidx.databinding.BaseObservable
import com.briverex.ticker.BR
import com.briverex.ticker.PreferenceDelegate

/** Pomodoro settings: work and short-break lengths in minutes, auto-next and vibrate-on-stop. */
class PomoSettings : BaseObservable() {
    var pomoTime: Int = 25
        set(value) {
            field = value
            // Tells bound views the value changed; isAutoNext and vibrate send no such notice.
            notifyPropertyChanged(BR.pomoTime)
        }
    var shortBreakTime: Int = 5
        set(value) {
            field = value
            notifyPropertyChanged(BR.shortBreakTime)
        }
    var isAutoNext: Boolean = false
    var vibrate: Boolean = true

    /** Keeps these settings in the default preferences, where [load] reads them. */
    fun save() {
        storedPomoTime = pomoTime
        storedShortBreakTime = shortBreakTime
        storedAutoNext = isAutoNext
        storedVibrate = vibrate
    }

    companion object {
        /**
         * Preference-backed, with the same defaults as the fields above, so the first load gives
         * 25 and 5 minutes.
         */
        private var storedPomoTime by PreferenceDelegate("pomo_time", 25)
        private var storedShortBreakTime by PreferenceDelegate("pomo_short_break_time", 5)
        private var storedAutoNext by PreferenceDelegate("pomo_auto_next", false)
        private var storedVibrate by PreferenceDelegate("pomo_vibrate", true)

        fun load() = PomoSettings().apply {
            pomoTime = storedPomoTime
            shortBreakTime = storedShortBreakTime
            isAutoNext = storedAutoNext
            vibrate = storedVibrate
        }
    }
}

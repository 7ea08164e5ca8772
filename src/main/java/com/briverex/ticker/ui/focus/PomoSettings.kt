package com.briverex.ticker.ui.focus

import androidx.databinding.BaseObservable
import com.briverex.ticker.BR

/** Pomodoro settings: work and short-break lengths in minutes, auto-next and vibrate-on-stop. */
class PomoSettings : BaseObservable() {
    var pomoTime: Int = 25
        set(value) {
            field = value
            notifyPropertyChanged(BR.pomoTime)
        }
    var shortBreakTime: Int = 5
        set(value) {
            field = value
            notifyPropertyChanged(BR.shortBreakTime)
        }
    var isAutoNext: Boolean = false
    var vibrate: Boolean = true
}

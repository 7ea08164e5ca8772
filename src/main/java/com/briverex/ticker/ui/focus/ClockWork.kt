package com.briverex.ticker.ui.focus

import com.briverex.ticker.PreferenceDelegate

/**
 * The focus session in progress: the id of the moment being timed, -1 when none. It is kept in the
 * default preferences, so a session outlives the process and can be resumed by the refresh worker.
 */
class ClockWork private constructor() {

    var momentId: Long by PreferenceDelegate("focus_moment_id", -1L)
        private set

    val isStarted: Boolean
        get() = momentId != -1L

    fun stop() {
        momentId = -1L
    }

    companion object {
        private val instance = ClockWork()

        @JvmStatic
        fun getInstance(): ClockWork = instance
    }
}

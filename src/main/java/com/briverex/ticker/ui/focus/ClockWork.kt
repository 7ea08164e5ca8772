package com.briverex.ticker.ui.focus

import com.blankj.utilcode.util.Utils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.service.core.uitls.UuidGenerator
import com.briverex.ticker.service.worker.sync.UploadWorkScheduler
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.Duration

/**
 * The focus session in progress: the id of the moment being timed, -1 when none. It is kept in the
 * default preferences, so a session outlives the process and can be resumed by the refresh worker.
 */
class ClockWork private constructor() {

    var momentId: Long by PreferenceDelegate("focus_moment_id", -1L)
        private set

    /** When the session began, when its current run began (-1 while paused), and the time run before it. */
    private var startAt: Long by PreferenceDelegate("focus_start_at", 0L)
    private var runningSince: Long by PreferenceDelegate("focus_running_since", -1L)
    private var elapsedBefore: Long by PreferenceDelegate("focus_elapsed_before", 0L)

    val isStarted: Boolean
        get() = momentId != -1L

    val isPaused: Boolean
        get() = runningSince == -1L

    /** The time timed so far, pauses left out. */
    val elapsedMillis: Long
        get() = elapsedBefore + if (isPaused) 0L else DateTimeUtils.currentTimeMillis() - runningSince

    fun start(momentId: Long) {
        startAt = DateTimeUtils.currentTimeMillis()
        runningSince = startAt
        elapsedBefore = 0L
        this.momentId = momentId
    }

    fun pause() {
        elapsedBefore = elapsedMillis
        runningSince = -1L
    }

    fun resume() {
        runningSince = DateTimeUtils.currentTimeMillis()
    }

    /**
     * Ends the session and records it as a time span of its moment, of at most [maxMillis] (a
     * pomodoro's length); null when none was running.
     */
    fun finish(maxMillis: Long = Long.MAX_VALUE): TimeSpan? {
        val moment = if (isStarted) MomentRepository.findById(momentId) else null
        val span = moment?.let {
            TimeSpan().apply {
                uuid = UuidGenerator.generate()
                startAt = DateTime(this@ClockWork.startAt)
                finishAt = DateTime.now()
                duration = Duration.millis(minOf(elapsedMillis, maxMillis))
                this.moment.target = it
            }
        }
        span?.let {
            TimeSpanRepository.save(it)
            UploadWorkScheduler(Utils.getApp()).enqueueUploads()
        }
        stop()
        return span
    }

    fun stop() {
        momentId = -1L
    }

    companion object {
        private val instance = ClockWork()

        @JvmStatic
        fun getInstance(): ClockWork = instance
    }
}

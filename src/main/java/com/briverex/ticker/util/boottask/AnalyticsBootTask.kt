/*
 * Sets up event tracking at startup. It reads the distribution channel and stops early when
 * EventTracker says tracking is not allowed. Otherwise it builds a TrackerConfig and passes it to
 * Tracker.init. When a user is signed in, it then attaches that user's id so later events carry
 * it.
 */
package com.briverex.ticker.util.boottask

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.umeng.analytics.AnalyticsConfig
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.EventTracker
import task.BootTask
import tracking.Tracker
import tracking.TrackerConfig

@StabilityInferred(parameters = 0)
class AnalyticsBootTask : BootTask() {
    override val isEnabled: Boolean get() = true

    override fun run() {
        val channel = AnalyticsConfig.getChannel(context)

        // Nothing is configured past this point when tracking is disallowed, so this task leaves
        // Tracker uninitialised and never sets a user id.
        if (!EventTracker.isTrackingAllowed(context)) return


        val config = TrackerConfig("YOUR_APP_ID", channel)
        config.setRegion(0)
        config.setLogger { message, t ->
            logDebug(
                message,
                t
            )
        }
        config.setAutoTrackEnabled(false)
        config.setAbTestEnabled(false)
        config.setAppName("itime")
        config.setAutoStart(true)
        Tracker.init(context, config)

        if (AccountServiceHolder.currentUser() != null) {
            val uid =
                AccountServiceHolder.currentUser()?.id.toString()
            Tracker.setUserId(uid)
        }
    }

    companion object {
        private fun logDebug(message: String, t: Throwable?) {
            Log.d("DataRangers", message, t)
        }
    }
}

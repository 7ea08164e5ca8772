/*
 * Starts LockScreenService at startup when the stored lock-screen preference, false by default, is
 * set.
 */
package com.briverex.ticker.util.boottask

import androidx.compose.runtime.internal.StabilityInferred
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.ui.lockscreen.LockScreenService
import task.BootTask

@StabilityInferred(parameters = 0)
class LockScreenBootTask : BootTask() {

    override fun run() {
        val lockScreenEnabled by PreferenceDelegate("4oBjx2A9", false)
        if (lockScreenEnabled) {
            LockScreenService.start(context)
        }
    }

}

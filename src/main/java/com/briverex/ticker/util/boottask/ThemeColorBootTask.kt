/*
 * Sets AppConfig.themeColor at startup. In dark mode it uses the fixed black_space_shuttle_2 color
 * and ignores any saved choice. Otherwise it uses the color saved in preferences, falling back to
 * black_space_shuttle.
 */
package com.briverex.ticker.util.boottask

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.service.core.config.AppConfig
import com.briverex.ticker.util.ext.isDarkMode
import task.BootTask

@StabilityInferred(parameters = 0)
class ThemeColorBootTask : BootTask() {
    override val isEnabled: Boolean get() = true

    override fun run() {
        // This is evaluated once per run, so switching between light and dark mode later does not
        // update themeColor from here.
        AppConfig.themeColor = if (context.isDarkMode()) {
            ContextCompat.getColor(
                context,
                R.color.black_space_shuttle_2
            )
        } else {
            PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(
                    "Eij3neis6ma9",
                    ContextCompat.getColor(
                        context,
                        R.color.black_space_shuttle
                    )
                )
        }
    }


}

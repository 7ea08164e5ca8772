/*
 * Initialises FontCache and makes the typeface named in preferences, or futura_book.ttf by
 * default, the current typeface.
 */
package com.briverex.ticker.util.boottask

import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.PreferenceManager
import com.briverex.ticker.util.FontCache
import task.BootTask

@StabilityInferred(parameters = 0)
class FontInitBootTask : BootTask() {
    override val isEnabled: Boolean get() = true

    override fun run() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        FontCache.init(context)
        val themePath =
            preferences.getString("Ab0kiphi", "fonts/futura_book.ttf")
        // FontCache.init must run before getInstance; the !! relies on getString returning the
        // default when the key is absent.
        FontCache.getInstance().currentTypeface =
            FontCache.getInstance().loadTypeface(themePath!!)

    }
}

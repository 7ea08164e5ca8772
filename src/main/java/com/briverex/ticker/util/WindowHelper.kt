package com.briverex.ticker.util

import android.app.Activity
import android.view.WindowManager
import android.widget.TextView

/** Window set-up of the full-screen alert. */
object WindowHelper {
    /** Keeps the screen on while the activity shows. */
    fun setupWindow(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** Draws the text in the numerals font the user chose. */
    fun applyTypeface(activity: Activity, textView: TextView) {
        textView.typeface = FontCache.getInstance().currentTypeface
    }
}

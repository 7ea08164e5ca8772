package com.briverex.ticker.util

import android.content.Context
import android.os.PowerManager
import com.blankj.utilcode.util.SizeUtils
import com.briverex.ticker.util.ext.dpToPx

/** Screen sizes in pixels, and waking the screen for an alert. */
object ScreenUtils {
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)

    fun dpToPx(dp: Int): Int = dp.dpToPx()

    fun spToPx(sp: Float): Int = SizeUtils.sp2px(sp)

    fun getScreenWidth(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

    /** Turns the screen on for ten seconds, so an alert shown over the lock screen is seen. */
    @Suppress("DEPRECATION")
    fun wakeScreen(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "ticker:alert"
        ).acquire(10_000L)
    }
}

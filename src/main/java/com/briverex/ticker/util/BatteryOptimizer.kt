/*
 * Sends the user to the system battery-optimization screens on API 23 and later, and does nothing
 * on older versions. Both entry points first call isIgnoringBatteryOptimizations2 and open a
 * screen only when the exemption is not yet held. requestIgnoreBatteryOptimization asks for the
 * exemption directly for a fixed package string, and falls back to openBatterySettings if starting
 * that screen throws.
 */
package com.briverex.ticker.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.blankj.utilcode.util.LogUtils

object BatteryOptimizer {
    @TargetApi(Build.VERSION_CODES.M)
    fun openBatterySettings(activity: Activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        val intent = Intent()
                        // Opens the settings list only when the exemption does not yet hold; otherwise
                        // nothing happens.
                        if (!isIgnoringBatteryOptimizations2(activity)) {
                            intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                            // Request code 100 comes back to this activity's onActivityResult.
                            activity.startActivityForResult(intent, 100)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The exception is logged and swallowed, so the caller sees no failure.
                        LogUtils.e(e.message)
                    }
                }
    }
    fun isIgnoringBatteryOptimizations2(activity: Activity): Boolean {
        // Starts as true, so below API 23 the method reports the exemption as held.
        var isIgnoring = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            isIgnoring = powerManager.isIgnoringBatteryOptimizations("com.example.countdown")
        }
        return isIgnoring
    }
    /**
     * 请求忽略电池优化
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimization(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val intent = Intent()
                if (!isIgnoringBatteryOptimizations2(activity)) {
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    // The package: URI names the app that the system dialog asks about; it is the
                    // same literal that the check queries.
                    intent.data = Uri.parse("package:" + "com.example.countdown")
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
                // If the request screen cannot be started, this falls back to the settings list,
                // which opens only when the exemption does not yet hold.
                openBatterySettings(activity)
                LogUtils.e(e.message)
            }
        }
    }
}

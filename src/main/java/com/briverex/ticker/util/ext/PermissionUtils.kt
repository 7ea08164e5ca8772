/*
 * Checks a runtime permission and requests it only when it is not yet granted. The answer reaches
 * the activity's onRequestPermissionsResult with requestCode.
 */
package com.briverex.ticker.util.ext

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 封装一些关于权限的工具方法
 */

fun Activity.hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Activity.requestPermission(permission: String, requestCode: Int = 1) {
    if (!hasPermission(permission))
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
}

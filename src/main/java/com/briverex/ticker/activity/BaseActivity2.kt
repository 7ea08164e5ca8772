package com.briverex.ticker.activity

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

/** Base of the app's activities. */
open class BaseActivity2 : AppCompatActivity() {
    /** The app's default preferences. */
    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(this)
}

/*
 * Keeps one property in the default SharedPreferences of the context that Utils hands back. Reads
 * and writes both pick the typed getter or putter from the runtime type of a value, so a property
 * stays consistent only while it is written with the same type as its default. Setting a value
 * writes it to the key at once, and the next read returns it.
 */
package com.briverex.ticker

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's default SharedPreferences under [key]; [default] is read when the
 * key is unset and also decides the stored type (Int, Long, Boolean, String or Float).
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Looked up again on every read and write rather than kept in a field.
     */
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(Utils.getApp())

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(preferences) {
        // The branch follows the default's runtime type, not T. A null default matches no branch
        // and throws. A key that already holds another type makes the platform getter throw
        // ClassCastException.
        when (default) {
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        } as T
    }

    /**
     * A null or unsupported value throws inside the block, before the edit is applied, so nothing
     * is stored.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The last apply() is SharedPreferences.Editor.apply: the change is visible in memory at
        // once and reaches disk asynchronously.
        preferences.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type for $key")
            }
        }.apply()
    }
}

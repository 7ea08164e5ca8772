package com.briverex.ticker.service.core.impl

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.utils.GsonUtil

/**
 * Keeps the signed-in user and their premium in the app's preferences, as JSON; the user is also
 * handed to Api, whose calls send its access token.
 */
class AccountServiceHolder private constructor() {

    private val preferences
        get() = Utils.getApp().getSharedPreferences("account", Context.MODE_PRIVATE)

    /**
     * null signs the user out.
     */
    fun saveUser(user: User?) {
        Api.setUser(user)
        save("user", user)
    }

    fun savePremium(premium: Premium?) = save("premium", premium)

    private fun save(key: String, value: Any?) {
        preferences.edit().putString(key, value?.let { GsonUtil.getGson().toJson(it) }).apply()
    }

    companion object {
        private val holder by lazy { AccountServiceHolder() }

        @JvmStatic
        fun getInstance(): AccountServiceHolder = holder

        @JvmStatic
        fun clearUser() = holder.saveUser(null)
    }
}

package com.briverex.ticker.service.core.impl

import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.utils.GsonUtil

/**
 * The signed-in user and the premium the server answered, kept as JSON in the app's preferences
 * (so they outlive a restart) and read back on every call. The user's token goes to [Api].
 */
object AccountServiceHolder {
    private var userJson: String by PreferenceDelegate("account_user", "")
    private var premiumJson: String by PreferenceDelegate("account_premium", "")

    val isLoggedIn: Boolean
        get() = currentUser() != null

    fun currentUser(): User? = userJson.takeIf { it.isNotEmpty() }?.let { GsonUtil.getGson().fromJson(it, User::class.java) }

    fun getInstance() = this

    /** Paid while the saved premium has not expired; with none saved, unpaid. */
    fun isPremium(): Boolean = premiumJson.takeIf { it.isNotEmpty() }
        ?.let { GsonUtil.getGson().fromJson(it, Premium::class.java) }?.expireAt?.isAfterNow == true

    /** Null signs out. */
    fun saveUser(user: User?) {
        if (user == null) return clearUser()
        userJson = GsonUtil.getGson().toJson(user)
        Api.setUser(user)
    }

    fun savePremium(premium: Premium?) {
        premiumJson = premium?.let { GsonUtil.getGson().toJson(it) } ?: ""
    }

    fun clearUser() {
        userJson = ""
        premiumJson = ""
        Api.setUser(null)
    }
}

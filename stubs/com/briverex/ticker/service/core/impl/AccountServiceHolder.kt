// Stand-in for the app's sign-in/account service (not rebuilt): nobody is signed in and nothing is paid for.
package com.briverex.ticker.service.core.impl

import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.User

object AccountServiceHolder {
    /** No sign-in service here, so no one is ever logged in. */
    val isLoggedIn: Boolean
        get() = false

    fun currentUser(): User? = null

    fun getInstance() = this

    /** Unpaid: there is no billing service here. */
    fun isPremium(): Boolean = false

    /** Nothing is kept: the stand-in stays signed out and unpaid. */
    fun saveUser(user: User?) {}

    fun savePremium(premium: Premium?) {}

    fun clearUser() {}
}

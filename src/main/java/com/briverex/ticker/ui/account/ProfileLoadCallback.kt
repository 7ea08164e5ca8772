/*
 * Applies a loaded profile by taking the first user in the result data, copying the current
 * account's access token onto it, and storing it through the activity's user model.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.User
import com.briverex.ticker.service.core.impl.AccountServiceHolder

internal class ProfileLoadCallback(private val activity: ProfileActivity) :
    (Result<User>) -> Unit {
    override fun invoke(it: Result<User>) {
        // keep the current access token on the freshly loaded profile
        val token = AccountServiceHolder.currentUser()?.accessToken
        // Indexing element 0 needs at least one user in the data.
        activity.userModel.updateUser(it.data[0].apply {
            accessToken = token
        })
    }

}

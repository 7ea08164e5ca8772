/*
 * Suspending ProfileActivity extension that sends the nick to userApi.updateNick and returns its
 * result.
 */
package com.briverex.ticker.ui.account

internal suspend fun ProfileActivity.updateNickCall(nick: String) =
    userApi.updateNick(nick)

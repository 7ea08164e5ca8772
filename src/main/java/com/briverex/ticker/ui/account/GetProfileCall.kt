/*
 * Suspending ProfileActivity extension that forwards to userApi.getProfile and returns its result.
 */
package com.briverex.ticker.ui.account

internal suspend fun ProfileActivity.getProfileCall() =
    userApi.getProfile()

/*
 * Toasts the result message, then marks the binding as changed on success or dismisses loading on
 * failure.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

internal fun ProfileActivity.showOnClickResult(it: Result<Any>) {
    showToast(it.message)
    if (it.isOK) {
        onBindChanged(true)
    } else {
        dismissLoading()
    }
}

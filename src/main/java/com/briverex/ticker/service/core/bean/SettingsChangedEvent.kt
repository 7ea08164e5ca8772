package com.briverex.ticker.service.core.bean

/**
 * Posted on the EventBus when moments, settings or the signed-in account change; [type] says
 * what changed and [data] carries the new value (a colour, a user), if any.
 */
class SettingsChangedEvent @JvmOverloads constructor(val type: Int, val data: Any? = null) {

    object Type {
        fun create() = MOMENTS_CHANGED
        fun loginSucceeded() = USER_SIGN_IN
        fun loginCancelled() = LOGIN_CANCELLED
        fun wechatBound() = WECHAT_BOUND
    }

    companion object {
        const val MOMENTS_CHANGED = 20
        const val THEME_COLOR = 40
        const val USER_SIGN_IN = 50
        const val LOGIN_CANCELLED = 51
        const val WECHAT_BOUND = 52
        const val PREFERENCES = 602

        fun userSignIn() = USER_SIGN_IN
    }
}

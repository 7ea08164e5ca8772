/*
 * Suspending ProfileActivity extension that unbinds WeChat through weChatApi and passes its Result
 * back unchanged.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

suspend fun ProfileActivity.unbindWeChatCoroutine(): Result<Any> = weChatApi.unbindWeChat()

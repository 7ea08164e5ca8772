/*
 * Looks up WeChatApi from the Koin container of the supplied component, forwarding the optional
 * qualifier and parameters each time it is called.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.WeChatApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves WeChatApi from Koin when invoked
class WeChatApiInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> WeChatApi {
    /**
     * Null parameters mean no injection parameters reach the definition.
     */
    override fun invoke(): WeChatApi =
        callbacks.getKoin().get(WeChatApi::class, qualifier, parameters)
}

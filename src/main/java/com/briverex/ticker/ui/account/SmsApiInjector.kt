/*
 * Looks up SmsApi from the Koin container reached through the given component, passing the stored
 * qualifier and parameters on every call.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.SmsApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves SmsApi from Koin when invoked
class SmsApiInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SmsApi {
    /**
     * The lookup runs on each call, and a null qualifier selects the unqualified definition.
     */
    override fun invoke(): SmsApi =
        callbacks.getKoin().get(SmsApi::class, qualifier, parameters)
}

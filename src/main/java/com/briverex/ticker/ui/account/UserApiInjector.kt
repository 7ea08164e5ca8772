/*
 * Looks up UserApi from the Koin container of the given component, using the stored qualifier and
 * parameter definition on every call.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.UserApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves UserApi from Koin when invoked
class UserApiInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserApi {
    /**
     * There is no caching here, so every call asks Koin again.
     */
    override fun invoke(): UserApi =
        callbacks.getKoin().get(UserApi::class, qualifier, parameters)
}

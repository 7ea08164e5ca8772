/*
 * Supplies a PremiumApi created from the injected Retrofit on every call; PremiumModelProvider
 * looks this interface up from the scope.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.PremiumApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class PremiumApiProvider(private val retrofit: Retrofit) :
    (Scope, org.koin.core.parameter.ParametersHolder) -> PremiumApi {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): PremiumApi =
        retrofit.create(PremiumApi::class.java)
}

/*
 * Supplies an AliPayApi by having the injected Retrofit instance generate an implementation of
 * that interface on each call, ignoring scope and parameters.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.AliPayApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class AliPayApiProvider(private val retrofit: Retrofit) :
    (Scope, org.koin.core.parameter.ParametersHolder) -> AliPayApi {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): AliPayApi =
        retrofit.create(AliPayApi::class.java)
}

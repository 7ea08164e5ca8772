/*
 * Hands back the Retrofit instance it was constructed with on every call, ignoring the scope and
 * parameters.
 */
package com.briverex.ticker

import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class RetrofitProvider(private val retrofit: Retrofit) :
    (Scope, org.koin.core.parameter.ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): Retrofit = retrofit
}

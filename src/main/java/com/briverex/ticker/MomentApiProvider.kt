/*
 * Supplies a MomentApi generated by retrofit.create on every invocation, so its base URL and
 * converters come from the injected Retrofit.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.MomentApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class MomentApiProvider(private val retrofit: Retrofit) :
    (Scope, org.koin.core.parameter.ParametersHolder) -> MomentApi {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): MomentApi =
        retrofit.create(MomentApi::class.java)

}

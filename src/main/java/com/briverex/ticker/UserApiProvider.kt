/*
 * Supplies a UserApi by having the injected Retrofit instance create an implementation of that
 * interface, ignoring scope and parameters.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.UserApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class UserApiProvider(private val retrofit: Retrofit) :
    (Scope, org.koin.core.parameter.ParametersHolder) -> UserApi {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): UserApi =
        retrofit.create(UserApi::class.java)
}

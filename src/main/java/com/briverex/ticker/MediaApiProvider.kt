/*
 * Supplies a MediaApi by asking the constructor-supplied Retrofit instance to create an
 * implementation of that interface each time it is invoked.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.MediaApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class MediaApiProvider(private val retrofit: Retrofit) :
    (Scope, org.koin.core.parameter.ParametersHolder) -> MediaApi {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): MediaApi =
        retrofit.create(MediaApi::class.java)
}

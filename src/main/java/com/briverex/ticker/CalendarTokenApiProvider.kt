/*
 * Supplies an ICalendarTokenApi through retrofit.create, so every call returns a new
 * Retrofit-generated implementation; the scope and parameters are not used.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.ICalendarTokenApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class CalendarTokenApiProvider(private val retrofit: Retrofit) :
    (Scope, org.koin.core.parameter.ParametersHolder) -> ICalendarTokenApi {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ICalendarTokenApi =
        retrofit.create(ICalendarTokenApi::class.java)
}

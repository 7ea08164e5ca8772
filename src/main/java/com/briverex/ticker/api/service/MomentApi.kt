/*
 * Four suspend GET calls without parameters: the moments list, public moments, and two feeds under
 * moments/public (calendar and toh). Each reply is a Result with its own payload type.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.PublicMoment
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.TodayHistory
import com.briverex.ticker.api.result.WebHuangLi
import com.briverex.ticker.api.result.WebMoment
import retrofit2.http.GET

interface MomentApi {
    @GET("moments")
    suspend fun getMoments(): Result<WebMoment>

    @GET("moments/public")
    suspend fun getPublicMoments(): Result<PublicMoment>

    @GET("moments/public/calendar")
    suspend fun getCalendar(): Result<WebHuangLi>

    @GET("moments/public/toh")
    suspend fun getPublicToh(): Result<TodayHistory>
}

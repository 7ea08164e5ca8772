package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.Result
import retrofit2.http.GET

/** The signed-in user's calendar token, which names the user's iCalendar feed. */
interface ICalendarTokenApi {
    @GET("users/ics")
    suspend fun getToken(): Result<String>
}

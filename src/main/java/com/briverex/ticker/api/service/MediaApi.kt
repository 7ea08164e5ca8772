/*
 * Fetches a Result<Media> from the media endpoint, with the MediaType and MediaRatio sent as query
 * parameters.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.enums.MediaRatio
import com.briverex.ticker.api.result.enums.MediaType
import retrofit2.http.GET
import retrofit2.http.Query

interface MediaApi {
    @GET("media")
    suspend fun getMedia(@Query("type") type: MediaType, @Query("ratio") ratio: MediaRatio): Result<Media>
}

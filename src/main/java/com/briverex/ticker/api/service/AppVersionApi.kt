/*
 * Asks versions/check about an upgrade, sending the client type and a version code as query
 * parameters, and gets a Result<AppVersion> back.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.AppVersion
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.enums.ClientType
import retrofit2.http.GET
import retrofit2.http.Query

interface AppVersionApi {
    @GET("versions/check")
    suspend fun checkUpgrade(@Query("clientType") clientType: ClientType, @Query("versionCode") versionCode: Int): Result<AppVersion>
}

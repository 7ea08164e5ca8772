/*
 * Two suspend GETs without parameters: users/premium returns a Result<Premium> and premium/plans
 * returns a Result<PremiumPlan>.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.PremiumPlan
import com.briverex.ticker.api.result.Result
import retrofit2.http.GET

interface PremiumApi {
    @GET("users/premium")
    suspend fun getPremiumInfo(): Result<Premium>

    @GET("premium/plans")
    suspend fun getPlans(): Result<PremiumPlan>
}

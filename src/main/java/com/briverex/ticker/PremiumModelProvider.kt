/*
 * Builds a PremiumModel around a PremiumApi resolved from the scope, so a PremiumApi definition
 * such as PremiumApiProvider must be registered.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.PremiumApi
import com.briverex.ticker.bean.model.PremiumModel
import org.koin.core.scope.Scope

internal object PremiumModelProvider : (Scope, org.koin.core.parameter.ParametersHolder) -> PremiumModel {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): PremiumModel =
        PremiumModel(scope.get<PremiumApi>())
}

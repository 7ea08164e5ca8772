/*
 * Builds a fresh InHistoryViewModel on every call with no dependencies, ignoring both the scope
 * and the supplied parameters.
 */
package com.briverex.ticker

import com.briverex.ticker.ui.inhistory.InHistoryViewModel
import org.koin.core.scope.Scope

internal object InHistoryViewModelProvider : (Scope, org.koin.core.parameter.ParametersHolder) -> InHistoryViewModel {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): InHistoryViewModel =
        InHistoryViewModel()

}

/*
 * Creates a new UserModel with no dependencies each time it is called, ignoring scope and
 * parameters.
 */
package com.briverex.ticker

import com.briverex.ticker.bean.model.UserModel
import org.koin.core.scope.Scope

internal object UserModelProvider : (Scope, org.koin.core.parameter.ParametersHolder) -> UserModel {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): UserModel = UserModel()
}

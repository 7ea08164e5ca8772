/*
 * Builds a LabelModel from the Android context held by the Koin scope, so that scope must have
 * been given an Android context.
 */
package com.briverex.ticker

import com.briverex.ticker.bean.model.LabelModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object LabelModelProvider : (Scope, org.koin.core.parameter.ParametersHolder) -> LabelModel {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): LabelModel =
        LabelModel(scope.androidContext())
}

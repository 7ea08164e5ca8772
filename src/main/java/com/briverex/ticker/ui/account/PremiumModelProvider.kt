/*
 * Function-type provider for PremiumModel: it keeps the component, optional qualifier and optional
 * parameters, and defers the Koin lookup until it is called.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.bean.model.PremiumModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the PremiumModel from Koin each time it is invoked
class PremiumModelProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> PremiumModel {
  /**
   * Nothing is cached here, so whether calls share one instance depends on how PremiumModel is
   * defined in Koin.
   */
  override fun invoke(): PremiumModel =
    callbacks.getKoin().get(PremiumModel::class, qualifier, parameters)
}

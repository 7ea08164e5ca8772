/*
 * Function-type provider for UserModel: it keeps the component, optional qualifier and optional
 * parameters, and defers the Koin lookup until it is called.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.bean.model.UserModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the UserModel from Koin each time it is invoked
class UserModelProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> UserModel {
  /**
   * Nothing is cached here, so whether calls share one instance depends on how UserModel is
   * defined in Koin.
   */
  override fun invoke(): UserModel =
    callbacks.getKoin().get(UserModel::class, qualifier, parameters)
}

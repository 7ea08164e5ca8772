/*
 * Holds two shared composable lambdas for row-scoped button content, each showing the platform's
 * standard OK or Cancel label as text.
 */
package com.briverex.ticker.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ComposableSingletons {

  val okButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.ok))
  }

  val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel))
  }

}

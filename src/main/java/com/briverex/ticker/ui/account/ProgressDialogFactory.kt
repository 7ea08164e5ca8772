/*
 * Each invoke builds a new ProgressDialog on whichever activity is on top at that moment.
 */
package com.briverex.ticker.ui.account

import com.blankj.utilcode.util.ActivityUtils
import com.briverex.ticker.ui.dialog.ProgressDialog

private object ProgressDialogFactory : () -> ProgressDialog {
    override fun invoke() =
        ProgressDialog(ActivityUtils.getTopActivity())
}

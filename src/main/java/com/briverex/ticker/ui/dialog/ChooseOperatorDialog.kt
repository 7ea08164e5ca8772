/*
 * A two-choice dialog in which each option opens a follow-up dialog, either moment sharing or
 * number input, and then dismisses this one.
 */
package com.briverex.ticker.ui.dialog

import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.service.core.config.AppConfig

class ChooseOperatorDialog(context: BaseActivity2) : BaseDialog(context) {

    init {

        setThemeColor(AppConfig.MOMENT_BOX_COLOR)
        setIconRes(R.drawable.ic_account_group_outline)
        setContentLayout(R.layout.dialog_choose_opeartor)

        findView(R.id.linear_share).setOnClickListener {
            // this.context is the dialog's own context, while the listener below passes the
            // BaseActivity2 given to the constructor.
            MomentShareDialog(this.context).showDialog()
            dismiss()
        }

        findView(R.id.linear_import).setOnClickListener {
            NumberInputDialog(context).show()
            dismiss()
        }

        setCancelListener(null)
    }
}

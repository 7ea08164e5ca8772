/*
 * Keeps one shared ProgressDialog and shows it on ActivityUtils' top activity. showProgressDialog
 * builds a new dialog when none exists or its owner activity is finishing or destroyed.
 * dismissCurrent dismisses it and drops the reference.
 */
package com.briverex.ticker.ui.dialog

import com.blankj.utilcode.util.ActivityUtils

object ProgressDialogHolder {
    private var currentDialog: ProgressDialog? = null
    var dialog: ProgressDialog?
        get() = currentDialog
        set(d) {
            currentDialog = d
        }

    fun dismissCurrent() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    fun showProgressDialog() {
        if (ActivityUtils.getTopActivity().isFinishing || ActivityUtils.getTopActivity().isDestroyed) {
            return
        }
        // Reused across calls until dismissCurrent clears it or the activity it was created for is gone.
        val owner = currentDialog?.ownerActivity
        if (owner == null || owner.isFinishing || owner.isDestroyed) {
            currentDialog = ActivityUtils.getTopActivity().let { top -> ProgressDialog(top).apply { setOwnerActivity(top) } }
        }
        // A dialog that is already visible is dismissed first and then shown again.
        if (currentDialog?.isShowing == true) {
            currentDialog?.dismiss()

        }
        // The top activity is checked a second time just before showing.
        if (!ActivityUtils.getTopActivity().isFinishing && !ActivityUtils.getTopActivity().isDestroyed) {
            currentDialog?.show()
        }

    }
}

/*
 * Wraps a ProgressDialog in a DialogFragment and keeps a shown flag so that extra show calls are
 * ignored until the dialog is dismissed. Both show overloads set the flag before they delegate.
 * dismiss goes through dismissAllowingStateLoss, which clears the flag, and onDismiss clears it
 * too when the dialog closes by itself. onActivityCreated switches showsDialog off while the
 * superclass runs, then sets the content view, owner activity and saved dialog state itself.
 */
package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * DialogFragment that is shown at most once at a time and always dismisses allowing state loss.
 */
class CustomDialogFragment : DialogFragment() {

    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"

    private var shown = false

    fun onHidden() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        return ProgressDialog(ctx)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (shown)
            return
        shown = true
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (shown)
            // -1 is returned in place of a transaction id when the dialog is already shown, and
            // the transaction is not used.
            return -1
        shown = true
        return super.show(transaction, tag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val hasDialog = showsDialog
        if (hasDialog) {
            // Turn showsDialog off while the superclass runs.
            showsDialog = false
        }
        super.onActivityCreated(savedInstanceState)
        showsDialog = true

        view?.let {
            if (it.parent != null) {
                // A view that already sits inside a parent can't become the dialog's content.
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }

            dialog?.setContentView(it)
        }

        activity?.let { dialog!!.setOwnerActivity(it) }

        // Restore the Dialog if saved previously.
        if (savedInstanceState != null) {
            // Only state saved under this key is restored, and only when the fragment is being
            // recreated.
            savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)?.let { dialog!!.onRestoreInstanceState(it) }
        }
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // The superclass is only called while the dialog is shown and attached to a fragment
        // manager. The flag is cleared in every case, so the next show is accepted.
        if (shown && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        shown = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }

}

/*
 * Shows a multiple-choice alert that lists the given moments by name and saves the checked ones as
 * new moments. Checking or unchecking an item updates a running selection list. Once the dialog is
 * shown, the OK handler rejects an empty selection and enforces a cap on active moments for
 * non-premium accounts. It then gives each selected moment a fresh id and uuid, saves it, closes
 * the dialog and posts a settings-changed event. Callers open the dialog through show2.
 */
package com.briverex.ticker.ui.dialog

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.nextMomentId
import org.greenrobot.eventbus.EventBus

class MomentSelectDialog(context: BaseActivity2, moments: List<Moment>) {
    private val dialog: AlertDialog

    init {
        val names = Array(moments.size) {
            moments[it].name
        }
        // Holds the same Moment instances that were passed in, in the order they were checked;
        // these instances are changed in place and saved when OK is pressed.
        val selectedMoments = arrayListOf<Moment>()
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.please_select_moments)
            .setMultiChoiceItems(names, null) { dialog, which, isChecked ->
                val moment = moments[which]
                if (isChecked) {
                    selectedMoments.add(moment)
                } else if (selectedMoments.contains(moment)) {
                    selectedMoments.remove(moment)
                }
            }
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        dialog.setOnShowListener {
            // Replace the default click handling so the dialog stays open on validation failure
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                if (selectedMoments.size < 1) {
                    Toast.makeText(
                        context,
                        R.string.at_lease_choose_one,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (!AccountServiceHolder.getInstance().isPremium()) {
                        val activeSize = MomentRepository.countActive()
                        // Non-premium accounts may have at most five active moments. With 4 active
                        // and 2 selected, 4 + 2 = 6 exceeds 5, so the tip dialog opens, nothing is
                        // saved and this dialog stays open.
                        if (activeSize + selectedMoments.size > 5L) {
                            val tipDialog = PremiumTipDialog(context)
                            tipDialog.attachTo(dialog).show()
                            return@setOnClickListener
                        }
                    }
                    selectedMoments.forEach {
                        it.id = nextMomentId()
                        it.assignUuid()
                        it.isNeedUpdate = true
                        MomentRepository.save(it)
                    }
                    // The dialog is dismissed before the event is posted, so subscribers run after
                    // the close has been requested.
                    dismiss()
                    EventBus.getDefault().post(
                        SettingsChangedEvent(
                            20
                        )
                    )
                }
            }
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show2() {
        dialog.show()
    }
}

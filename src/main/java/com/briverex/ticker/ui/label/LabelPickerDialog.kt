package com.briverex.ticker.ui.label

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.repository.LabelRepository

/** Picks any number of the stored labels; OK hands the checked ones to the listener;
 * "New label" adds one through LabelEditDialog. */
class LabelPickerDialog(context: Context, selected: List<Label>, listener: LabelPickerListener) {

    interface LabelPickerListener {
        fun onLabelsSelected(labels: List<Label>)
    }

    private val labels = LabelRepository.getAllLabels()
    private val checked = BooleanArray(labels.size) { i -> selected.any { it.id == labels[i].id } }
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(R.string.labels)
        .setMultiChoiceItems(labels.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
        .setPositiveButton(android.R.string.ok) { _, _ -> listener.onLabelsSelected(labels.filterIndexed { i, _ -> checked[i] }) }
        .setNegativeButton(android.R.string.cancel, null)
        .setNeutralButton(R.string.add_tag) { _, _ ->
            // The new label joins the picked ones, and the picker opens again with it.
            LabelEditDialog(context, null, object : LabelEditDialog.LabelListener {
                override fun onLabelChanged(label: Label) {
                    LabelPickerDialog(context, labels.filterIndexed { i, _ -> checked[i] } + label, listener).show()
                }
            }).show()
        }
        .create()

    fun show() = dialog.show()
}

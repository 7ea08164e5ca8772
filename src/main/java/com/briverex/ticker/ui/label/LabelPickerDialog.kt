package com.briverex.ticker.ui.label

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.repository.LabelRepository

/** Picks any number of the stored labels; OK hands the checked ones to the listener. */
class LabelPickerDialog(context: Context, selected: List<Label>, listener: LabelPickerListener) {

    interface LabelPickerListener {
        fun onLabelsSelected(labels: List<Label>)
    }

    private val labels = LabelRepository.getAllLabels()
    private val checked = BooleanArray(labels.size) { i -> selected.any { it.id == labels[i].id } }
    private val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.labels)
        .setMultiChoiceItems(labels.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
        .setPositiveButton(android.R.string.ok) { _, _ -> listener.onLabelsSelected(labels.filterIndexed { i, _ -> checked[i] }) }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    fun show() = dialog.show()
}

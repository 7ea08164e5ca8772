/*
 * Handles a label choice from the picker dialog: stores the chosen labels on the add screen, calls
 * startAnimatedVector on the tag icon, then reports each label to EventTracker.
 */
package com.briverex.ticker.activity

import android.widget.ImageView
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.ui.label.LabelPickerDialog
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.startAnimatedVector

class LabelsSelectListener(private val activity: AddActivity):LabelPickerDialog.LabelPickerListener {
    override fun onLabelsSelected(labels: List<Label>) {
        // toMutableList makes a new list, so later edits by the activity do not touch the dialog's
        // list.
        activity.selectedLabels = labels.toMutableList()
        activity.findViewById<ImageView>(R.id.icon_add_tag).startAnimatedVector( )
        // An empty choice tracks nothing.
        for (it in activity.selectedLabels) {
            EventTracker.trackLabel(activity, it)
        }
    }
}

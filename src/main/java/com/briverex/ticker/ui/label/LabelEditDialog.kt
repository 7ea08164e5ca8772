/*
 * Shows a dialog with one text field for creating a new Label or renaming the one passed in; on
 * confirm it cleans and validates the text, saves it through LabelRepository and reports it to the
 * listener. The constructor picks the mode from whether label is null and prefills the field when
 * editing. The OK button routes to onConfirmClicked, which turns a null label into a new Label, so
 * the listener always receives a non-null one. clearInput lets callers empty the field when they
 * reuse the dialog.
 */
package com.briverex.ticker.ui.label

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.util.EventTracker

class LabelEditDialog constructor(
    context: Context,
    var label: Label? = null,
    var listener: LabelListener? = null
) :
    AlertDialog(context, R.style.AlertDialogTheme) {
    /**
     * Assigned in init before any button can be pressed, so it is set whenever onConfirmClicked or
     * clearInput runs.
     */
    private var editTagName: EditText

    init {
        var view =
            LayoutInflater.from(context).inflate(R.layout.dialog_add_tag, null)
        editTagName = view.findViewById(R.id.editTagName)
        // A null label selects add mode; otherwise the field starts with the current name so the
        // user edits it in place.
        if (label == null) {
            setTitle(context.getString(R.string.add_tag))
        } else {
            setTitle(context.getString(R.string.edit_label))
            editTagName.setText(label!!.name)
            LogUtils.d(label!!.id.toString())
        }

        setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)
        ) { dialog: DialogInterface, which: Int ->
            onConfirmClicked(context, dialog, which)
        }

        setButton(
            DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)
        ) { dialog, which ->
            onCancelClicked(dialog, which)
        }

        setView(view)
        editTagName.requestFocus()

        // Full width, wrap-content height, centred, and the keyboard shown at once with the layout
        // panned rather than resized, so the focused field is ready for typing.
        val window = window
        if (null != window) {
            val params = window.attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.FILL_PARENT
            window.attributes = params
            window.setGravity(Gravity.CENTER)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    private fun onConfirmClicked(context: Context, dialog: DialogInterface, which: Int) {
        var labelText = editTagName.text.toString()
        // Label names are stored without any spaces
        labelText = labelText.trim().replace(" ", "")

        // Trim only strips the ends and replace only removes plain spaces, so " my tag " becomes
        // "mytag" and input of only spaces ends up empty and is rejected here.
        if (labelText.isEmpty()) {
            Toast.makeText(
                context,
                context.getString(R.string.err_empty_tag_name),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The duplicate-name check applies in both add and edit mode and compares the cleaned text
        // against the stored labels.
        if (LabelRepository.existsLabelWithName(labelText)) {
            Toast.makeText(context, context.getString(R.string.label_exists), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The rename event is tracked before the name is overwritten, so it still receives the old
        // name.
        if (label == null) {
            label = Label()
            EventTracker.labelAdded(context, labelText)
        } else {
            EventTracker.labelRenamed(context, label!!.name, labelText)
        }
        label!!.name = labelText

        // Saved before the listener is told, so the callback gets the label that was just stored.
        LabelRepository.saveLabel(label!!)
        listener?.onLabelChanged(label!!)

        dismiss()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {

    }

    /**
     * Empties only the text field; label and listener keep their values.
     */
    fun clearInput() {
        editTagName.setText("")
    }

    /**
     * Called once per successful confirm with the saved label, whether new or renamed.
     */
    interface LabelListener {
        fun onLabelChanged(label: Label)
    }
}

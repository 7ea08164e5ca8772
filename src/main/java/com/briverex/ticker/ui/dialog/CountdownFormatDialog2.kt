/*
 * Shows a single-choice dialog that decides whether a moment's countdown shows minutes, then saves
 * the choice to that moment. The list's tap handler and the OK handler share one IntRef that holds
 * the pending index. The OK handler turns that index into a one-character format code, tracks the
 * moment, saves it and dismisses the dialog. Nothing is saved until OK is pressed.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.bean.CountdownFormat
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.EventTracker
import kotlin.jvm.internal.Ref

/**
 * 格式化计时的对话框
 */
object CountdownFormatDialog2 {
    /**
     * A tap only records the index in the shared IntRef, so choosing an item neither saves nor
     * closes anything.
     */
    private fun onChoiceSelected(checkedIndex: Ref.IntRef, di: DialogInterface, which: Int) {
        checkedIndex.element = which
    }

    private fun onFormatConfirmed(
        moment: Moment,
        formatString: String,
        checkedIndex: Ref.IntRef,
        context: Context,
        dialog: AlertDialog,
        v: View
    ) {
        moment.apply {
            // The index picks one character of formatString, so index 0 gives "m" and index 1
            // gives "H". That character is what CountdownFormat.fromString receives.
            countdownFormat =
                CountdownFormat.fromString(formatString[checkedIndex.element].toString())
            EventTracker.trackMoment(context, this)
            MomentRepository.save(this)
            dialog.dismiss()
        }
    }

    fun createFormatDialog(moment: Moment, context: Context): AlertDialog {
        // 格式化时间
        val formatTitles =
            context.resources.getStringArray(R.array.time_usage_format_titles).toList()

        // Position i in the choice list maps to character i here, so this string's order must
        // follow the list's order.
        val formatString = "mH"

        val timeUseFormat = moment.countdownFormat

        val checkedIndex = Ref.IntRef().apply {
            // Preselection: a format that hides minutes starts on index 1 ("H"), and one that
            // shows minutes starts on index 0 ("m").
            element = when (!timeUseFormat.isShowMinute) {
                true -> 1
                else -> 0
            }
        }
        return AlertDialog.Builder(context)
            .setSingleChoiceItems(
                formatTitles.toTypedArray(),
                checkedIndex.element
            ) { dialog: DialogInterface, which: Int ->

                onChoiceSelected(checkedIndex, dialog, which)
            }
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show().apply {
                // The listener is attached after show(), because getButton only returns the button
                // once the dialog exists. Replacing the click handler means the dialog closes only
                // through onFormatConfirmed.
                getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    onFormatConfirmed(
                        moment,
                        formatString,
                        checkedIndex,
                        context, this, it
                    )
                }
            }
    }
}

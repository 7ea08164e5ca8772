/*
 * Builds a dialog for choosing which time units, from year down to second, a moment's countdown
 * shows, starting from its current CountdownFormat. One boolean array holds the checked state, and
 * the multi-choice listener updates it in place. The OK handler is replaced after show() so the
 * dialog stays open when a check fails. OK rejects an empty selection, and rejects a seconds-only
 * selection when the target is more than 50 days away. Otherwise it writes a new CountdownFormat,
 * reports the change, saves the moment and dismisses. Cancel closes the dialog and leaves the
 * moment unchanged.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.CountdownFormat
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.absInt
import com.briverex.ticker.util.ext.targetDateTime
import org.joda.time.DateTime
import org.joda.time.Days

object CountdownFormatDialog {

    fun createDialog(moment: Moment, context: Context): AlertDialog {
        // The title array must be in the same order as initData, because the listener's which
        // index goes straight into that array.
        val titles = context.resources.getStringArray(R.array.countdown_format_titles).toList()
        moment.countdownFormat.run {
            val initData = booleanArrayOf(
                isShowYear,
                isShowMonth,
                isShowWeek,
                isShowDay,
                isShowHour,
                isShowMinute,
                isShowSecond
            )

            val dialog = AlertDialog.Builder(context)
                .setMultiChoiceItems(titles.toTypedArray(), initData) { _, which, isChecked ->
                    initData[which] = isChecked
                }
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show()

            // getButton returns the button only after show(), and this listener replaces the
            // default one that would dismiss on every tap.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                if (!initData.any { it }) {
                    ToastUtils.showLong(context.getString(R.string.check_at_least_one))
                    return@setOnClickListener
                }

                // The day count is absolute, so a target 60 days in the past counts as 60, the
                // same as one 60 days ahead.
                val days = Days.daysBetween(DateTime.now(), moment.targetDateTime()).days.absInt()
                // indexOfFirst equals the last index only when seconds alone is checked; at 100
                // days that shows the tip and keeps the dialog open, while at 30 days it is
                // accepted.
                if (days > 50 && initData.indexOfFirst { it } == initData.size - 1) {
                    ToastUtils.showShort(context.getString(R.string.countdown_format_tip))
                    return@setOnClickListener
                }

                moment.countdownFormat = run {
                    // Arguments follow initData order: year, month, week, day, hour, minute,
                    // second.
                    CountdownFormat(
                        initData[0], initData[1], initData[2], initData[3],
                        initData[4], initData[5], initData[6]
                    )
                }
                EventTracker.onMomentChanged(context, moment)
                MomentRepository.save(moment)
                dialog.dismiss()
            }
            return dialog
        }
    }
}

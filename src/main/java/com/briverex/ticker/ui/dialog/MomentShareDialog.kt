/*
 * Lets the user pick active moments from MomentRepository.findActiveExceptTimeUsage in a
 * multi-choice list and shares them through MomentApi. The init block builds the AlertDialog once,
 * and both its item and OK callbacks capture a single selection list. showDialog must be called to
 * display it. On OK, the picks are converted to web moments and a progress dialog covers the
 * request. On success, ShareSuccessDialog shows the first returned string and the chooser is
 * dismissed. On failure, only a toast with the error is shown.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.MomentApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.worker.sync.toWebMoment
import com.briverex.ticker.util.EventTracker

class MomentShareDialog(private val context: Context) {
    private val progressDialog: ProgressDialog = ProgressDialog(context)

    private val dialog: AlertDialog

    init {
        val momentList = MomentRepository.findActiveExceptTimeUsage()
        // Names keep the order of momentList, so a checked position maps straight back to the same
        // moment.
        val nameArray = Array<CharSequence>(momentList.size) { momentList[it].name }
        // Holds the picks in the order they were checked; the OK callback reads it when pressed.
        val selectedMoments = mutableListOf<Moment>()
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.select_share_moments)
            .setMultiChoiceItems(nameArray, null) { _, position, isChecked ->
                toggleMomentSelection(
                    momentList,
                    selectedMoments,
                    position,
                    isChecked
                )
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                shareSelectedMoments(
                    selectedMoments,
                    this
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun toggleMomentSelection(
        momentList: List<Moment>,
        selectedMoments: MutableList<Moment>,
        position: Int,
        isChecked: Boolean
    ) {
        val moment = momentList[position]
        // Checking adds the moment and unchecking removes it, so the list mirrors the checked
        // rows.
        if (isChecked) {
            selectedMoments.add(moment)
        } else if (selectedMoments.contains(moment))
            selectedMoments.remove(moment)
    }

    private fun shareSelectedMoments(
        selectedMoments: MutableList<Moment>, wtf: MomentShareDialog
    ) {
        // With zero picks no request is sent, and a toast asks the user to choose at least one.
        if (selectedMoments.size < 1) {
            Toast.makeText(wtf.context, R.string.at_lease_choose_one, Toast.LENGTH_SHORT).show()
            return
        }

        progressDialog.show()

        MomentApi.getInstance()
            .shareMoments(context,
                selectedMoments.map { it.toWebMoment() },
                object : Api.ResultsCallback<String> {
                    override fun onSuccess(list: List<String>) {
                        progressDialog.dismiss()
                        // The first string from the result is put into the success dialog's number
                        // view.
                        ShareSuccessDialog(context, list[0]).show()
                        dismissDialog()
                    }

                    override fun onFailure(error: ResultError) {
                        progressDialog.dismiss()
                        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Declared inner so it can call the outer dismissDialog.
     */
    private inner class ShareSuccessDialog(context: Context, number: String) :
        BaseDialog(context) {

        init {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_share_moment_success, null)
            view.findViewById<TextView>(R.id.tv_number).text = number
            setContentView(view)
            // Confirm goes to the outer dismissDialog, which dismisses the chooser AlertDialog.
            setOnConfirmListener { onCloseClick(it) }
            // An export event is recorded each time a success dialog is built.
            EventTracker.track(context, "EXPORT")
        }

        private fun onCloseClick(view: View) {
            dismissDialog()
        }
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        dialog.show()
    }

}

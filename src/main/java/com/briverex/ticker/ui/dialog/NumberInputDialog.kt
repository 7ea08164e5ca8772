/*
 * Asks for a share number and downloads the matching moments through MomentApi.getShareMoments.
 * The confirm handler shows loading, checks the input length and then sends the request. A
 * non-empty result is converted to Moment objects and opened in MomentSelectDialog. An empty
 * result, a failure or a short input ends in a toast instead. Both dismiss and dismissDialog from
 * BaseDialog are called on the success path.
 */
package com.briverex.ticker.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.MomentApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.service.worker.sync.toMoment
import com.briverex.ticker.util.EventTracker

class NumberInputDialog(context: BaseActivity2) : BaseDialog(context) {

    private val numberInput: EditText

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_input_number, null)
        numberInput = view.findViewById(R.id.et_number)
        setContentView(view)
        setHeaderColor(ContextCompat.getColor(context, R.color.summer_sky))
        setHeaderIcon(R.drawable.ic_cloud_download_outline)
        // The handler gets this dialog and the activity, and both are used inside the API
        // callback.
        setOnConfirmListener { onConfirmClick(this, context, it) }
        setCancelListener(null)
    }

    private fun onConfirmClick(
        dialog: NumberInputDialog,
        activity: BaseActivity2,
        view: View,
    ) {
        dialog.showLoading()

        val numberStr = numberInput.text.toString()

        // Only the length is checked. For example, a three-character entry stops here and no
        // request is made.
        if (numberStr.length < 4) {
            Toast.makeText(activity, R.string.at_lease_four_digits, Toast.LENGTH_SHORT).show()
            dialog.dismiss()
            return
        }

        MomentApi.getInstance()
            .getShareMoments(activity, numberStr, object : Api.ResultsCallback<WebMoment> {
                override fun onSuccess(moments: List<WebMoment>) {
                    dialog.dismiss()
                    // The import event is recorded for every successful response, including an
                    // empty one.
                    EventTracker.track(activity, "IMPORT")
                    if (moments.isEmpty()) {
                        Toast.makeText(activity, R.string.content_is_empty, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // The remote moments are converted before the selection dialog is shown.
                        MomentSelectDialog(activity, moments.map { it.toMoment() }).show2()
                        dialog.dismissDialog()
                    }
                }

                override fun onFailure(error: ResultError) {
                    dialog.dismiss()
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}

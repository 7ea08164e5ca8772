package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A small dialog showing only a spinning progress bar while a request runs. */
class ProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCanceledOnTouchOutside(false)
    }
}

package com.briverex.ticker.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R

/**
 * The iCalendar subscription of the user's moments. The feed belongs to the signed-in account, and
 * the sign-in service is not rebuilt here (nobody is signed in), so the dialog asks for a sign-in.
 */
class ICalendarDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.ics_sign_in_first))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> }
    }
}

/*
 * Handles a confirmed reminder from the reminder dialog by calling startAnimatedVector on the add
 * screen's alarm icon, then passing a new Alert to the activity.
 */
package com.briverex.ticker.activity

import android.widget.ImageView
import com.briverex.ticker.R
import com.briverex.ticker.bean.Alert
import com.briverex.ticker.ui.dialog.ReminderDialog
import com.briverex.ticker.util.startAnimatedVector
import org.joda.time.Duration

class AlertSetListener(private val activity: AddActivity):ReminderDialog.AlertListener {
    override fun onAlertSet(duration: Duration, content: String) {
        activity.findViewById<ImageView>(R.id.icon_alarm).startAnimatedVector( )
        // The Alert is built from the dialog's duration and text, unchanged.
        activity.addAlert(Alert(duration,content))
    }
}

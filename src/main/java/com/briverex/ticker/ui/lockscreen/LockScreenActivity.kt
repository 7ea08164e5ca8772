/*
 * Shows the first active moment's name and countdown over the lock screen. The window is marked
 * before the layout is set. If there is no active moment the activity finishes without drawing
 * anything.
 */
package com.briverex.ticker.ui.lockscreen

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.ext.eventDateText

/** Opened over the lock screen by LockScreenReceiver: the first active moment; a tap closes it. */
class LockScreenActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 27 and up use the activity method; older versions need the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        setContentView(R.layout.activity_moment)
        val moment = MomentRepository.findFirstActive()
        if (moment == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.tv_name).text = moment.name
        findViewById<TextView>(R.id.tv_date).text = moment.eventDateText()
        // The whole content area is the tap target that closes the screen.
        findViewById<View>(android.R.id.content).setOnClickListener { finish() }
    }
}

package com.briverex.ticker.ui.focus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.ext.eventDateText

/** The focus screen of a time-usage moment: its name and target date. */
class FocusActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_focus)
        val moment = MomentRepository.findById(intent.getLongExtra("id", -1))
        if (moment == null) {
            finish()
            return
        }
        title = moment.name
        findViewById<TextView>(R.id.tv_statistics).text = moment.eventDateText()
    }

    companion object {
        fun start(context: Context, id: Long) {
            val intent = Intent(context, FocusActivity::class.java).putExtra("id", id)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

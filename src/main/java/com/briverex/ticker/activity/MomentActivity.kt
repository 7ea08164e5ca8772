package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.briverex.ticker.R
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.moment.MomentFunctionsFragment
import com.briverex.ticker.ui.moment.VideoBackgroundFragment
import com.briverex.ticker.util.ext.eventDateText

/** One moment: its background video if it has one, its name, target date and function buttons (notification, shortcut, calendar, format, pause). */
class MomentActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moment)
        val moment = MomentRepository.findById(intent.getLongExtra("id", -1))
        if (moment == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.tv_name).text = moment.name
        findViewById<TextView>(R.id.tv_date).text = moment.eventDateText()
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
                .add(R.id.functions_container, MomentFunctionsFragment.newInstance(moment.id))
            if (!moment.bgVideoPath.isNullOrEmpty()) {
                transaction.add(R.id.background_container, VideoBackgroundFragment.newInstance(moment.id))
            }
            transaction.commit()
        }
    }

    companion object {
        fun start(id: Long, context: Context) {
            val intent = Intent(context, MomentActivity::class.java).putExtra("id", id)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

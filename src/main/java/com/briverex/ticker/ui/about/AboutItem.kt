package com.briverex.ticker.ui.about

import android.content.Intent
import android.view.View

/** One row of the about page: an icon, a title, and a click action or an intent to start. */
class AboutItem {
    var title: String? = null
    var icon: Int = 0
    var iconColor: Int = 0
    var onClickListener: View.OnClickListener? = null
        private set
    var intent: Intent? = null
        private set

    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    fun setIntent(intent: Intent) {
        this.intent = intent
    }
}

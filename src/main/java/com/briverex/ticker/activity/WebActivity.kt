/*
 * start puts the title and url under the keys returned by titleExtraKey and urlExtraKey. onCreate
 * reads them back, using an empty string when either is missing, gives the toolbar a back arrow
 * that finishes the activity, and puts a WebFragment for the url in place.
 */
package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.briverex.ticker.R
import com.briverex.ticker.ui.fragment.WebFragment

/** Shows one web page (url and title from the extras) in a WebFragment under a toolbar. */
class WebActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_fragment)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Without a title extra the toolbar shows an empty title.
        toolbar.title = intent.getStringExtra(titleExtraKey()) ?: ""
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener { finish() }
        // savedInstanceState is null only on the first creation. After a recreation the fragment
        // manager brings back the existing WebFragment with its state, so a new one is not made.
        if (savedInstanceState == null) {
            replaceFragment(WebFragment.newInstance(intent.getStringExtra(urlExtraKey()) ?: ""))
        }
    }

    companion object {
        fun urlExtraKey() = "url"

        fun titleExtraKey() = "title"

        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(titleExtraKey(), title)
                .putExtra(urlExtraKey(), url)
            // An Activity context starts the page in its own task. Any other context needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

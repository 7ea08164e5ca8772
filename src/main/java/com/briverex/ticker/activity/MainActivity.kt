package com.briverex.ticker.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R

/** The launcher screen: the moments list. */
class MainActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_moment_list)
        findViewById<TextView>(R.id.tv_home_date).text = java.text.DateFormat.getDateInstance().format(java.util.Date())
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
    }
}

package com.briverex.ticker.activity

import android.os.Bundle
import androidx.activity.viewModels
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.briverex.ticker.R
import com.briverex.ticker.ui.label.LabelEditDialog

/** Hosts EventListScreen: the labels with their moment counts; a tap opens the label's editor;
 * the add row adds a label through LabelEditDialog. */
class EventListActivity : BaseActivity2() {
    private val vm: EventListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                id = R.id.btn_add_label
                text = "+ " + getString(R.string.add_tag)
                setPadding(32, 32, 32, 32)
                setOnClickListener { LabelEditDialog(this@EventListActivity).show() }
            })
            addView(ComposeView(context).apply { setContent { EventListScreen(vm) } })
        })
    }
}

package com.briverex.ticker.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView

/** Hosts EventListScreen: the labels with their moment counts; a tap opens the label's editor. */
class EventListActivity : BaseActivity2() {
    private val vm: EventListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply { setContent { EventListScreen(vm) } })
    }
}

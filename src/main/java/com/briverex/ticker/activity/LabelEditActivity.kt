package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import com.briverex.ticker.R

/** Hosts LabelEditScreen for the label whose id is given (0 adds a new label). */
class LabelEditActivity : BaseActivity2() {
    private val vm: LabelEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label_edit)
        vm.load(intent.getLongExtra(EXTRA_ID, 0))
        findViewById<ComposeView>(R.id.compose_view).setContent { LabelEditScreen(vm) }
    }

    companion object {
        const val EXTRA_ID = "id"

        fun start(context: Context, id: Long) {
            val intent = Intent(context, LabelEditActivity::class.java).putExtra(EXTRA_ID, id)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

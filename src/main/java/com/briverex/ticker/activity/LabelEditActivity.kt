/*
 * Hosts the label editor. The view model is loaded with the id from the intent, and a ComposeView
 * renders LabelEditScreen from it. The rename button is offered only when a stored label was
 * found; its dialog writes the new name back into the view model's title. start also works from a
 * context that isn't an activity.
 */
package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.ui.label.LabelEditDialog

/** Hosts LabelEditScreen for the label whose id is given (0 adds a new label); a stored label
 * can be renamed through LabelEditDialog. */
class LabelEditActivity : BaseActivity2() {
    private val vm: LabelEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label_edit)
        // load returns early once moments is set, and the view model outlives a configuration
        // change, so a recreated activity keeps its state.
        vm.load(intent.getLongExtra(EXTRA_ID, 0))
        findViewById<ComposeView>(R.id.compose_view).setContent { LabelEditScreen(vm) }
        findViewById<View>(R.id.btn_rename).apply {
            // Decided once at creation: a new label (id 0 or unknown) has no rename button.
            visibility = if (vm.label.value != null) View.VISIBLE else View.GONE
            setOnClickListener {
                LabelEditDialog(this@LabelEditActivity, vm.label.value, object : LabelEditDialog.LabelListener {
                    override fun onLabelChanged(label: Label) {
                        // Only the title state is updated here; the dialog gets the label itself.
                        vm.title.value = label.name
                    }
                }).show()
            }
        }
    }

    companion object {
        const val EXTRA_ID = "id"

        fun start(context: Context, id: Long) {
            val intent = Intent(context, LabelEditActivity::class.java).putExtra(EXTRA_ID, id)
            // Starting an activity from a context that isn't an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

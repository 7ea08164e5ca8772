/*
 * Lets the user pick the label that the list widget shows. The dialog lists the labels from
 * LabelManager followed by those from LabelRepository. Choosing one stores that label's id in
 * preferences and asks the list widget to reload its collection. Closing the dialog in any way
 * finishes the activity.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.bean.Label
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.ui.label.LabelManager

class ListWidgetLabelActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Manager labels come first and repository labels follow, with no duplicates removed, so
        // dialog position i always matches labels[i].
        val labels = arrayListOf<Label>().apply {
            addAll(LabelManager.instance.getLabels())
            addAll(LabelRepository.getAllLabels())
        }

        val labelNames = labels.map { it.name }
        // If the launching intent has no widget id, this is -1, and that value is passed on as it
        // is.
        val appWidgetId: Int = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        val dialog = AlertDialog
            .Builder(this, R.style.ListWidgetLabelDialogTheme)
            .setTitle(getString(R.string.choose_label))
            .setItems(
                labelNames.toTypedArray(),
                DialogInterface.OnClickListener { _, i ->
                    preferences.edit().putLong("yooLieb0Weid", labels.get(i).id).apply()
                    val appWidgetManager = AppWidgetManager.getInstance(this)
                    appWidgetManager.notifyAppWidgetViewDataChanged(
                        appWidgetId,
                        R.id.list_widget_moment
                    )
                }
            )
            .create()
        dialog.show()
        // Tapping an item closes the dialog, so this listener also ends the activity after a
        // choice is made.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { finish() })
    }
}

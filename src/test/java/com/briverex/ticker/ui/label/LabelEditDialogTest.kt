/*
 * Checks that LabelEditDialog renames a stored label. The test saves a label under a unique name,
 * types a new name padded with spaces, confirms, and checks both the repository and the listener.
 */
package com.briverex.ticker.ui.label

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import com.briverex.ticker.R
import com.briverex.ticker.activity.LabelEditActivity
import com.briverex.ticker.bean.Label
import com.briverex.ticker.repository.LabelRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LabelEditDialogTest {

    @Test
    fun renameStoresTheNameWithoutSpacesAndTellsTheListener() {
        // A nanoTime suffix keeps the name unique across runs and tests.
        val old = "old-${System.nanoTime()}"
        val label = Label(old, 0)
        LabelRepository.saveLabel(label)
        val activity = Robolectric.buildActivity(LabelEditActivity::class.java).setup().get()
        var changed: Label? = null
        val dialog = LabelEditDialog(activity, label, object : LabelEditDialog.LabelListener {
            override fun onLabelChanged(label: Label) {
                changed = label
            }
        })
        dialog.show()
        // Every space is expected to be dropped, the inner one included: for example, " new old-5
        // " is stored as "newold-5".
        dialog.findViewById<EditText>(R.id.editTagName)!!.setText(" new $old ")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val renamed = LabelRepository.getLabelById(label.id)!!
        assertEquals("new$old", renamed.name)
        // The old name must no longer find any label.
        assertNull(LabelRepository.findLabelByName(old))
        // The listener receives the same label id that was renamed.
        assertEquals(label.id, changed!!.id)
        // Other tests count the stored labels: leave none behind.
        LabelRepository.deleteLabel(renamed)
    }
}

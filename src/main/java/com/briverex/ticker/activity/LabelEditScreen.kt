/*
 * Builds a Compose screen that edits a label's title and its set of moments, then saves or deletes
 * the label. The title is the view model's own state holder, and the moments come from a LiveData
 * observed as state. Save writes the name, puts the label into DBBox.labelBox, replaces its
 * moments, calls LabelRepository.saveLabel and finishes the hosting Activity. Delete only sets
 * showDialog, and the confirm button in the resulting AlertDialog calls
 * LabelRepository.deleteLabel.
 */
package com.briverex.ticker.activity

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.composable.ActionButton
import com.briverex.ticker.composable.AppTheme
import com.briverex.ticker.composable.DangerButton
import com.briverex.ticker.composable.StyledText
import com.briverex.ticker.composable.TitleValueButton
import com.briverex.ticker.composable.TitledEditField
import com.briverex.ticker.composable.boldText18
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.ui.dialog.MomentPickerDialog

@Composable
fun LabelEditScreen(vm: LabelEditViewModel) {
    // remember keeps the same reference to vm.title across recompositions, so assigning
    // title.value updates the view model's state directly.
    val title = remember { vm.title }
    val showDialog = remember { mutableStateOf(false) }
    // vm.moments must already hold a list at first composition, because the later !! reads throw
    // on null.
    val moments = vm.moments.observeAsState()
    val context = LocalContext.current
    AppTheme {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TitledEditField(title = stringResource(id = R.string.title), value = title.value) {
                title.value = it
            }
            TitleValueButton(
                title = stringResource(id = R.string.events),
                value = stringResource(
                    id = R.string.label_event_count,
                    moments.value!!.size
                )
            ) {
                // The picker starts from the current list and writes its result back into
                // vm.moments, which recomposes the count. allowEmpty lets the user pick zero
                // moments.
                MomentPickerDialog(context, moments.value!!, false, { vm.moments.value = it }, allowEmpty = true)
                    .apply { create() }.showWithType()
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // A delete button appears only for a label with a positive id. A new Label() or a
                // label with id 0 shows only Save, which then fills the row through its weight.
                if (vm.label.value != null && vm.label.value!!.id > 0) {
                    DangerButton(
                        text = stringResource(id = R.string.delete),
                        modifier = Modifier
                            .weight(1f),
                        onClick = {
                            showDialog.value = true
                        }
                    )
                }
                ActionButton(
                    text = stringResource(id = R.string.save),
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // Only an exactly empty title is rejected and keeps the screen open; a title
                    // of spaces passes.
                    if (title.value.isEmpty()) {
                        ToastUtils.showShort(R.string.error_empty_title)
                    } else {
                        // With no label in the view model, a new Label is created and saved.
                        val label = vm.label.value ?: Label()
                        label.name = title.value
                        // Put the label in the box before its moments are replaced
                        DBBox.labelBox.put(label)
                        // Clearing before adding replaces the relation's contents instead of
                        // appending. For example, a label with 3 old moments and 2 picked ends
                        // with exactly those 2.
                        label.moments.clear()
                        label.moments.addAll(vm.moments.value!!)
                        LabelRepository.saveLabel(label)
                        // If the context is not an Activity, the screen stays open after saving.
                        if (context is Activity) {
                            context.finish()
                        }
                    }
                }
            }
        }
        // The dialog exists only while showDialog is true, and dismiss, cancel and confirm all set
        // it back to false.
        if (showDialog.value) {
            // The title uses the currently edited text, not the stored label name.
            val showTitle = stringResource(R.string.dialog_title_remove_tag, title.value)
            val content = stringResource(R.string.dialog_content_remove_tag)
            AlertDialog(
                onDismissRequest = {
                    showDialog.value = false
                },
                confirmButton = {
                    TextButton(content = {
                        ComposableSingletons.okButtonLambda(this)
                    }, onClick = {
                        LabelRepository.deleteLabel(vm.label.value!!)
                        showDialog.value = false
                        if (context is Activity) {
                            // vm.label.value is non-null here, since the dialog can only be opened
                            // from the delete button shown for a stored label.
                            context.finish()
                        }
                    })
                },
                dismissButton = {
                    TextButton(content = {
                        ComposableSingletons.cancelButtonLambda(this)
                    }, colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colors.primary.copy(
                            alpha = 0.5f
                        )
                    ), onClick = {
                        showDialog.value = false
                    })
                },
                title = {
                    boldText18(text = showTitle)
                },
                text = { StyledText(text = content) }
            )
        }
    }
}

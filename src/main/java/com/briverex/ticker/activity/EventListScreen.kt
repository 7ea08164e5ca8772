/*
 * Shows a themed, scrollable list of labels from the view model, with one button per label showing
 * its event count; tapping a button opens the label editor for that label's id. EventListScreen
 * turns the view model's LiveData into Compose state and passes the current list to LabelList.
 */
package com.briverex.ticker.activity

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.composable.AppTheme
import com.briverex.ticker.composable.titledButton

@Composable
fun EventListScreen(vm: EventListViewModel) {
    val labels = vm.labels().observeAsState()
    AppTheme {
        // Before the LiveData emits, the state is null, so an empty list is shown.
        LabelList(labels.value ?: listOf())
    }
}

@Composable
fun LabelList(list: List<LabelItem>) {
    val context: Context = LocalContext.current
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Items are looked up by index, and each button's click handler captures that item's id.
        items(list.size) {
            list[it].apply {
                LogUtils.d("${name}-${eventCount}")
                titledButton(title = name, desc = stringResource(R.string.label_event_count, eventCount)) {
                    LabelEditActivity.start(context, id)
                }
            }
        }
    }
}

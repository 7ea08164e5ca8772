/*
 * Loads the moment's spans once in onCreate, in the reverse of the repository's sorted order, into
 * the adapter. Deleting removes a span from the repository and then from the adapter, and the
 * empty message is refreshed after each change.
 */
package com.briverex.ticker.ui.focus.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.databinding.ActivityFocusHistoryBinding
import com.briverex.ticker.repository.TimeSpanRepository

/** The recorded time spans of a time-usage moment, newest first; a row's delete button removes it. */
class FocusHistoryActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFocusHistoryBinding>(this, R.layout.activity_foucus_history)
        val adapter = TimeSpanAdapter()
        adapter.setList(TimeSpanRepository.findSortedByMomentId(intent.getLongExtra("id", -1)).reversed())
        val showEmpty = { binding.emptyText.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE }
        // Any item child click the adapter reports deletes its row at once, with no confirmation.
        adapter.setOnItemChildClickListener { _, _, position ->
            TimeSpanRepository.delete(adapter.getItem(position) as TimeSpan)
            // Removed by position right after the repository delete, so the list and the stored
            // spans stay in step.
            adapter.removeAt(position)
            showEmpty()
        }
        binding.emptyText.setText(R.string.focus_history_empty)
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = adapter
        showEmpty()
    }

    companion object {
        fun start(context: Context, id: Long) {
            context.startActivity(Intent(context, FocusHistoryActivity::class.java).putExtra("id", id))
        }
    }
}

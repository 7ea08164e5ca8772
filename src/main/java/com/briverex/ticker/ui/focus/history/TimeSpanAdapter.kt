/*
 * Binds focus-history TimeSpan items into list rows. Each row shows the span's length in minutes
 * as its title and its start time, formatted with the hour-minute pattern, as the date text. The
 * row's delete button is registered for child-click events.
 */
package com.briverex.ticker.ui.focus.history

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.databinding.ItemFoucusHistoryBinding

class TimeSpanAdapter :
    BaseQuickAdapter<TimeSpan, BaseDataBindingHolder<ItemFoucusHistoryBinding>>(
        R.layout.item_foucus_history
    ) {

    init {
        // Clicks on btn_delete go to the adapter's item-child click listener rather than to the
        // row click listener.
        addChildClickViewIds(R.id.btn_delete)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemFoucusHistoryBinding>, item: TimeSpan) {
        holder.dataBinding?.apply {
            tvTitle.text =
                context.getString(R.string.how_many_minuts, "${item.duration.standardMinutes}")
        }
        holder.setText(
            com.example.countdown.R.id.tv_date,
            TimeUtils.getSafeDateFormat(
                context.getString(R.string.format_date_hh_mm)
            ).format(
                item.startAt.toDate()
            )
        )
    }
}

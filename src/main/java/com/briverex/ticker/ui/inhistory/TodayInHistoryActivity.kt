/*
 * Shows today's date, a hidden holiday card and a list of past events, all fed by
 * InHistoryViewModel. The activity observes histories, holiday and failed, and only then asks the
 * ViewModel to load. The ViewModel outlives rotation, so observers get its last values again and
 * nothing is fetched twice.
 */
package com.briverex.ticker.ui.inhistory

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.api.result.TodayHistory
import com.briverex.ticker.databinding.ActivityTodayInHistoryBinding
import com.briverex.ticker.databinding.ItemTodayInHistoryHolidayBinding
import com.briverex.ticker.databinding.TodayInHistoryItemBinding
import java.util.Date
import org.joda.time.Days
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Today in history: the next holiday of the almanac, and what happened on this day in other years. */
class TodayInHistoryActivity : BaseActivity2() {

    private val mViewModel: InHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityTodayInHistoryBinding>(this, R.layout.activity_today_in_history)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        // The date is formatted with the pattern from format_date and put into the today_is title.
        val today = TimeUtils.getSafeDateFormat(getString(R.string.format_date)).format(Date())
        binding.titleText.text = getString(R.string.today_is, today)

        val adapter = HistoryAdapter()
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = adapter
        // attachToParent is true, so the card is added to binding.container right away, next to
        // the list.
        val holidayCard = ItemTodayInHistoryHolidayBinding.inflate(layoutInflater, binding.container, true)
        // Hidden until the ViewModel reports a holiday; it stays hidden when the almanac has none.
        holidayCard.root.visibility = View.GONE

        mViewModel.histories.observe(this) { adapter.setList(it) }
        mViewModel.holiday.observe(this) { holiday ->
            holidayCard.root.visibility = if (holiday == null) View.GONE else View.VISIBLE
            if (holiday == null) return@observe
            holidayCard.titleText.text = getString(R.string.count_holiday_still, holiday.term)
            holidayCard.dateText.text = holiday.localDate.toString(getString(R.string.format_date))
            holidayCard.descriptionText.text = holiday.desc
            // Whole days from today to the holiday: today 1 May and a holiday on 5 May gives 4. A
            // date already past gives a negative number.
            val days = Days.daysBetween(LocalDate.now(), holiday.localDate).days
            holidayCard.tagText.text = getString(R.string.history_days_to_holiday, days)
        }
        mViewModel.failed.observe(this) { if (it) ToastUtils.showShort(R.string.history_load_failed) }
        // Only when histories was never set, as on first creation. After a rotation the kept list
        // is reused. An exception during load leaves it null, so the next creation tries again.
        if (mViewModel.histories.value == null) mViewModel.load()
    }

    private class HistoryAdapter :
        BaseQuickAdapter<TodayHistory, BaseDataBindingHolder<TodayInHistoryItemBinding>>(R.layout.item_today_in_history) {
        override fun convert(holder: BaseDataBindingHolder<TodayInHistoryItemBinding>, item: TodayHistory) {
            // A row without a data binding is left blank.
            val binding = holder.dataBinding ?: return
            // The event's year goes in the date slot, since every event falls on today's day.
            binding.dateText.text = item.year.toString()
            binding.titleText.text = item.title
            binding.contentText.text = item.content
            binding.sourceText.text = item.source
        }
    }
}

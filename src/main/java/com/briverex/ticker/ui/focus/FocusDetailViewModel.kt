package com.briverex.ticker.ui.focus

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.util.ext.sumDurationMillis

/** A time-usage moment and the totals of its recorded time spans. */
class FocusDetailViewModel : ViewModel() {
    val data = MutableLiveData<Moment>()
    val focusTab = MutableLiveData<FocusTab>()

    fun load(momentId: Long) {
        data.value = MomentRepository.findById(momentId)
        val spans = TimeSpanRepository.findByMomentId(momentId)
        val hours = spans.sumDurationMillis() / 3_600_000.0
        val days = spans.mapNotNull { it.startAt?.toLocalDate() }.distinct().size
        focusTab.value = FocusTab(spans.size.toString(), "%.1f".format(hours), days.toString())
    }

    /** Record count, hours in all and days with a record, as shown on the three data cards. */
    class FocusTab(val totalRecord: String, val totalTime: String, val insistDays: String) : BaseObservable()
}

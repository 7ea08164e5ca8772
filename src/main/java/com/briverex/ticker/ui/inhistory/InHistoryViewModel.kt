package com.briverex.ticker.ui.inhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briverex.ticker.api.result.TodayHistory
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.bean.Huangli
import com.briverex.ticker.db.repository.HuangLiRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class InHistoryViewModel : ViewModel(), KoinComponent {
    /** True while loading: the progress shows and the list is hidden. */
    val data = MutableLiveData<Boolean>()

    /** Today's events from the server. */
    val histories = MutableLiveData<List<TodayHistory>>()

    /** The next holiday of the almanac, or null when it has none. */
    val holiday = MutableLiveData<Huangli?>()

    /** True when the server could not be reached or refused. */
    val failed = MutableLiveData<Boolean>()

    /** Loads the almanac into the store (the holiday widget reads it too), then today's events. */
    fun load() {
        data.value = true
        viewModelScope.launch {
            try {
                val api = get<MomentApi>()
                val calendar = api.getCalendar()
                if (calendar.isOK) {
                    HuangLiRepository.removeAll()
                    calendar.data.orEmpty().forEach { HuangLiRepository.put(it.toHuangli()) }
                }
                holiday.value = HuangLiRepository.findNextVacation()
                val toh = api.getPublicToh()
                histories.value = if (toh.isOK) toh.data.orEmpty() else emptyList()
                failed.value = !calendar.isOK || !toh.isOK
            } catch (e: Exception) {
                failed.value = true
            } finally {
                data.value = false
            }
        }
    }
}

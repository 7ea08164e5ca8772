package com.briverex.ticker.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.briverex.ticker.repository.LabelRepository

/** Feeds EventListScreen the stored labels, updated whenever the label box changes. */
class EventListViewModel : ViewModel() {
    private val labels: LiveData<List<LabelItem>> by lazy {
        LabelRepository.getLabelsObservable().map { list -> list.map { LabelItem(it.id, it.name, it.moments.size) } }
    }

    fun labels(): LiveData<List<LabelItem>> = labels
}

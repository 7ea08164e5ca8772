package com.briverex.ticker.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.LabelRepository

/** State of LabelEditScreen: the label under edit (null for a new one), its title and its moments. */
class LabelEditViewModel : ViewModel() {
    val title: MutableState<String> = mutableStateOf("")
    val label = MutableLiveData<Label?>()
    val moments = MutableLiveData<List<Moment>>()

    /** Loads the label with this id; an unknown id (or 0) edits a new label. Runs once per view model. */
    fun load(id: Long) {
        if (moments.value != null) return
        val stored = if (id > 0) LabelRepository.getLabelById(id) else null
        label.value = stored
        title.value = stored?.name ?: ""
        moments.value = stored?.moments?.toList() ?: listOf()
    }
}

package com.briverex.ticker.ui.inhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InHistoryViewModel : ViewModel() {
    val data = MutableLiveData<Boolean>()
}

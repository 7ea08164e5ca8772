/*
 * Wraps the widget being edited in LiveData. widget reads its current value and throws while no
 * value has been set yet.
 */
package com.briverex.ticker.bean.model

import androidx.lifecycle.ViewModel
import com.briverex.ticker.bean.Widget

class WidgetSettingsModel : ViewModel() {

    val liveData = ObservableMutableLiveData<Widget>()

    val widget: Widget
        get() = liveData.value!!

    fun updateWidget(value: Widget) {
        liveData.postValue(value)
    }

}

package com.briverex.ticker.ui.label

import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label

/**
 * The labels that stand for no stored label. "All" has id [ALL_ID] (stored labels start at 1):
 * a list widget set to it shows every moment.
 */
class LabelManager private constructor() {

    fun getLabels(): List<Label> = listOf(Label(Utils.getApp().getString(R.string.label_all), ALL_ID))

    companion object {
        const val ALL_ID = 0L

        val instance: LabelManager by lazy { LabelManager() }
    }
}

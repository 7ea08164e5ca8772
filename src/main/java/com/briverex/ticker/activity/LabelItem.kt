package com.briverex.ticker.activity

/** One row of EventListScreen: a label and how many moments it holds. */
data class LabelItem(val id: Long, val name: String, val eventCount: Int)

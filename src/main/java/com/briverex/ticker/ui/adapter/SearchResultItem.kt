package com.briverex.ticker.ui.adapter

import com.briverex.ticker.bean.Moment
import com.chad.library.adapter.base.entity.SectionEntity

/** A row of the search results: a section header with a title, or a found moment. */
class SearchResultItem(
    override val isHeader: Boolean,
    private val title: String?,
    val moment: Moment? = null
) : SectionEntity {
    fun getTitle() = title
}

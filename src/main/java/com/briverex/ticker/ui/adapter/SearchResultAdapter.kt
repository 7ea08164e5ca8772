/*
 * Binds search results as sections. Header rows get a title whose size depends on isHeader. Moment
 * rows show the name, a month-day date, a days-only countdown, a thumbnail and a status badge.
 * Each moment row needs item.moment set, since convert asserts it is non-null. The badge shows a
 * cloud icon when the moment has no uuid, otherwise an archived icon when the moment is archived,
 * and is hidden in all other cases.
 */
package com.briverex.ticker.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briverex.ticker.R
import com.briverex.ticker.bean.CountdownFormat
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.gone
import com.briverex.ticker.util.ext.setVisible
import com.briverex.ticker.util.ext.show

class SearchResultAdapter(data: MutableList<SearchResultItem>) : BaseSectionQuickAdapter<SearchResultItem, BaseViewHolder>(
    R.layout.item_search_result_header, R.layout.item_search_moment, data) {

    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
        val nameTV: TextView = holder.getView(R.id.tv_name)
        val dateTV: TextView = holder.getView(com.example.countdown.R.id.tv_date)
        val daysTV: TextView = holder.getView(R.id.tv_days)
        val momentIV: ImageView = holder.getView(R.id.iv_moment)
        val bookmarkImg: ImageView = holder.getView(R.id.img_bookmark)

        val moment = item.moment!!

        nameTV.text = moment.name

        dateTV.text = moment.solarDate.toString(context.getString(R.string.format_mm_dd))

        // This writes the days-only format onto the moment object itself, so the format stays set
        // on that moment after binding.
        moment.countdownFormat = CountdownFormat.getDaysOnly()

        // The day count is drawn at size 32 with no suffix, no appended units and the time part
        // dropped.
        daysTV.text = CountdownFormatter(context)
            .setMoment(moment)
            .setPersistRecurrent(false)
            .setTimeSize(32)
            .setShowSuffix(false)
            .setDropTime(true)
            .setAppendUnits(false)
            .build()

        bookmarkImg.setVisible(moment.uuid.isNullOrEmpty() || moment.isArchived)

        // A missing uuid is checked first, so an archived moment without a uuid still shows the
        // cloud icon.
        if (moment.uuid.isNullOrEmpty()) {
            bookmarkImg.show()
            bookmarkImg.setImageResource(R.drawable.ic_bookmark_cloud)
        } else if (moment.isArchived) {
            bookmarkImg.show()
            bookmarkImg.setImageResource(R.drawable.ic_bookmark_archived)
        } else {
            bookmarkImg.gone()
        }

        GlideUtils.glideWith(momentIV)
            .asBitmap()
            .load(getDisplayImage(moment, context))
            .into(momentIV)

    }

    override fun convertHeader(helper: BaseViewHolder, item: SearchResultItem) {
        val headerTV = helper.getView<TextView>(R.id.tv_search_header)
        headerTV.text = item.getTitle()
        // A true header gets larger 24sp text with 2dp bottom padding, while other rows get 14sp
        // text with 16dp.
        if (item.isHeader) {
            headerTV.setPadding(0, 0, 0, dpToPx(2))
            headerTV.textSize = 24f
        } else {
            headerTV.textSize = 14f
            headerTV.setPadding(0, 0, 0, dpToPx(16))
        }
    }
}

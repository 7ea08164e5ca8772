/*
 * Shows a list of moments the user can check, in single or multi mode, and keeps the chosen ones
 * in checkedMoments. convert binds each row with a blurred 100x50 thumbnail, the name, a subtitle,
 * and a left icon that shows only when a checked moment has the same id. A tap on the row
 * container goes to toggleMoment, which edits checkedMoments and then rebinds every row through
 * notifyDataSetChanged, so the icons follow the list. single and allowEmpty are read on each tap,
 * so changing them affects the next toggle.
 */
package com.briverex.ticker.ui.adapter

import android.view.View
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.PickMomentItemBinding
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.ext.gone
import com.briverex.ticker.util.ext.show
import com.briverex.ticker.util.transformation.BlurTransformation

class PickMomentAdapter : BaseQuickAdapter<Moment, BaseDataBindingHolder<PickMomentItemBinding>>(
    R.layout.item_pick_moment) {

    /**
     * When true, a tap replaces the checked list with the tapped moment instead of adding or
     * removing it.
     */
    var single = true

    /**
     * Read only in single mode, where it lets a tap on the one checked moment empty the list.
     */
    var allowEmpty = false

    val checkedMoments = mutableListOf<Moment>()

    override fun convert(holder: BaseDataBindingHolder<PickMomentItemBinding>, item: Moment) {
        val b = holder.dataBinding as PickMomentItemBinding

        Glide.with(Utils.getApp())
            .asBitmap()
            .load(getDisplayImage(item, context))
            .override(100, 50)
            .transform(BlurTransformation(5))
            .into(b.rightIcon)

        val formatter: CountdownFormatter = CountdownFormatter(context).setMoment(item)
        val countdown = formatter.setTimeBold(true)
            .setSuffixSize(12)
            .setTimeSize(14)
            .setTimeUnitSize(12)
            .setDropTime(true)

        b.timeText.text = item.name
        if(item.type == MomentType.TIME_USAGE){
            // For time-usage moments the subtitle counts distinct calendar days that have a span.
            // For example, spans starting Monday 9:00, Monday 14:00 and Tuesday 8:00 give 2.
            val spans = TimeSpanRepository.findByMomentId(item.id)
            if(spans.isNotEmpty()){
                val day = spans.map { it.startAt.toLocalDate() }.distinct()
                b.titleText.text = context.getString(R.string.persist_days, day.size.toString())
            } else {
                b.titleText.text = context.getString(R.string.persist_days, "0")
            }
        } else {
            b.titleText.text = countdown.build()
        }

        if(checkedMoments.any { it.id == item.id }){
            b.leftIcon.show()
        } else {
            b.leftIcon.gone()
        }

        b.container.setOnClickListener { toggleMoment(item, it) }
    }

    /**
     * Toggles the checked state of [moment]; in single mode at most one moment stays checked.
     */
    private fun toggleMoment(moment: Moment, v: View) {
        if(single) {
            val index = checkedMoments.indexOf(moment)
            // Tapping the one checked moment keeps it checked unless allowEmpty is set, in which
            // case the list is emptied and rows are redrawn. The return skips the notify at the
            // end.
            if(checkedMoments.size == 1 && index > -1) {
                if(allowEmpty) {
                    checkedMoments.clear()
                    notifyDataSetChanged()
                }
                return
            }
            checkedMoments.clear()
            checkedMoments.add(moment)
        } else {
            // Multi mode matches by id, so every entry sharing the tapped id is removed together.
            if(checkedMoments.any { it.id == moment.id }) {
                checkedMoments.removeAll { it.id == moment.id }
            } else {
                checkedMoments.add(moment)
            }
        }
        notifyDataSetChanged()
    }
}

/*
 * Binds premium plans as selectable cards. Each row shows the plan's price built from feeInFen,
 * with the yuan amount at 24dp followed by a smaller ¥ sign. The row is drawn with gold text on
 * the checked background when its id equals checkedPlan's id.
 */
package com.briverex.ticker.ui.adapter

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.api.result.PremiumPlan
import com.briverex.ticker.databinding.PremiumPlanItemBinding

class PremiumPlanAdapter : BaseQuickAdapter<PremiumPlan, BaseDataBindingHolder<PremiumPlanItemBinding>>(
    R.layout.item_premium_plan) {

    /**
     * Assigning a plan redraws every row, so the old card loses the checked style and the new one
     * gains it. Rows are compared by id only.
     */
    var checkedPlan = PremiumPlan()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<PremiumPlanItemBinding>, item: PremiumPlan) {
        val b = holder.dataBinding!!
        b.setPremiumPlan(item)
        val spanPrice = SpannableStringBuilder("")
        // Price is stored in fen, 100 to the yuan. Example: 3000 shows "30", 1990 shows "19.90" and
        // 1905 shows "19.05".
        val fen = item.feeInFen % 100
        val yuan = item.feeInFen / 100
        if (fen == 0) {
            spanPrice.append(yuan.toString(), AbsoluteSizeSpan(24, true), 33)
        } else {
            // padStart keeps the cents two digits wide, so 5 fen shows as .05 and not .5.
            spanPrice.append("$yuan.${fen.toString().padStart(2, '0')}", AbsoluteSizeSpan(24, true), 33)
        }
        spanPrice.append("¥", AbsoluteSizeSpan(12, true), 33)
        b.price.setText(spanPrice)

        // Both branches set the background and both text colors, because recycled views keep the
        // previous row's styling.
        if(item.id == checkedPlan.id) {
            b.cardView.setBackgroundResource(R.drawable.bg_premium_plan_checked)
            val textColor = ContextCompat.getColor(context, R.color.premium_gold)
            b.price.setTextColor(textColor)
            b.name.setTextColor(textColor)
        } else {
            b.cardView.setBackgroundResource(R.drawable.bg_premium_plan)
            val textColor = ContextCompat.getColor(context, R.color.black_space_shuttle)
            b.price.setTextColor(textColor)
            b.name.setTextColor(textColor)
        }
    }
}

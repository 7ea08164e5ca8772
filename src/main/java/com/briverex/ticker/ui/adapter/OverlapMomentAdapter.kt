/*
 * Shows active moments, loaded from MomentRepository when the adapter is built, as cards. Each
 * card's icon is a small blurred copy of the moment's display image, and its text is the formatted
 * countdown.
 */
package com.briverex.ticker.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ItemOverlapMomentBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.transformation.BlurTransformation

class OverlapMomentAdapter : BaseQuickAdapter<Moment, BaseDataBindingHolder<ItemOverlapMomentBinding>>(R.layout.item_overlap_moment) {

    init {
        // The list is filled once at construction, so this adapter does not reload the repository
        // on its own.
        data.addAll(MomentRepository.findActiveExceptTimeUsage())
    }

    override fun convert(holder: BaseDataBindingHolder<ItemOverlapMomentBinding>, item: Moment) {
        val binding = holder.dataBinding ?: return
        binding.moment = item

        val formatter = CountdownFormatter(context).setMoment(item).setDropTime(true)
        // Overriding the size to 100 by 50 pixels decodes a small bitmap, so the blur
        // transformation runs on few pixels.
        Glide.with(context).asBitmap().load(getDisplayImage(item, context))
            .override(100, 50)
            .transform(BlurTransformation(5))
            .into(binding.iconView)
        binding.nameView.text = formatter.build()
    }
}

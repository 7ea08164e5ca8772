/*
 * Binds Media items into RecyclerView cells. Each cell gets a fixed image height, a thumbnail
 * picked by media type and loaded with Glide, an error flag when no path exists, and a progress
 * view while a download is tracked. Clicks on close and cover go to the adapter's child-click
 * listener.
 */
package com.briverex.ticker.ui.adapter

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.BR
import com.briverex.ticker.R
import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.databinding.MediaItemBinding
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.ext.gone
import com.briverex.ticker.util.ext.show

class MediaAdapter : BaseQuickAdapter<Media, BaseDataBindingHolder<MediaItemBinding>>(R.layout.item_media) {

    init {
        addChildClickViewIds(com.example.countdown.R.id.img_close, R.id.img_cover)
    }

    /**
     * Computed once per adapter: on a 1080-pixel-wide screen, width is 360 and height is 360 * 14
     * / 9 = 560, with integer division keeping it whole.
     */
    private val width = ScreenUtils.getScreenWidth() / 3
    private val height = width * 14 / 9

    override fun convert(holder: BaseDataBindingHolder<MediaItemBinding>, item: Media) {
        val itemMediaBinding = holder.dataBinding ?: return
        itemMediaBinding.setVariable(BR.media, item)
        val layoutParams = itemMediaBinding.mediaImage.layoutParams
        layoutParams.height = height
        val imgPath = if (item.type == MediaType.PICTURE) {
            item.url
        } else {
            item.coverUrl
        }
        if (imgPath.isNullOrEmpty()) {
            itemMediaBinding.setVariable(BR.isError, true)
            // Clearing the bitmap stops a recycled holder from still showing the previous item's
            // image.
            itemMediaBinding.mediaImage.setImageBitmap(null)
        } else {
            itemMediaBinding.setVariable(BR.isError, false)
            GlideUtils.with(itemMediaBinding.mediaImage).load(imgPath).placeholder(R.drawable.default_picture).into(itemMediaBinding.mediaImage)
        }

        // A value of -1 or below hides the progress view, and 0 and above shows it.
        if (item.downloadProgress > -1) {
            itemMediaBinding.loadingProgress.show()
        } else {
            itemMediaBinding.loadingProgress.gone()
        }
    }

}

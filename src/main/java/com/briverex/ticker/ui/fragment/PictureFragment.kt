package com.briverex.ticker.ui.fragment

import android.os.Bundle
import android.view.View
import com.briverex.ticker.api.result.enums.MediaType

/** The media picker's pictures from the app's server: a tap hands the chosen picture back. */
class PictureFragment : MediaFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaAdapter.setOnItemClickListener { _, _, position ->
            val media = mediaAdapter.getItem(position)
            runAfterMediaCheck(media) { finishWithMedia(media.url, media) }
        }
        loadMedia(MediaType.PICTURE)
    }
}

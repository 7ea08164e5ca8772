/*
 * Paints a moment's page background each time the stored moment changes. A chosen picture wins
 * over a chosen colour, which wins over the moment's own picture. Each branch first undoes what
 * the others may have left behind, such as the tap handler, the background colour or a pending
 * load.
 */
package com.briverex.ticker.ui.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briverex.ticker.activity.PhotoViewerActivity
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentBgPictureBinding
import com.briverex.ticker.util.GlideUtils
import ui.binding.bindMomentToKenBurns

/**
 * The page's background when the moment has no video: the chosen picture, else the chosen colour,
 * else the moment's own picture, both pictures slowly panned by the Ken Burns view. A tap on a
 * picture opens it in PhotoViewerActivity.
 */
class PictureBackgroundFragment : BaseMomentFragment() {
    private lateinit var mBinding: FragmentBgPictureBinding

    companion object {
        fun newInstance(momentId: Long): PictureBackgroundFragment {
            val fragment = PictureBackgroundFragment()
            fragment.arguments = Bundle().apply { putLong("id", momentId) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentBgPictureBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onChanged(momentList: List<Moment>) {
        super.onChanged(momentList)
        val moment = moment ?: return
        val view = mBinding.kenBurnsView
        val picture = moment.bgPicturePath
        // Cleared first so the colour and default cases cannot keep opening a picture set earlier.
        view.setOnClickListener(null)
        when {
            !picture.isNullOrEmpty() -> {
                // A transparent background, so a colour left from an earlier change doesn't show
                // around the picture.
                view.setBackgroundColor(0)
                // Decoded at 800×500 instead of at the file's full size.
                GlideUtils.requestManager(view).asBitmap().load(picture).override(800, 500).into(view)
                view.setOnClickListener { PhotoViewerActivity.start(requireContext(), picture, moment.name) }
            }
            // -1 means no colour has been chosen.
            moment.imagePrimaryColor != -1 -> {
                // Cancels any pending picture load, so it cannot land on top of the colour
                // afterwards.
                GlideUtils.requestManager(view).clear(view)
                view.setImageDrawable(null)
                view.setBackgroundColor(moment.imagePrimaryColor)
            }
            else -> {
                view.setBackgroundColor(0)
                bindMomentToKenBurns(view, moment)
            }
        }
    }
}

/*
 * Shows one moment as a poster and draws it to a bitmap for sharing. newInstance packs the
 * picture, count, name and note into the fragment's arguments. onBindData reads them back into the
 * layout. captureBitmap draws the finished layout, and it depends on onCreateView having set
 * mBinding first.
 */
package com.briverex.ticker.ui.fragment.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ShareMomentFragmentBinding
import com.briverex.ticker.util.GlideUtils
import kotlin.math.absoluteValue

/** The poster style: the moment's picture, its days and name, its note and the app's name. */
class CardShareFragment : ShareFragment() {

    lateinit var mBinding: ShareMomentFragmentBinding

    companion object {

        /** [image] is what the image loader shows for the moment: a resource id or a path. */
        fun newInstance(image: Any, count: Int, name: String?, note: String?): CardShareFragment {
            val arguments = Bundle().apply {
                // An Int goes in as a resource id. Any other value, such as a File or Uri, is
                // stored as its toString() form. Only one of the two keys is ever set.
                if (image is Int) putInt("imageRes", image) else putString("image", image.toString())
                putInt("count", count)
                putString("name", name)
                putString("note", note)
            }
            return CardShareFragment().apply { this.arguments = arguments }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ShareMomentFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onBindData() {
        val args = requireArguments()
        // A path is stored under "image", so when getString returns null the image must have been
        // a resource id, and that id is loaded instead.
        GlideUtils.requestManager(mBinding.imgAvatar)
            .load(args.getString("image") ?: args.getInt("imageRes"))
            .into(mBinding.imgAvatar)
        // The count may be negative for a date already past: -12 is shown as "12".
        mBinding.contentText.text = args.getInt("count").absoluteValue.toString()
        mBinding.timeText.setText(R.string.count_unit_day)
        mBinding.footerText.text = args.getString("name")
        mBinding.hintText.text = args.getString("note")
        mBinding.nameText.setText(R.string.app_name)
    }

    /**
     * Only shareLayout is drawn, not the whole root; null until it has a width, in which case
     * requestShareFile does nothing.
     */
    override fun captureBitmap(): Bitmap? = drawPicture(mBinding.shareLayout)
}

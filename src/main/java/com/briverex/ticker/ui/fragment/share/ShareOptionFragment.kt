/*
 * Shows the simple share card for the moment whose id is passed in the arguments. onBindData looks
 * the moment up in the repository and hands it to the data-bound layout. captureBitmap draws only
 * the card.
 */
package com.briverex.ticker.ui.fragment.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briverex.ticker.databinding.LayoutShareStyleSimpleBinding
import com.briverex.ticker.repository.MomentRepository

/** The simple style: a card with the moment's name, its countdown, its date and its note. */
class ShareOptionFragment : ShareFragment() {

    lateinit var mBinding: LayoutShareStyleSimpleBinding

    companion object {
        fun newInstance(id: Long): ShareOptionFragment =
            ShareOptionFragment().apply { arguments = Bundle().apply { putLong("id", id) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = LayoutShareStyleSimpleBinding.inflate(inflater, container, false)
        // Lets the layout's binding expressions follow LiveData for as long as the view lives.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onBindData() {
        mBinding.moment = MomentRepository.findById(requireArguments().getLong("id"))
    }

    /**
     * Only cardView is drawn; null until it has been laid out with a width.
     */
    override fun captureBitmap(): Bitmap? = drawPicture(mBinding.cardView)
}

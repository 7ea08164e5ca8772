package com.briverex.ticker.ui.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.databinding.FragmentTopMenuBinding

/**
 * The page's top menu (fragment_top_menu): back, the function panel, the background settings,
 * share and edit. Share and edit are not joined here (no share screen, no edit extra yet).
 */
class TopMenuFragment : Fragment() {
    private lateinit var mBinding: FragmentTopMenuBinding
    private val mDetailViewModel by activityViewModels<MomentStyle>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTopMenuBinding.inflate(inflater, container, false)
        mBinding.pickerItem = mDetailViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity() as MomentActivity
        mBinding.imageOne.setOnClickListener { host.finish() }
        mBinding.imageTwo.setOnClickListener { host.toggleFunctions() }
        mBinding.imageThree.setOnClickListener { host.showBackgroundSettings() }
    }
}

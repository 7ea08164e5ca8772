/*
 * The top bar of a moment's page, bound to the activity's shared MomentStyle. Its five buttons
 * call MomentActivity to finish the page, toggle the functions panel or show the background
 * settings, or start share or edit for the moment id from the activity's intent.
 */
package com.briverex.ticker.ui.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.briverex.ticker.activity.AddActivity
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.activity.ShareActivity
import com.briverex.ticker.databinding.FragmentTopMenuBinding

/**
 * The page's top menu (fragment_top_menu): back, the function panel, the background settings,
 * share and edit.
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
        // Works only when hosted by MomentActivity; any other host throws ClassCastException.
        val host = requireActivity() as MomentActivity
        mBinding.imageOne.setOnClickListener { host.finish() }
        mBinding.imageTwo.setOnClickListener { host.toggleFunctions() }
        mBinding.imageThree.setOnClickListener { host.showBackgroundSettings() }
        // Read once here; -1 when the intent has no id, and that -1 is what share and edit then
        // receive.
        val id = host.intent.getLongExtra("id", -1L)
        mBinding.imageFour.setOnClickListener { ShareActivity.start(host, id) }
        mBinding.imageFive.setOnClickListener { AddActivity.start(host, id) }
    }
}

/*
 * Shows a moment's share styles in a two-page ViewPager2 and sends share requests to whichever
 * page is visible. onViewCreated loads the moment from the id argument and builds two
 * ShareFragment pages, a card page at index 0 and an option page at index 1. It then hands them to
 * an adapter that returns them by position. shareFile and withSharedFile index the same list with
 * the pager's current item, so they may only run after the view has been created.
 */
package com.briverex.ticker.ui.fragment.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.MultiShareFragmentBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.fragment.BaseFragment
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.getDisplayImage
import kotlinx.coroutines.delay
import java.io.File

class MultiShareStyleFragment : BaseFragment() {

    /**
     * Saved preference that stays true until showInFirst finishes its swipe pass, so the pass
     * repeats on later opens until then.
     */
    var isFirst: Boolean by PreferenceDelegate("multi_share_first_show", true)

    lateinit var mBinding: MultiShareFragmentBinding
    lateinit var moment: Moment
    val fragments: MutableList<ShareFragment> by lazy { mutableListOf() }
    lateinit var mAdapter: FragmentStateAdapter
    lateinit var countdownBuilder: CountdownFormatter

    companion object {

        /**
         * Puts the moment id in the arguments, which onViewCreated reads back.
         */
        fun newInstance(id: Long): MultiShareStyleFragment {
            val bundle = Bundle()
            bundle.putLong("id", id)
            val fragment = MultiShareStyleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Uses the visible page as an index into fragments, which holds the same two pages the adapter
     * serves.
     */
    fun shareFile(media: SHARE_MEDIA, file: File) {
        fragments[mBinding.viewPager.currentItem].share(media, file)
    }

    fun withSharedFile(action: (file: File) -> Unit) {
        fragments[mBinding.viewPager.currentItem].requestShareFile { action(it) }
    }

    fun showInFirst() {
        if (!isFirst) return
        // Both coroutines start together, so their delays count from the same moment: page 1 at
        // 500 ms, page 0 at 1500 ms, and the flag is cleared only after the second one runs.
        lifecycleScope.launchWhenStarted {
            delay(500)
            mBinding.viewPager.currentItem = 1
        }
        lifecycleScope.launchWhenStarted {
            delay(1500)
            mBinding.viewPager.currentItem = 0
            isFirst = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = MultiShareFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses id 1 when the argument is missing, and the !! throws if no moment has that id.
        moment = MomentRepository.findById(requireArguments().getLong("id", 1L))!!

        countdownBuilder = CountdownFormatter(requireContext()).setMoment(moment).setDropTime(true).setShowPrefix(true)

        // Clearing first keeps the list at exactly two entries when the view is recreated, which
        // matches getItemCount and the indices used by shareFile.
        fragments.clear()

        fragments.add(
            CardShareFragment.newInstance(
                getDisplayImage(moment, requireActivity()),
                countdownBuilder.getCountValue(), moment.name, moment.note
            )
        )
        fragments.add(ShareOptionFragment.newInstance(moment.id))
        mAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int = 2
        }
        mBinding.viewPager.adapter = mAdapter
        mBinding.viewPager.currentItem = 1
        lifecycleScope.launchWhenStarted {
            //延时 800 执行
            delay(800)
            mBinding.viewPager.currentItem = 0
        }

        showInFirst()

    }

    override fun onReady() {

    }

}

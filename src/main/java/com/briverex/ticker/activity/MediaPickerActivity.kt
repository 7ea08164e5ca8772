/*
 * Shows a three-tab picker in which a ViewPager2 pages through video, picture and settings
 * fragments while a TabLayoutMediator labels each tab from its position. The close button finishes
 * the activity.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.briverex.ticker.R
import com.briverex.ticker.ui.fragment.PictureFragment
import com.briverex.ticker.ui.fragment.VideoFragment
import com.briverex.ticker.ui.moment.SettingsFragment
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class MediaPickerActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_picker)
        val view_pager = findViewById<ViewPager2>(R.id.view_pager)
        val tab_layout = findViewById<TabLayout>(R.id.tab_layout)
        val btn_close = findViewById<View>(R.id.btn_close)
        view_pager.adapter = MediaPagerAdapter(this)
        // With only three pages, a limit of 3 keeps every page retained once created, so swiping
        // does not rebuild the fragments.
        view_pager.offscreenPageLimit = 3
        // Titles follow the same position order as createFragment; reordering pages means updating
        // both when blocks together.
        TabLayoutMediator(tab_layout, view_pager) { tabTitle, position ->
            when (position) {
                0 -> tabTitle.text = getString(R.string.video)
                1 -> tabTitle.text = getString(R.string.picture)
                2 -> tabTitle.text = getString(R.string.settings)
            }
        }.attach()

        btn_close.setOnClickListener { finish() }
    }


    /**
     * Builds each page fragment on demand from its position; the count of 3 matches the three tab
     * titles.
     */
    class MediaPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            // Positions outside 0..2 fall back to a PictureFragment, though getItemCount keeps the
            // pager from requesting them.
            return when (position) {
                0 -> VideoFragment()
                1 -> PictureFragment()
                2 -> SettingsFragment()
                else -> PictureFragment()
            }
        }
    }
}

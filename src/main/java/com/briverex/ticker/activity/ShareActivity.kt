/*
 * Everything hangs on the id extra that start puts in: onCreate looks the moment up in
 * MomentRepository, closes the activity when nothing is found, and otherwise builds a one-page
 * pager whose single fragment is picked by the moment's type. share then goes back to the fragment
 * manager to find that fragment and asks it for its picture file before sending it.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.databinding.ActivityBirthdayShareBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.fragment.share.AvatarShareFragment
import com.briverex.ticker.ui.fragment.share.MultiShareStyleFragment
import com.briverex.ticker.ui.fragment.share.ShareFragment

/**
 * Shares a moment as a picture: a birthday gets the avatar card, any other moment the pager of
 * styles. The share icon hands the picture of the style on show to the share sheet.
 */
class ShareActivity : BaseActivity2() {

    private lateinit var mBinding: ActivityBirthdayShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_birthday_share)
        // With no extra the id falls back to 0L. When findById returns null, finish() returns
        // Unit, so this line both closes the activity and leaves onCreate before the name or the
        // pager are set.
        val moment = MomentRepository.findById(intent.getLongExtra(EXTRA_ID, 0L)) ?: return finish()
        mBinding.emptyView.text = moment.name
        // getItemCount is fixed at 1, so the pager never swipes. FragmentStateAdapter(this) puts
        // its fragment in this activity's fragment manager, and that is where share looks for it.
        mBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            // AvatarShareFragment gets the whole moment, while MultiShareStyleFragment gets only
            // its id.
            override fun createFragment(position: Int): Fragment =
                if (moment.type == MomentType.BIRTHDAY) AvatarShareFragment.newInstance(moment)
                else MultiShareStyleFragment.newInstance(moment.id)
        }
        mBinding.imageView.setOnClickListener { share() }
    }

    /**
     * The subclass test comes first: a MultiShareStyleFragment takes the withSharedFile path even
     * if it is also a ShareFragment. Any other fragment, or an empty manager, makes a click do
     * nothing.
     */
    private fun share() {
        // The pager's fragment, also after the activity was recreated.
        when (val fragment = supportFragmentManager.fragments.firstOrNull()) {
            is MultiShareStyleFragment -> fragment.withSharedFile { fragment.shareFile(SHARE_MEDIA.MORE, it) }
            is ShareFragment -> fragment.requestShareFile { fragment.share(SHARE_MEDIA.MORE, it) }
        }
    }

    companion object {
        const val EXTRA_ID = "id"

        /**
         * The id is stored under EXTRA_ID, and onCreate reads it back with 0L as its default.
         */
        fun start(context: Context, id: Long) {
            context.startActivity(Intent(context, ShareActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }
}

package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.HomeContainerBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.moment.BackgroundSettingsDialog
import com.briverex.ticker.ui.moment.BaseMomentFragment
import com.briverex.ticker.ui.moment.MomentCardFragment
import com.briverex.ticker.ui.moment.MomentFunctionsFragment
import com.briverex.ticker.ui.moment.PictureBackgroundFragment
import com.briverex.ticker.ui.moment.TopMenuFragment
import com.briverex.ticker.ui.moment.VideoBackgroundFragment

/**
 * One moment's page (home_container): its background (video, picture or colour), the top menu,
 * the card for its type with the count, and the function buttons (notification, shortcut,
 * calendar, format, pause).
 */
class MomentActivity : BaseActivity2() {
    private lateinit var mBinding: HomeContainerBinding
    private var momentId = -1L
    private var functionsExpanded = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        momentId = intent.getLongExtra("id", -1)
        val moment = MomentRepository.findById(momentId)
        if (moment == null) {
            finish()
            return
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.home_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container_menu, TopMenuFragment())
                .add(R.id.card_container, MomentCardFragment.newInstance(moment.id, moment.type))
                .add(R.id.functions_container, MomentFunctionsFragment.newInstance(moment.id))
                .commit()
            showBackground(moment)
        }
    }

    /** Puts the video background for a moment with a video, else the picture/colour one. */
    private fun showBackground(moment: Moment) {
        val fragment = if (!moment.bgVideoPath.isNullOrEmpty()) VideoBackgroundFragment.newInstance(moment.id)
        else PictureBackgroundFragment.newInstance(moment.id)
        supportFragmentManager.beginTransaction().replace(R.id.container_bg, fragment).commit()
    }

    /** Shows or hides the function buttons, and tells the page's parts the panel's state. */
    fun toggleFunctions() {
        functionsExpanded = !functionsExpanded
        mBinding.functionsContainer.visibility = if (functionsExpanded) View.VISIBLE else View.GONE
        supportFragmentManager.fragments.filterIsInstance<BaseMomentFragment>().forEach {
            it.panelState = BaseMomentFragment.PanelState(functionsExpanded)
            it.onPanelSlide(0, 0f)
            if (!functionsExpanded) it.onPanelHidden()
        }
    }

    fun showBackgroundSettings() {
        BackgroundSettingsDialog(this, { color ->
            saveBackground { it.imagePrimaryColor = color }
        }, {
            startActivityForResult(Intent(this, MediaPickerActivity::class.java), REQUEST_MEDIA)
        }).show()
    }

    /** Stores the background that [change] sets on the moment, in place of the one it had. */
    private fun saveBackground(change: (Moment) -> Unit) {
        val moment = MomentRepository.findById(momentId) ?: return
        moment.bgPicturePath = null
        moment.bgVideoPath = null
        change(moment)
        moment.isNeedUpdate = true
        MomentRepository.save(moment)
        showBackground(moment)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_MEDIA || resultCode != RESULT_OK || data == null) return
        // The picker hands back "url" and the media type's name; no type means the moment's own picture.
        val url = data.getStringExtra("url")
        saveBackground {
            when (data.getStringExtra("type")) {
                MediaType.PICTURE.name -> it.bgPicturePath = url
                MediaType.VIDEO.name -> it.bgVideoPath = url
                else -> it.imagePrimaryColor = -1
            }
        }
    }

    companion object {
        private const val REQUEST_MEDIA = 811

        fun start(id: Long, context: Context) {
            val intent = Intent(context, MomentActivity::class.java).putExtra("id", id)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

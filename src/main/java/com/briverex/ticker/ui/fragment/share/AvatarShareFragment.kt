/*
 * Shows a share card bound to a Moment loaded by the id in the fragment arguments, and lets the
 * user replace the card image with a cropped picture. Tapping the image opens a picker, then UCrop
 * crops the chosen image into a new cache file, and a successful crop result loads that file back
 * into the image. A persisted flag drives a first-use tip: a toast and breathing animation on each
 * resume until the first pick. captureBitmap renders the card for the share base class. mBinding
 * is set in onCreateView, before any other method uses it.
 */
package com.briverex.ticker.ui.fragment.share

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import ui.binding.loadAvatar
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.BirthdayShareFragmentBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.PendingIntentHelper
import com.yalantis.ucrop.UCrop
import java.io.File

class AvatarShareFragment : ShareFragment() {

    lateinit var mBinding: BirthdayShareFragmentBinding
    private val mBreathingAnim by lazy {
        AnimationUtils.loadAnimation(context, R.anim.breathing_light)
    }

    /**
     * Defaults to true and is persisted, so the tip reappears on every resume until pickImage
     * clears it.
     */
    private var mShowTip: Boolean by PreferenceDelegate(
        "PhahMeef1aiT1",
        true
    )

    companion object Factory {

        // Only the id travels in the arguments; onViewCreated reloads the Moment from
        // MomentRepository, using id 1 if the key is missing.
        fun newInstance(moment: Moment): AvatarShareFragment {
            val arguments = Bundle().apply {
                putLong("id", moment.id)
            }
            return AvatarShareFragment().apply {
                this.arguments = arguments
            }
        }
    }

    private val mRotateAnimation by lazy(RotateAnimationFactory)

    /**
     * startCrop sets this to the crop destination, and onActivityResult later loads from it, so
     * the avatar shown is the file of the latest crop started.
     */
    private var pictureFile: File = File("")

    /**
     * Registered as a field initializer because registration has to happen before the fragment
     * reaches the started state.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { startCrop(it) }

    /**
     * Does nothing if the picker returned no intent or no URI. The output is named by the current
     * millisecond and limited to a square of at most 500 by 500 pixels. Because UCrop starts from
     * this fragment, its result arrives in onActivityResult.
     */
    private fun startCrop(activityResult: ActivityResult) {
        activityResult.data?.let { data ->
            data.data?.let {
                pictureFile = File(requireContext().cacheDir, System.currentTimeMillis().toString() + ".jpg")
                val dest = Uri.fromFile(pictureFile)
                UCrop.of(it, dest)
                    .withOptions(PendingIntentHelper.cropOptions())
                    .withAspectRatio(500f, 500f)
                    .withMaxResultSize(500, 500)
                    .start(requireContext(), this)
            }
        }
    }

    private fun pickImage(view: View) {
        if (mShowTip) {
            mBinding.shareImage1.clearAnimation()
            mShowTip = false
        }
        MobclickAgent.onEvent(requireActivity(), "PICK_MOMENT_IMAGE")
        val intent = PendingIntentHelper.pickImageIntent(requireContext())
        launcher.launch(intent)
    }

    /**
     * The cache is copied with createBitmap before caching is switched off again, so the returned
     * bitmap is separate from the view's cache.
     */
    override fun captureBitmap(): Bitmap? {
        mBinding.shareCard.isDrawingCacheEnabled = true
        mBinding.shareCard.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(mBinding.shareCard.drawingCache)
        mBinding.shareCard.isDrawingCacheEnabled = false
        return bitmap
    }

    override fun onPictureSaved() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.i(requestCode.toString())
        // Only a successful crop updates the image; a cancelled or failed crop leaves the current
        // picture in place.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            loadAvatar(mBinding.shareImage1, pictureFile.absolutePath)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BirthdayShareFragmentBinding.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        mBinding.divider1.startAnimation(mRotateAnimation)
        if (mShowTip) {
            ToastUtils.showShort(getString(R.string.tip_change_pic))
            mBinding.shareImage1.startAnimation(mBreathingAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val moment = MomentRepository.findById(requireArguments().getLong("id", 1L))
        // Throws if no Moment exists for the id.
        mBinding.moment = moment!!
        mBinding.shareImage1.setOnClickListener {
            pickImage(it)
        }
    }

}

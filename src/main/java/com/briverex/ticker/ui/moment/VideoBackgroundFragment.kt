package com.briverex.ticker.ui.moment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.a1_2
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.e1_2
import com.google.android.exoplayer2.o2_2
import com.google.android.exoplayer2.z1_2
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.BgVideoFragmentBinding
import java.io.File

/**
 * Plays the moment's background video muted and looping, resized to match the screen's aspect
 * ratio.
 */
class VideoBackgroundFragment : MomentBaseFragment(), View.OnClickListener {


    companion object {
        val TAG = "VideoBackgroundFragment"

        fun newInstance(momentId: Long): VideoBackgroundFragment {
            val args = Bundle()
            val fragment = VideoBackgroundFragment()
            args.putLong("id", momentId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mBinding: BgVideoFragmentBinding

    // screen width divided by screen height
    private val screenRatio: Float by lazy {
        val width = a1_2.g()
        val height = a1_2.e()
        // Computed once, on first use in the ready-state callback.
        width.toFloat() / height
    }

    private lateinit var player: o2_2

    private fun initPlayer() {
        mBinding.playerView.useController = false
        // 1: fixed-width resize mode
        mBinding.playerView.resizeMode = 1
        mBinding.playerView.player = player
        // 2: repeat all
        player.repeatMode = 2
        // muted playback
        player.d(0f)
        player.X0(object : z1_2.f_2 {
            override fun t(state: Int) {
                super.t(state)
                when (state) {
                    // player is ready: fit the video to the screen's aspect ratio
                    3 -> {
                        val format: Format? = player.x2()
                        format?.let {
                            // q / r is compared with screen width / height; e.g. q=1920, r=1080
                            // gives 1.78, above 1080/2340 ≈ 0.46, so mode 2 is chosen.
                            if (format.q.toFloat() / format.r > screenRatio) {
                                // 2: fixed-height resize mode
                                mBinding.playerView.resizeMode = 2
                            } else {
                                // 1: fixed-width resize mode
                                mBinding.playerView.resizeMode = 1
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        })
    }

    override fun onChanged(t: List<Moment>) {
        super.onChanged(t)
        // With no moment there is nothing to load.
        if (getMoment() == null) {
            return
        }
        val bgVideo: String? = getMoment()!!.bgVideoPath
        // With a null or empty path the view gets the same D() call as in onPause.
        if (bgVideo.isNullOrEmpty()) {
            mBinding.playerView.D()
        } else {
            val bgVideoUri: Uri = Uri.fromFile(File(getMoment()!!.bgVideoPath))
            val mediaItem = e1_2.e(bgVideoUri)
            val mediaItem1 = player.F()
            // the same video is already loaded
            if (mediaItem1 != null && mediaItem1.b != null && mediaItem1.b!!.a != null && mediaItem1.b!!.a == bgVideoUri) {
                // Returning here keeps the current playback position when onChanged fires again
                // for the same moment, instead of restarting the video.
                return
            }
            player.E()
            player.I0(mediaItem)
            // The new item is set before prepare(), so the player prepares this video; play() then
            // starts it.
            player.prepare()
            player.play()
        }
    }

    override fun onRotationChanged(rotation: Int, currentAngle: Float) {
        super.onRotationChanged(rotation, currentAngle)
        // When there is no surface view, the rotation is left unchanged.
        val surfaceView: View? = mBinding.playerView.videoSurfaceView
        when (rotation) {
            1 -> {
                surfaceView?.rotation = 180f
            }

            2 -> {
                surfaceView?.rotation = 180f
            }

            else -> {
                surfaceView?.rotation = 0f
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created here so that initPlayer() in onViewCreated can attach it; released in onDestroy.
        player = o2_2.b_2(requireContext()).x()
        mBinding = BgVideoFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onRefresh() {
    }

    override fun onPause() {
        super.onPause()
        mBinding.playerView.D()
    }

    override fun onResume() {
        super.onResume()
        mBinding.playerView.E()
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()
    }
}

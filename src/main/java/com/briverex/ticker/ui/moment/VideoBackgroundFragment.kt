/*
 * Plays the current moment's background video file muted and on a loop in a full-screen
 * PlayerView, sized to match the screen's shape. onCreateView builds the player and the binding,
 * and onViewCreated then configures them through initPlayer. Each onChanged call loads, keeps or
 * clears the video according to the moment's path. A ready-state listener picks the resize mode,
 * and onRotationChanged turns the video surface. The player is released in onDestroy.
 */
package com.briverex.ticker.ui.moment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.BgVideoFragmentBinding
import java.io.File

class VideoBackgroundFragment : BaseMomentFragment(), View.OnClickListener {


    companion object {
        val TAG = "VideoBackgroundFragment"

        /**
         * The id is stored under the key "id" in the fragment's arguments, which Android restores
         * when it recreates the fragment.
         */
        fun newInstance(momentId: Long): VideoBackgroundFragment {
            val args = Bundle()
            val fragment = VideoBackgroundFragment()
            args.putLong("id", momentId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView, so any method that reads it must run after the view exists.
     */
    private lateinit var mBinding: BgVideoFragmentBinding

    // screen width divided by screen height
    private val screenRatio: Float by lazy {
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        width.toFloat() / height
    }

    private lateinit var player: SimpleExoPlayer

    private fun initPlayer() {
        mBinding.playerView.useController = false
        // FIXED_WIDTH is only the starting mode; the listener below picks the mode again each time
        // playback becomes ready, so every newly loaded video is fitted on its own.
        mBinding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        mBinding.playerView.player = player
        player.repeatMode = Player.REPEAT_MODE_ALL
        // muted playback
        player.volume = 0f
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    // player is ready: fit the video to the screen's aspect ratio
                    Player.STATE_READY -> {
                        val format: Format? = player.videoFormat
                        format?.let {
                            // width / height is compared with the screen's; e.g. 1920 x 1080
                            // gives 1.78, above 1080/2340 ≈ 0.46, so the height is fixed.
                            if (format.width.toFloat() / format.height > screenRatio) {
                                mBinding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                            } else {
                                mBinding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Returns without touching the player when there is no moment.
     */
    override fun onChanged(t: List<Moment>) {
        super.onChanged(t)
        if (moment == null) {
            return
        }
        val bgVideo: String? = moment!!.bgVideoPath
        // With a null or empty path the view is paused as in onPause.
        if (bgVideo.isNullOrEmpty()) {
            mBinding.playerView.onPause()
            player.stop()
            player.clearMediaItems()
        } else {
            // Uri.fromFile gives equal Uris for the same path, so the check below can recognize a
            // video that is already loaded.
            val bgVideoUri: Uri = Uri.fromFile(File(moment!!.bgVideoPath))
            val mediaItem = MediaItem.fromUri(bgVideoUri)
            val currentItem = player.currentMediaItem
            // the same video is already loaded
            if (currentItem != null && currentItem.playbackProperties != null && currentItem.playbackProperties!!.uri == bgVideoUri) {
                return
            }
            // The player is stopped before the new item replaces the old one, and then prepared
            // and started from the beginning.
            player.stop()
            player.setMediaItem(mediaItem)
            player.prepare()
            player.play()
        }
    }

    override fun onRotationChanged(rotation: Int, currentAngle: Float) {
        super.onRotationChanged(rotation, currentAngle)
        val surfaceView: View? = mBinding.playerView.videoSurfaceView
        // Both 1 and 2 turn the surface by 180 degrees, and any other value turns it back to 0.
        // The surface may be null, in which case nothing changes.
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
        // Created here so that initPlayer() in onViewCreated can attach it; a player from an earlier
        // view is released first, and the last one is released in onDestroy.
        if (::player.isInitialized) {
            player.release()
        }
        player = SimpleExoPlayer.Builder(requireContext()).build()
        mBinding = BgVideoFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onRefresh() {
    }

    /**
     * Only the view is paused here; the player keeps its media item, so the same-video check in
     * onChanged still matches after a resume.
     */
    override fun onPause() {
        super.onPause()
        mBinding.playerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.playerView.onResume()
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * initPlayer must run here, after onCreateView has set both mBinding and player.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()
    }
}

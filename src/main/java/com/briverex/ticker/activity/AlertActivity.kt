/*
 * Shows a full-screen alert for a stored moment, waking the screen and appearing over the lock
 * screen. onCreate reads the "id" extra and finishes early if the moment is missing, deleted or
 * archived. Otherwise it binds the moment and builds a message from its event date and the alert
 * stored under the same id. It then loads a blurred background, plays the default notification
 * sound and starts vibrating. A time-tick receiver, registered first thing in onCreate, refreshes
 * the clock every minute until onDestroy unregisters it and cancels the vibration.
 */
package com.briverex.ticker.activity

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ActivityAlertBinding
import com.briverex.ticker.repository.AlertRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.ScreenUtils
import com.briverex.ticker.util.WindowHelper
import com.briverex.ticker.util.ext.anniversaryText
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.show
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.transformation.BlurTransformation
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AlertActivity : AppCompatActivity() {

    /**
     * Assigned only after the moment passes the existence, deleted and archived checks, and then
     * bound to the layout.
     */
    private var mMoment: Moment? = null
    private val timeFormat = DateTimeFormat.forPattern("HH:mm")
    /**
     * Lazy so the string resource is read on first use in updateTime, once the activity has a
     * usable context.
     */
    private val dateFormat by lazy {
        DateTimeFormat.forPattern(getString(R.string.format_date))
    }
    private val timeTickerReceiver = TimeTickReceiver()
    private val mBinding: ActivityAlertBinding by lazy {
        ActivityAlertBinding.inflate(layoutInflater)
    }

    /**
     * A null moment blurs the system wallpaper over a white placeholder. Otherwise the moment's
     * display image is blurred, with the view's current drawable as the placeholder. onLoadCleared
     * does nothing, so the last image stays in place.
     */
    private fun loadBackground(moment: Moment? = null) {

        if (moment == null) {
            val wallpaperManager = WallpaperManager.getInstance(this)
            GlideUtils.with(findViewById<ImageView>(R.id.iv_background))
                .load(wallpaperManager.drawable)
                .placeholder(R.color.white)
                .transform(BlurTransformation(25, 16))
                .into(findViewById<ImageView>(R.id.iv_background))
        } else {
            GlideUtils.with(findViewById<ImageView>(R.id.iv_background))
                .load(getDisplayImage(moment, this))
                .placeholder(findViewById<ImageView>(R.id.iv_background).drawable)
                .transform(BlurTransformation(25))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        findViewById<ImageView>(R.id.iv_background).setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Both texts are formatted from one DateTime, so the time and date cannot disagree across a
     * minute or day boundary.
     */
    private fun updateTime() {
        val now = DateTime.now()
        findViewById<TextView>(R.id.tv_time).text = now.toString(timeFormat)
        findViewById<TextView>(R.id.tv_current_date).text = now.toString(dateFormat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtils.d("AlertActivity onCreate")

        // Registered before the early finish() returns. onDestroy still runs after finish() and
        // unregisters unconditionally, so moving this below those returns would make that call
        // fail.
        registerReceiver(timeTickerReceiver, IntentFilter(Intent.ACTION_TIME_TICK))

        ScreenUtils.wakeScreen(this)
        // From API 27 the activity methods replace the deprecated window flags used on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        // -1 marks a missing extra; with no id there is nothing to show.
        val id = intent.getLongExtra("id", -1)
        if (id == -1L) {
            finish()
            return
        }

        // The moment may no longer exist, or be deleted or archived after its alarm was set (that
        // drops its alerts), so the screen closes instead of ringing for it.
        val baseMoment = MomentRepository.findById(id)?.takeUnless { it.isDeleted || it.isArchived } ?: run {
            finish()
            return
        }

        mMoment = baseMoment

        WindowHelper.setupWindow(this)
        setContentView(mBinding.root)

        if (baseMoment.isAnniversary) {
            mBinding.evaporateText.show()
            mBinding.evaporateText.animateText(baseMoment.anniversaryText())
        }
        mBinding.moment = mMoment

        // Looked up with the moment's id. If no alert is found, the message shows an empty alert
        // content.
        val alert = AlertRepository.findById(id)

        val message = StringBuilder()
        message.append(getString(R.string.target_time))
            .append(baseMoment.eventDateText(true))
            .append('\n')
            .append(getString(R.string.alert_time))
            .append(alert?.content ?: "")
            .append('\n')
        mBinding.messageText.text = message

        loadBackground(baseMoment)
        updateTime()

        WindowHelper.applyTypeface(this, findViewById<TextView>(R.id.tv_time))

        mBinding.btnAction.setOnClickListener { finish() }
        // A failure to get or play the ringtone is only printed, so the screen still shows and
        // vibrates.
        try {
            val notification: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val r = RingtoneManager.getRingtone(applicationContext, notification)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Vibrate the device
        val pattern = longArrayOf(1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500)
        // Values alternate between wait and vibrate, starting with a wait: five 1000 ms pauses
        // each followed by 500 ms of vibration, 7500 ms in total. The -1 plays the pattern once
        // without repeating.
        VibrateUtils.vibrate(pattern, -1)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(timeTickerReceiver)

        // Stops any remaining vibration when the screen is closed before the pattern ends.
        VibrateUtils.cancel()
    }

    /**
     * Inner so it can call updateTime on this activity; the action check ignores any other intent
     * delivered to it.
     */
    inner class TimeTickReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_TIME_TICK) {
                updateTime()
            }
        }

    }
}

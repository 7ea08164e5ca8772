/*
 * Draws a floating countdown window over other apps through EasyFloat, with a second full-width
 * floating window for choosing which moments it cycles through. showOverlay checks the saved
 * overlay status, premium state, active moments and overlay permission, then creates or re-shows
 * the float, whose layout is bound in setupOverlapLayout. Touches on the float's container go to a
 * gesture detector: a confirmed single tap moves to the next selected moment and a double tap
 * opens the settings window. The shown moment id, the selected ids and the overlay status (0
 * disabled, 1 show, 2 hidden) live in shared preferences, so the companion getters can read them
 * without an instance. Screen on and off events pause and resume the countdown only while
 * isShowing is true.
 */
package com.briverex.ticker.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GestureDetectorCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.AppService
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.ui.adapter.PickMomentAdapter
import com.briverex.ticker.ui.overlap.OverlapWindow
import com.briverex.ticker.ui.text.CountdownView
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.MomentNotifications
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.gone
import com.briverex.ticker.util.ext.sortMomentsByPreference
import java.lang.ref.WeakReference

/**
 * Acts as its own gesture listener; callbacks with no work return true so the detector keeps
 * treating the gesture as consumed.
 */
class OverlapWindowManager : Runnable, OverlapWindow.ScreenStateListener, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {

    /**
     * Resolved lazily, but the detector and mPreferences initializers below use it during
     * construction, so it is fetched as soon as the object is built.
     */
    val context: Context by lazy { Utils.getApp() }
    private val TAG_OVERLAP_SETTINGS = "overlap_settings"
    private val TAG_OVERLAP = "overlap"
    val TAG = "OverlapCountdownWindow"

    /**
     * Set true by showOverlay and false by dismiss and hideOverlay; the screen callbacks check it
     * so a hidden window's countdown is not resumed.
     */
    var isShowing = false

    /**
     * Tracks whether the container is visible; it starts true, so the first tap on the image
     * collapses the window.
     */
    var expend = true

    /**
     * Built with this as the gesture listener; the double-tap listener is attached in init.
     */
    private val detector = GestureDetectorCompat(context, this)

    private val mPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Pauses the countdown before removing the float; it does not unregister the screen listener,
     * which only hideOverlay does.
     */
    private fun dismiss() {
        mCountdownView?.onPause()
        isShowing = false
        EasyFloat.dismiss(TAG_OVERLAP)
    }

    private var mCountdownView: CountdownView? = null

    private var mMomentImage: ImageView? = null

    private var mMomentName: TextView? = null

    private val mPickMomentAdapter: PickMomentAdapter by lazy {
        PickMomentAdapter()
    }

    /**
     * Called by EasyFloat when the overlay float is first created; it binds the views and shows
     * the moment for showingMomentId, and the non-null assertion throws if no moment has that id,
     * which showOverlay guards against by repairing the id before creating the float.
     */
    private fun setupOverlapLayout(view: View) {
        val container = view.findViewById<LinearLayout>(R.id.linear_container)
        mMomentName = view.findViewById(R.id.tv_title)
        mMomentImage = view.findViewById(R.id.img_event)
        val card = view.findViewById<CardView>(R.id.card_view)
        mCountdownView = view.findViewById(R.id.countdown_view)

        container.setOnClickListener {
            LogUtils.d("setOnClickListener")
        }
        // Toggles between expanded and collapsed: collapsing hides the container, fades the card
        // to fadeOutAlpha (0.3) and pauses the countdown; updateFloat asks EasyFloat to re-lay out
        // the float after the size change.
        mMomentImage?.setOnClickListener {
            if (expend) {
                container.visibility = View.GONE
                expend = false
                card.alpha = fadeOutAlpha
                mCountdownView?.onPause()
            } else {
                container.visibility = View.VISIBLE
                expend = true
                card.alpha = 1.0f
                mCountdownView?.onResume()
            }
            EasyFloat.updateFloat(TAG_OVERLAP)
        }

        showMoment(MomentRepository.findById(showingMomentId)!!)

        // Styles the countdown for a single horizontal row, then onResume starts it ticking.
        mCountdownView?.apply {
            setItemOrientation(LinearLayout.HORIZONTAL)
            setTextSizes(12f, 10f)
            setPadding(0, 0, 0, 0)
            setItemMargins(0, 0, dpToPx(2), 0)
            onResume()
        }

        // Every touch on the container is fed to the detector and consumed, so the container
        // receives the full down-to-up sequence needed to recognise single and double taps.
        container.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            true
        }
    }

    /**
     * Called by EasyFloat when the settings float is first created; it wires the tip, the hide and
     * disable buttons, a moment picker pre-checked from the saved selection, and the save button.
     */
    private fun setupSettingsLayout(view: View) {
        val momentList = view.findViewById<RecyclerView>(R.id.list_moment)
        val tipText = view.findViewById<TextView>(R.id.tv_hide_tip)
        val tipLayout = view.findViewById<View>(R.id.layout_tip)
        val settingDismiss = view.findViewById<View>(com.example.countdown.R.id.img_close)
        val hideOverlay = view.findViewById<View>(R.id.img_hide)
        val disableOverlay = view.findViewById<View>(R.id.img_delete)
        val saveMoment = view.findViewById<TextView>(R.id.tv_save)

        // Once the tip text is tapped the flag is stored as false, so later settings windows start
        // with the tip hidden.
        var isShowTip by PreferenceDelegate("oexoosuu9Toa", true)
        if (!isShowTip) {
            tipLayout.gone()
        }

        // Writes the same status preference that showOverlay and the companion getters read.
        var overlapStatus by PreferenceDelegate("riteiqu1yooM", STATUS_DISABLED)

        // hideOverlay removes both floats and unregisters the screen listener; the DISABLED status
        // then makes every later showOverlay call return at its first check.
        disableOverlay.setOnClickListener {
            hideOverlay()
            overlapStatus = STATUS_DISABLED
        }

        // Removes both floats and posts ongoing notification 999998, whose tap sends an intent to
        // AppService carrying the moment id; the HIDDEN status makes later showOverlay calls
        // re-post that notification instead of drawing the window.
        hideOverlay.setOnClickListener {
            Toast.makeText(context, context.getString(R.string.overlap_hidden_tip), Toast.LENGTH_LONG).show()
            dismiss()
            EasyFloat.dismiss(TAG_OVERLAP_SETTINGS)
            val notificationId = 999998
            NotificationManagerCompat.from(context).notify(notificationId, buildNotification(context, showingMomentId))
            overlapStatus = STATUS_HIDDEN
        }

        mPickMomentAdapter.single = false
        momentList.layoutManager = LinearLayoutManager(context)
        momentList.adapter = mPickMomentAdapter
        momentList.addItemDecoration(SpacingItemDecoration(dpToPx(8)))

        // The picker lists the active moments, and checkedMoments is rebuilt from the saved ids,
        // skipping any id that no longer resolves to a moment.
        val momentUsages = MomentRepository.findActiveExceptTimeUsage()

        mPickMomentAdapter.addData(momentUsages)
        mPickMomentAdapter.checkedMoments.clear()
        for (id in selectedMomentIds.map { it.toLong() }) {
            MomentRepository.findById(id)?.apply {
                mPickMomentAdapter.checkedMoments.add(this)
            }
        }

        settingDismiss.setOnClickListener { EasyFloat.dismiss(TAG_OVERLAP_SETTINGS) }

        tipText.setOnClickListener {
            tipLayout.gone()
            isShowTip = false
        }

        // Needs at least one checked moment; the ids are saved as strings, and if the moment being
        // shown is not among them the first checked one replaces it, e.g. saved {"3","5"} while
        // showing 7 switches the window to checked[0].
        saveMoment.setOnClickListener {
            val checkedMoments = mPickMomentAdapter.checkedMoments
            if (checkedMoments.size == 0) {
                ToastUtils.showShort(R.string.at_lease_choose_one)
                return@setOnClickListener
            }

            val newSelectedMoments = checkedMoments.map { it.id.toString() }.toMutableSet()
            mPreferences.edit().putStringSet("aezohQuo4chb", newSelectedMoments)
                .apply()
            if (!newSelectedMoments.contains(showingMomentId.toString())) {
                val momentToShow = checkedMoments[0]
                showingMomentId = momentToShow.id.toLong()
                showMoment(momentToShow)
            }
            EasyFloat.dismiss(TAG_OVERLAP_SETTINGS)
        }
    }

    /**
     * Read fresh from preferences on every access; defaults to an empty set, in which case a
     * single tap leaves the moment unchanged.
     */
    private val selectedMomentIds: Set<String>
        get() = mPreferences.getStringSet("aezohQuo4chb", mutableSetOf())!!

    /**
     * 显示倒数日浮窗
     */
    fun showOverlay() {
        // The guards run in order: disabled status, no premium and no active moments each return
        // silently, and the hidden status only re-posts the notification when a moment id is
        // saved.
        val overlapStatus by PreferenceDelegate("riteiqu1yooM", STATUS_DISABLED)
        if (overlapStatus == STATUS_DISABLED) {
            return
        }

        if (!AccountServiceHolder.getInstance().isPremium()) {
            return
        }

        if (MomentRepository.countActive() == 0L) {
            return
        }

        if (overlapStatus == STATUS_HIDDEN) {
            if (showingMomentId != -1L) {
                val notificationId = 999998
                NotificationManagerCompat.from(context)
                    .notify(notificationId, buildNotification(context, showingMomentId))
            }
            return
        }

        // Replaces a missing or inactive saved id; the countActive check above means at least one
        // active moment exists here.
        if (showingMomentId == -1L || !MomentRepository.existsActive(showingMomentId)) {
            showingMomentId = MomentRepository.findFirstActive()!!.id.toLong()
        }

        // Below API 23 no runtime overlay permission is needed, so the check applies only from M
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                context
            )
        ) {
            Toast.makeText(context, context.getString(R.string.please_grant_overlap_permission), Toast.LENGTH_SHORT).show()
            return
        }

        // Registered once and reused across show calls until hideOverlay clears it.
        if (screenListener == null) {
            screenListener = OverlapWindow(context).apply {
                register(this@OverlapWindowManager)
            }
        }

        isShowing = true

        // An existing float is shown again and its countdown resumed; otherwise a new one is built
        // whose create and dismiss callbacks resume and pause the countdown.
        if (EasyFloat.getFloatView(TAG_OVERLAP) != null) {
            EasyFloat.show(TAG_OVERLAP)
            mCountdownView?.onResume()
        } else {
            EasyFloat.with(Utils.getApp()).setShowPattern(ShowPattern.ALL_TIME).setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setImmersionStatusBar(true).setAnimator(com.lzf.easyfloat.anim.DefaultAnimator())
                .setGravity(Gravity.START or Gravity.CENTER_VERTICAL, 0, 0)
                .setTag(TAG_OVERLAP)
                .setLayout(R.layout.overlap_countdown_view) { setupOverlapLayout(it) }
                .registerCallback {
                    createResult { _, _, _ -> mCountdownView?.onResume() }
                    dismiss { mCountdownView?.onPause() }
                }
                .show()
        }
    }

    /**
     * When the settings float already exists, only the list data is replaced with setList;
     * setupSettingsLayout does not run again, so checkedMoments is not rebuilt from preferences.
     */
    fun showSettings() {
        if (EasyFloat.getFloatView(TAG_OVERLAP_SETTINGS) != null) {
            val momentUsages = MomentRepository.findActiveExceptTimeUsage()
            mPickMomentAdapter.setList(momentUsages)
            EasyFloat.show(TAG_OVERLAP_SETTINGS)
        } else {
            EasyFloat.with(Utils.getApp()).setShowPattern(ShowPattern.ALL_TIME).setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag(TAG_OVERLAP_SETTINGS).setGravity(Gravity.CENTER, 0, 0).setDragEnable(false).setMatchParent(true, false)
                .setLayout(R.layout.overlap_settings) { setupSettingsLayout(it) }
                .registerCallback { }
                .show()
        }
    }

    /**
     * Updates the field and the persisted id first; the view fields are null until the overlay
     * layout is bound, in which case only the stored state changes.
     */
    fun showMoment(moment: Moment) {
        this.moment = moment
        LogUtils.d("Current overlap event: ${moment.name}")
        showingMomentId = this.moment.id.toLong()
        mCountdownView?.setMoment(moment)
        mMomentName?.text =
            this.moment.name
        mMomentImage?.apply {
            GlideUtils.with(Utils.getApp())
                .load(getDisplayImage(this@OverlapWindowManager.moment, this@OverlapWindowManager.context))
                .override(100)
                .centerCrop()
                .into(this)
        }
    }

    /**
     * 响应锁屏&解锁事件的监听者
     */
    private var screenListener: OverlapWindow? = null

    override fun onScreenOn() {
        Log.d(TAG, "onScreenOn")
        if (isShowing) {
            mCountdownView?.onResume()
        }
    }

    override fun onScreenOff() {
        Log.d(TAG, "onScreenOff")
        if (isShowing) {
            mCountdownView?.onPause()
        }
    }

    private var fadeOutAlpha = 0.3f

    /**
     * Persisted id of the moment on screen; -1 means none has been chosen.
     */
    private var showingMomentId by PreferenceDelegate("aeph7iGhi2ko", -1L)

    var moment = Moment()

    /**
     * Restores the saved moment if it is still active, or falls back to the first active moment
     * when nothing was saved; otherwise moment keeps its default value.
     */
    init {
        // Start with the first moment when none was saved, otherwise restore the saved one
        if (showingMomentId == -1L && MomentRepository.countActive() > 0L) {
            moment = MomentRepository.findFirstActive()!!
        } else if (MomentRepository.existsActive(showingMomentId)) {
            moment = MomentRepository.findById(showingMomentId)!!
        }
        detector.setOnDoubleTapListener(this)
    }

    override fun onWindowClosed() {
    }

    override fun run() {
    }

    override fun onDown(event: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(event1: MotionEvent, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(event: MotionEvent) {
    }

    override fun onFling(event1: MotionEvent, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    /**
     * Cycles through the selected active moments in their sorted order, e.g. sorted [5, 2, 9] with
     * 9 showing gives index 2, nextIndex 3 equals the size and wraps to 5; a current moment
     * missing from the list gives index -1 and so the first entry.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        LogUtils.d("onSingleTapConfirmed")

        val events = selectedMomentIds.map { it.toLong() }.filter {
            MomentRepository.existsActive(
                it
            )
        }.map { MomentRepository.findById(it)!! }.toMutableList()

        if (events.isNotEmpty()) {
            events.sortMomentsByPreference(context)

            val index = events.indexOfFirst { moment.id == it.id }
            val nextIndex = index + 1
            val nextMoment = events[if (nextIndex < events.size) nextIndex else 0]
            showMoment(nextMoment)
        }
        return true
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Can be delivered for each event inside the second tap, so showSettings may be called more
     * than once; it re-shows an existing settings float rather than creating another.
     */
    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        LogUtils.d("onDoubleTapEvent")
        showSettings()
        return true
    }

    /**
     * 取消保存的倒数日悬浮窗状态
     */
    fun disableOverlay() {
        // Stores DISABLED before hiding, so a showOverlay call after this returns immediately.
        var status by PreferenceDelegate("riteiqu1yooM", STATUS_DISABLED)
        status = STATUS_DISABLED
        getInstance().hideOverlay()
    }

    /**
     * 隐藏倒数日悬浮窗
     */
    fun hideOverlay() {
        // Clears isShowing and drops the screen listener before removing the floats, so no screen
        // event resumes a countdown that is being dismissed.
        isShowing = false
        screenListener?.unregister()
        screenListener = null
        dismiss()
        EasyFloat.dismiss(TAG_OVERLAP_SETTINGS)
    }

    companion object {
        /**
         * Only weakly held: once nothing else references the manager it can be collected, and the
         * next getInstance builds a new one, which runs init again.
         */
        private var instance: WeakReference<OverlapWindowManager>? = null
        const val STATUS_DISABLED = 0
        const val STATUS_SHOW = 1
        const val STATUS_HIDDEN = 2

        fun getInstance(): OverlapWindowManager {
            if (instance == null) {
                instance = WeakReference(OverlapWindowManager())
            } else if (instance!!.get() == null) {
                instance = WeakReference(OverlapWindowManager())
            }
            return instance!!.get()!!
        }

        /**
         * Request code 811 with FLAG_UPDATE_CURRENT means a re-posted notification replaces the
         * pending intent's extras with the latest moment id.
         */
        fun buildNotification(context: Context, momentId: Long): Notification {
            val overlapIntent = Intent(context, AppService::class.java)
            overlapIntent.action = "woach3eew5Ee"
            overlapIntent.putExtra("id", momentId)
            val overlapPending = PendingIntentHelper.getService(
                context,
                811,
                overlapIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            return NotificationCompat.Builder(context, MomentNotifications.channel(context, "aeVa5ui5", R.string.overlap_window))
                .setContentTitle(context.getString(R.string.temporarily_closed_overlap_window))
                .setContentText(context.getString(R.string.click_to_show_overlap_again))
                .setSmallIcon(R.drawable.ic_stat_notify)
                .setOngoing(true)
                .setAutoCancel(true)
                .setSilent(true)
                .setShowWhen(true)
                .setContentIntent(overlapPending)
                .build()
        }

        /**
         * These getters read the preferences directly on each call, so they work without creating
         * a manager and reflect changes made by any instance.
         */
        val overlapEventId: Long
            get() {
                val showingMomentId by PreferenceDelegate("aeph7iGhi2ko", -1L)
                return showingMomentId
            }

        val isHidden: Boolean
            get() {
                val overlapStatus by PreferenceDelegate("riteiqu1yooM", STATUS_DISABLED)
                return overlapStatus == STATUS_HIDDEN
            }

        val isEnabled: Boolean
            get() {
                val overlapStatus by PreferenceDelegate("riteiqu1yooM", STATUS_DISABLED)
                return overlapStatus != STATUS_DISABLED
            }

        val isVisible: Boolean
            get() {
                val overlapStatus by PreferenceDelegate("riteiqu1yooM", STATUS_DISABLED)
                return overlapStatus == STATUS_SHOW
            }
    }
}

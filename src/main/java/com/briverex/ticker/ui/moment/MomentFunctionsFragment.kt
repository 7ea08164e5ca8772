/*
 * Drives the function buttons on a moment's detail panel, which turn its notification, home-screen
 * shortcut and calendar event on or off, pause or resume an anniversary count and open the
 * countdown format dialog. onChanged reads the current moment from the base fragment and sets each
 * button's checked state and visibility. onCheckedChanged and onClick change the moment or its
 * calendar record, save it through the repositories and queue a one-time worker to apply the
 * change. onViewCreated must run first: it wires the buttons to this fragment and registers the
 * preference listener that onDestroy removes.
 */
package com.briverex.ticker.ui.moment

import android.Manifest
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentMomentFunctionsBinding
import com.briverex.ticker.repository.CalendarEventRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.service.worker.CalenderWorker
import com.briverex.ticker.service.worker.IconShortcutWorker
import com.briverex.ticker.service.worker.NotificationWorker
import com.briverex.ticker.ui.MomentFunctionButton
import com.briverex.ticker.ui.dialog.CountdownFormatDialog
import com.briverex.ticker.ui.drawable.PlayPauseDrawable
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.MomentNotifications
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.ext.hide
import com.briverex.ticker.util.ext.rotate
import com.briverex.ticker.util.ext.show
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class MomentFunctionsFragment : BaseMomentFragment(), View.OnClickListener,
    MomentFunctionButton.OnCheckChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set in onCreateView, so any access before the view is inflated throws.
     */
    lateinit var mBinding: FragmentMomentFunctionsBinding
    private val mDetailViewModel by activityViewModels<MomentStyle>()
    private val playPauseDrawable by lazy { PlayPauseDrawable(requireContext()) }
    /**
     * Built on the first tap of the format button and bound to the moment present then; moment!!
     * throws if no moment is loaded at that point.
     */
    private val countdownFormatDialog by lazy { CountdownFormatDialog.createDialog(moment!!, requireContext()) }

    companion object {
        val TAG = "MomentFunctionsFragment"
        fun newInstance(momentId: Long): MomentFunctionsFragment {
            val args = Bundle()
            args.putLong("id", momentId)
            val fragment = MomentFunctionsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Flags persisted through PreferenceDelegate. Once mSharedApp is true, shortcuts are unlocked
     * without premium. tipAppService starts true and becomes false only through the dialog's
     * don't-show-again button.
     */
    private var mSharedApp: Boolean by PreferenceDelegate("ashaiph7Ierb", false)
    private var tipAppService: Boolean by PreferenceDelegate("lh8LdWr6eveO", true)

    /**
     * Returns whether the shortcut may be toggled, and shows a toast only when show is true. It
     * returns false below API 25 (N_MR1). It also returns false when four or more shortcuts exist
     * and this moment isn't one of them. With a count of 4 and this moment already a shortcut, it
     * returns true, so an existing shortcut can still be turned off.
     */
    private fun showToast(show: Boolean = false): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            if (show) Toast.makeText(context, R.string.only_available_in_7_1_1, Toast.LENGTH_SHORT)
                .show()
            return false
        }

        if (MomentRepository.countShortcuts() >= 4L && !moment!!.isShowShortcut) {
            if (show) Toast.makeText(context, R.string.shortcut_limited, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun isPremium(): Boolean {
        return AccountServiceHolder.getInstance().isPremium()
    }

    /**
     * The neutral button's listener is replaced after show(), so tapping it opens the app settings
     * screen without closing the dialog. The returned value is the flag at call time, and every
     * caller here ignores it.
     */
    private fun showAppServiceTip(): Boolean {
        if (tipAppService) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.tip_app_service)
                .setNegativeButton(R.string.dont_show_again) { _, _ -> tipAppService = false }
                .setNeutralButton(R.string.show_app_settings, null)
                .setPositiveButton(R.string.confirm, null)
                .show()
                .getButton(AlertDialog.BUTTON_NEUTRAL)
                .setOnClickListener {
                    PermissionUtils.launchAppDetailsSettings()
                }
        }
        return tipAppService
    }


    override fun onChanged(momentList: List<Moment>) {
        super.onChanged(momentList)
        if (moment == null) return
        // Mirrors the saved moment onto the toggles; the calendar toggle is checked only when the
        // repository holds a valid event for this moment's id.
        mBinding.funcNotification.setChecked(moment!!.isShowNotification)
        mBinding.funcShortcut.setChecked(moment!!.isShowShortcut)
        mBinding.funcCalender.setChecked(CalendarEventRepository.isValidEventId(moment!!.id!!))
        // A null pauseAt means the moment is counting, so the button offers pause; otherwise it
        // offers to resume counting.
        if (moment!!.pauseAt == null) {
            playPauseDrawable.setPlay(true)
            mBinding.funcPause.setTitle(getString(R.string.pause))
        } else {
            playPauseDrawable.setPause(true)
            mBinding.funcPause.setTitle(getString(R.string.count))
        }
        mBinding.funcPause.iconView.setImageDrawable(playPauseDrawable)
        // Anniversaries get the pause button, and all other moments get the format button plus a
        // refreshed countdown.
        if (moment!!.isAnniversary) {
            mBinding.funcFormat.hide()
            mBinding.funcPause.show()
        } else {
            mBinding.funcFormat.show()
            mBinding.funcPause.hide()
        }
        if (!moment!!.isAnniversary) refreshCountdown()
    }

    /**
     * isCheck is not used. Each branch decides from the stored moment state, and every rejected
     * case resets its button to unchecked and returns without saving.
     */
    override fun onCheckedChanged(isCheck: Boolean, view: MomentFunctionButton) {
        when {
            view === mBinding.funcNotification -> {
                if (!moment!!.isShowNotification) {
                    // From Android O on, a missing notification permission is requested and the
                    // toggle stays off, so the user must toggle again after granting it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!MomentNotifications.Notifier.hasNotificationPermission(requireContext())) {
                            ToastUtils.showLong(getString(R.string.grant_notification_permission))
                            MomentNotifications.Notifier.requestNotificationPermission(
                                requireContext()
                            )
                            mBinding.funcNotification.setChecked(false)
                            return
                        }
                    }
                    // The flag is saved before the notification is posted and the
                    // NotificationWorker is queued.
                    moment!!.isShowNotification = true
                    MomentRepository.save(moment!!)
                    showAppServiceTip()
                    EventTracker.trackUpdate(requireContext(), moment!!)
                    MomentNotifications.Notifier.notifyMoment(moment!!)
                    WorkScheduler.enqueueOneTime(requireContext(), NotificationWorker::class.java)
                } else {
                    // Turning notifications off cancels the notification posted under this
                    // moment's id.
                    moment!!.isShowNotification = false
                    MomentRepository.save(moment!!)
                    MomentNotifications.Notifier.cancelNotification(requireContext(), moment!!.id)
                }
            }

            view === mBinding.funcShortcut -> {
                // Guards run in order: first the platform and shortcut limit, then, only when
                // enabling, the premium or shared check.
                if (!showToast(true)) {
                    mBinding.funcShortcut.setChecked(false)
                    return
                }
                // Without premium or the shared flag, enabling opens the premium feature screen.
                // Its unlock callback sets mSharedApp, so the next attempt passes this check.
                if (!moment!!.isShowShortcut && !isPremium() && !mSharedApp) {
                    mBinding.funcShortcut.setChecked(false)
                    Toast.makeText(context, R.string.share_to_unlock, Toast.LENGTH_SHORT).show()
                    with(PremiumActivity) {
                        requireActivity().showFeature(sharedFeature(), R.string.share_to_unlock) {
                            PendingIntentHelper.requestUnlock(requireActivity()) {
                                mSharedApp = true
                            }
                        }
                    }
                    return
                }
                showAppServiceTip()
                MobclickAgent.onEvent(context, "ENABLE_SHORTCUT")
                var currentMoment = moment!!
                // Flips the stored flag and marks the moment as needing an update. It then posts a
                // settings event and queues IconShortcutWorker.
                currentMoment.isShowShortcut = !currentMoment.isShowShortcut
                currentMoment.isNeedUpdate = true
                MomentRepository.save(currentMoment)
                EventBus.getDefault().post(SettingsChangedEvent(SettingsChangedEvent.Type.create()))
                WorkScheduler.enqueueOneTime(requireContext(), IconShortcutWorker::class.java)
            }

            view === mBinding.funcCalender -> {
                // isValid selects the path: false creates a calendar record, true deletes it.
                val isValid = CalendarEventRepository.isValidEventId(moment!!.id)
                // Only creating an event needs premium, so any user can remove an existing one.
                if (!isValid && !isPremium()) {
                    with(PremiumActivity) {
                        requireContext().showFeature(defaultFeature())
                    }
                    mBinding.funcCalender.setChecked(false)
                    return
                }
                // Both write (request 303) and read (request 304) permission checks must pass.
                // When either requestPermission call returns false, the toggle is reset and the
                // user must try again.
                if (!requestPermission(requireActivity(), 303, Manifest.permission.WRITE_CALENDAR)) {
                    mBinding.funcCalender.setChecked(false)
                    return
                }
                if (!requestPermission(
                        requireActivity(),
                        304,
                        Manifest.permission.READ_CALENDAR
                    )
                ) {
                    mBinding.funcCalender.setChecked(false)
                    return
                }
                if (!isValid) {
                    showAppServiceTip()
                    MobclickAgent.onEvent(requireContext(), "ENABLE_CALENDAR")
                    // The new record takes the moment's id as its own and links back to the moment
                    // through moment.target.
                    val calendarEvent = CalendarEvent().apply {
                        moment.target = this@MomentFunctionsFragment.moment
                        createAt = DateTime()
                        id = this@MomentFunctionsFragment.moment!!.id
                    }
                    CalendarEventRepository.saveCalendarEvent(calendarEvent)
                } else {
                    val calendarEvent =
                        CalendarEventRepository.getCalendarEvent(moment!!.id!!)
                    if (calendarEvent != null) {
                        // The system calendar entry is deleted only when an eventId was recorded,
                        // but the local record is removed either way.
                        if (calendarEvent.eventId != null) {
                            LogUtils.d(
                                "DELETE EVENT RESULT: ${
                                    CalendarHelper.deleteEvent(
                                        requireContext(),
                                        calendarEvent.eventId!!.toLong()
                                    )
                                }"
                            )
                        }
                        CalendarEventRepository.deleteCalendarEvent(calendarEvent)
                    }
                }
                // Queued on both the create and the delete path.
                WorkScheduler.enqueueOneTime(requireContext(), CalenderWorker::class.java)
            }
        }
    }

    /**
     * Rotates four buttons to the panel angle; the pause button is left unrotated. panelState!!
     * throws if the base fragment has no state yet.
     */
    override fun onPanelSlide(rotation: Int, currentAngle: Float) {
        super.onPanelSlide(rotation, currentAngle)
        mBinding.funcShortcut.rotate(currentAngle)
        mBinding.funcCalender.rotate(currentAngle)
        mBinding.funcNotification.rotate(currentAngle)
        mBinding.funcFormat.rotate(currentAngle)
        // Expanded panels get equal top and bottom padding. Collapsed panels with rotation 2 put
        // the padding on top and others put it at the bottom.
        if (panelState!!.isExpanded) {
            mBinding.buttonsContainer.setPadding(
                mBinding.buttonsContainer.paddingLeft, expandedPadding(),
                mBinding.buttonsContainer.paddingEnd, expandedPadding()
            )
        } else {
            if (rotation == 2) {
                mBinding.buttonsContainer.setPadding(
                    mBinding.buttonsContainer.paddingLeft, collapsedPadding(),
                    mBinding.buttonsContainer.paddingEnd, 0
                )
            } else {
                mBinding.buttonsContainer.setPadding(
                    mBinding.buttonsContainer.paddingLeft, 0,
                    mBinding.buttonsContainer.paddingEnd, collapsedPadding()
                )
            }
        }
    }

    override fun onClick(v: View) {
        if (v == mBinding.funcFormat) {
            countdownFormatDialog.show()
        } else if (v == mBinding.funcPause) {
            // Pausing stores the current time and resuming clears it. The moment is then saved as
            // needing an update.
            if (moment!!.pauseAt == null) {
                moment!!.pauseAt = DateTime()
            } else {
                moment!!.pauseAt = null
            }
            moment!!.isNeedUpdate = true
            MomentRepository.save(moment!!)
            MobclickAgent.onEvent(requireContext(), "CLICK_PAUSE")
        }
    }

    override fun onPanelHidden() {
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent.
        mBinding = FragmentMomentFunctionsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onViewCreated.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Premium hides the left icon on both buttons. Otherwise the calendar shows it, and the
        // shortcut hides it only once mSharedApp is set, keeping its current state if not.
        if (isPremium()) {
            mBinding.funcCalender.setShowLeftIcon(false)
            mBinding.funcShortcut.setShowLeftIcon(false)
        } else {
            mBinding.funcCalender.setShowLeftIcon(true)
            if (mSharedApp) {
                mBinding.funcShortcut.setShowLeftIcon(false)
            }
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
        // Only this one key hides the notification's left icon, and nothing here shows it again.
        if (key == "ashaiph7Iera") {
            mBinding.funcNotification.setShowLeftIcon(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.funcShortcut.setListener(this)
        mBinding.funcNotification.setListener(this)
        mBinding.funcCalender.setListener(this)
        // The format button is registered both as a check listener and as a click target.
        mBinding.funcFormat.setListener(this)
        mBinding.funcFormat.setOnClickListener(this)
        mBinding.funcPause.setOnClickListener(this)
        // Hands the activity-scoped view model to the binding for its bound expressions.
        mBinding.functionsViewModel = mDetailViewModel
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }
}

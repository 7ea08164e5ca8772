/*
 * Builds the settings screen. Each row sends its click through one onClick branch. Two switches
 * turn on the lock-screen service and the floating overlay window, but only when the account is
 * premium and, on M and later, the app may draw overlays. Both switches keep their state in shared
 * preferences through PreferenceDelegate properties and start or stop the matching service or
 * overlay manager. Views are read through requireView(), so everything wired in onViewCreated
 * lives only as long as the fragment's view; the premium label follows the PremiumModel LiveData,
 * and the color picker saves the theme color and posts it over EventBus.
 */
package com.briverex.ticker.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.activity.CommonFragmentActivity
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.activity.WebActivity
import com.briverex.ticker.bean.model.PremiumModel
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import com.briverex.ticker.service.core.config.AppConfig
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.ui.dialog.ChooseOperatorDialog
import com.briverex.ticker.ui.dialog.ColorPickerDialog
import com.briverex.ticker.ui.dialog.ICalendarDialog
import com.briverex.ticker.ui.lockscreen.LockScreenService
import com.briverex.ticker.ui.OverlapWindowManager
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.ext.isDarkMode
import com.briverex.ticker.util.ext.hide
import com.briverex.ticker.util.ext.show
import com.briverex.ticker.util.ext.requestPermission
import com.briverex.ticker.util.startAnimatedVector

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

@Suppress("DEPRECATION")
class SettingsFragment : BaseFragment(), View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Injected by Koin on first access; its premium LiveData keeps the unlock label current.
     */
    val mPremiumModel: PremiumModel by inject()

    /**
     * Created on first use and reused, so each later showColorPicker call reconfigures the same
     * dialog instance.
     */
    private val colorPicker: ColorPickerDialog by lazy {
        ColorPickerDialog(hostActivity())
    }

    //是否显示锁屏通知提示对话框
    private var showLockScreenTipPreference: Boolean by PreferenceDelegate("zee9Iefoh6iw", true)

    /**
     * Built once, on first use. The neutral button gets a null listener here and a real click
     * handler after show() in the lock-screen switch, because getButton returns the button only
     * once the dialog is shown, and a handler set on it directly replaces the default click that
     * would dismiss the dialog.
     */
    private val lockScreenTip: AlertDialog by lazy {
        AlertDialog.Builder(hostActivity())
            .setMessage(R.string.tip_lock_screen_service)
            .setNegativeButton(R.string.dont_show_again) { _, _ ->
                showLockScreenTipPreference = false
            }
            .setNeutralButton(R.string.show_app_settings, null)
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
            }.create()
    }

    /**
     * Lazily built with requireContext(), so it must first be touched while the fragment is
     * attached; only the calendar row's click uses it.
     */
    private val iCalendarDialog: ICalendarDialog by lazy {
        ICalendarDialog(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Every row below sends its click to onClick, which branches on the view id; rows that also
     * have a switch just flip that switch, so the logic stays in the checked-change listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.ll_widgets).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_lock_screen).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_theme_color).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_share_moment).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_share_app).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_preferences).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_help_feedback).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_about).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_rate_app).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.linear_overlap).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_ics).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_numerals_typeface).setOnClickListener(this)

        requireView().findViewById<CardView>(R.id.card_premium).setOnClickListener(this)

        // In dark mode the theme color row and its separator line are hidden, so the color picker
        // cannot be opened from this screen.
        if (requireContext().isDarkMode()) {
            requireView().findViewById<View>(R.id.ll_theme_color).hide()
            requireView().findViewById<View>(R.id.shape_line).hide()
        }

        requireView().findViewById<SwitchCompat>(R.id.switch_lock_screen).apply {
            // Seeded from the stored flag before the listener is attached, so setting the initial
            // state does not run the enable or disable logic.
            isChecked = lockScreenEnabled
            setOnCheckedChangeListener { button, bool ->

                requireView().findViewById<ImageView>(R.id.img_lock_screen).startAnimatedVector()

                // Enabling makes two checks in order: overlay permission first, then premium
                // status; if either fails, the switch ends up unchecked.
                if (bool) {
                    // Settings.canDrawOverlays exists only from M, so the SDK check guards the
                    // call; below M the permission check is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                            activity
                        )
                    ) {
                        startActivityForResult(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${requireActivity().packageName}")
                            ),
                            807
                        )
                        Toast.makeText(requireContext(), "请授予显示权限", Toast.LENGTH_SHORT).show()
                        // Unchecking here fires this listener again with false, which stores
                        // false, stops LockScreenService and logs DISABLE_LOCK_SCREEN.
                        button.isChecked = false
                        return@setOnCheckedChangeListener
                    }

                    // Premium path: the flag is stored before the service starts, and the tip
                    // dialog appears only while its don't-show-again preference is still true.
                    if (AccountServiceHolder.getInstance().isPremium()) {
                        lockScreenEnabled = true
                        MobclickAgent.onEvent(activity, "ENABLE_LOCK_SCREEN")

                        LockScreenService.start(requireContext())

                        if (showLockScreenTipPreference) {
                            lockScreenTip.show()
                            // Opening app details from here leaves the tip dialog open, since this
                            // handler replaces the neutral button's default dismissing click.
                            lockScreenTip.getButton(AlertDialog.BUTTON_NEUTRAL)
                                .setOnClickListener {
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                        }
                    } else {
                        //跳转到高级会员页面
                        PremiumActivity.callActivity(
                            requireContext(),
                            PremiumActivity.fromLockScreen()
                        )
                        // Unchecking re-enters this listener with false before the next line runs,
                        // so the disable branch (flag false, service stop, disable event) runs
                        // first and the next line then writes false again.
                        button.isChecked = false
                        lockScreenEnabled = false
                    }
                } else {
                    // Disable path: stored flag set to false, service stopped by intent, analytics
                    // event logged; this also runs whenever the code above unchecks the switch.
                    lockScreenEnabled = false
                    requireContext().stopService(Intent(requireContext(), LockScreenService::class.java))
                    MobclickAgent.onEvent(activity, "DISABLE_LOCK_SCREEN")
                }
            }

        }

        requireView().findViewById<SwitchCompat>(R.id.switch_overlap).apply {
            // Seeded from OverlapWindowManager.isEnabled, not from a preference of this fragment,
            // before the listener is attached.
            isChecked = OverlapWindowManager.isEnabled

            setOnCheckedChangeListener { buttonView, isChecked ->

                requireView().findViewById<ImageView>(R.id.img_overlap).startAnimatedVector()

                // Here premium is checked before overlay permission, the reverse of the
                // lock-screen switch.
                if (isChecked) {
                    // Unchecking re-enters this listener with false, which calls disableOverlay,
                    // and then the premium screen opens.
                    if (!AccountServiceHolder.getInstance().isPremium()) {
                        //跳转到会员页面
                        requireView().findViewById<SwitchCompat>(R.id.switch_overlap).isChecked =
                            false
                        PremiumActivity.callActivity(
                            requireContext(),
                            PremiumActivity.fromOverlapWindow()
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                            activity
                        )
                    ) {
                        // The outcome returns through onActivityResult under the same request
                        // code.
                        startActivityForResult(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${requireActivity().packageName}")
                            ),
                            807
                        )
                        Toast.makeText(requireContext(), "请授予显示权限", Toast.LENGTH_SHORT).show()
                        // Unchecking also fires this listener's false branch, so disableOverlay
                        // runs as well.
                        requireView().findViewById<SwitchCompat>(R.id.switch_overlap).isChecked =
                            false
                    } else {
                        MobclickAgent.onEvent(
                            requireActivity(),
                            "ENABLE_OVERLAP_WINDOW"
                        )
                        // A local delegated property: assigning it writes 1 into shared
                        // preferences under that key right away, before the overlay and its
                        // settings panel are shown.
                        var status: Int by PreferenceDelegate("riteiqu1yooM", 0)
                        status = 1
                        OverlapWindowManager.getInstance().showOverlay()
                        OverlapWindowManager.getInstance().showSettings()
                    }
                } else {
                    OverlapWindowManager.getInstance().disableOverlay()
                }
            }


        }

        // Initial label from the account holder; the observer below may overwrite it once the
        // LiveData delivers a value.
        if (AccountServiceHolder.getInstance().isPremium()) {
            requireView().findViewById<TextView>(R.id.tv_unlock_premium)
                .text = getString(R.string.unlocked)
        } else {
            requireView().findViewById<TextView>(R.id.tv_unlock_premium)
                .text = getString(R.string.unlock_now)
        }


        // Bound to viewLifecycleOwner, so the callback runs only while the view exists and
        // requireView() inside it has a view to return.
        mPremiumModel.premium.observe(viewLifecycleOwner) {
            LogUtils.d("Premium Info updated")

            // A null value or an expiry time already past both show the unlock prompt; for example
            // an expireAt one minute ago gives unlock_now.
            if (it == null || it.expireAt.isBeforeNow) {
                requireView().findViewById<TextView>(R.id.tv_unlock_premium)
                    .text = getString(R.string.unlock_now)
            } else {
                requireView().findViewById<TextView>(R.id.tv_unlock_premium)
                    .text = getString(R.string.unlocked)
            }
        }

        // This is paired with the unregister call in onDestroyView. The change listener reads views
        // through requireView().
        preferences().registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        preferences().unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Recomputed on every resume rather than once in onViewCreated, so after returning from
     * another screen the help row and its divider follow the helper's current answer.
     */
    override fun onResume() {
        super.onResume()
        if ((PendingIntentHelper.shouldHideHelpFeedback(requireContext()))) {
            requireView().findViewById<View>(R.id.ll_help_feedback).hide()
            requireView().findViewById<View>(R.id.divider_feedback).hide()
        } else {
            requireView().findViewById<View>(R.id.ll_help_feedback).show()
            requireView().findViewById<View>(R.id.divider_feedback).show()
        }
    }

    /**
     * A null view does nothing, and ids not listed fall through the when with no action.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.ll_about ->
                    CommonFragmentActivity.start(hostActivity(), 2)

                R.id.ll_preferences ->
                    CommonFragmentActivity.start(hostActivity(), 3)

                R.id.ll_numerals_typeface ->
                    CommonFragmentActivity.start(hostActivity(), 4)

                R.id.ll_widgets ->
                    WebActivity.start(
                    requireContext(),
                    getString(R.string.title_add_widget_tutorial),
                    "https://player.bilibili.com/player.html?aid=459932473&bvid=BV1L5411A7dQ&cid=321008192&page=1"
                )

                // Flipping the switch fires its checked-change listener, so tapping the row
                // behaves like tapping the switch, including the permission and premium checks.
                R.id.ll_lock_screen -> {
                    requireView().findViewById<SwitchCompat>(R.id.switch_lock_screen).apply {
                        isChecked = !isChecked
                    }
                }

                // Only reachable outside dark mode, since the row is hidden there.
                R.id.ll_theme_color -> showColorPicker()


                // The help address comes from a string resource and opens in whichever app handles
                // ACTION_VIEW.
                R.id.ll_help_feedback -> startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(hostActivity().getString(R.string.url_help))
                    )
                )

                R.id.ll_rate_app -> {
                    PendingIntentHelper.rateApp(hostActivity())
                    EventTracker.trackEvent(requireContext(), "RATE_APP")
                }

                R.id.ll_ics -> {
                    iCalendarDialog.show()
                }

                R.id.card_premium -> {
                    callActivity(PremiumActivity::class.java)
                }

                R.id.ll_share_app -> {
                    hostActivity().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    PendingIntentHelper.shareApp(requireActivity())
                }


                // The cast requires the host activity to be a BaseActivity2; any other host throws
                // ClassCastException here.
                R.id.ll_share_moment -> {
                    ChooseOperatorDialog(hostActivity() as BaseActivity2).showDialog()
                }

                // Same pattern as the lock-screen row: the overlay switch's listener does the
                // work.
                R.id.linear_overlap -> {
                    requireView().findViewById<SwitchCompat>(R.id.switch_overlap).apply {
                        isChecked = !isChecked
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 807 is the request code passed with the overlay-permission intent above. RESULT_CANCELED
        // leaves the overlay hidden.
        if (requestCode == 807) {

            if (resultCode == Activity.RESULT_CANCELED) {
                return
            }

            // Any result other than cancel shows the overlay; the switch that opened the
            // permission screen was already unchecked before it opened, and this does not re-check
            // it.
            OverlapWindowManager.getInstance().showOverlay()
        }
    }


    /**
     * Stored lock-screen flag, read once to seed the switch and written only by the switch's
     * listener.
     */
    private var lockScreenEnabled: Boolean by PreferenceDelegate(
        "4oBjx2A9",
        false
    )

    /**
     * Only one key is handled; a null key or any other key is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        key?.let {
            when (key) {
                "aeph7iGhi2ko" -> {
                    // -1L is the default for a missing key, so a removed value reads as disabled:
                    // after removal state is -1 and isEnable is false, while a stored 0 keeps
                    // isEnable true.
                    val state =
                        preferences().getLong("aeph7iGhi2ko", -1L)
                    val isEnable = state != -1L
                    LogUtils.d("KEY_OVERLAP_EVENT:${state}")
                    // Unchecking fires the overlap switch's listener, so disableOverlay runs too;
                    // a value that is present never re-checks the switch.
                    if (!isEnable) {
                        requireView().findViewById<SwitchCompat>(R.id.switch_overlap).isChecked =
                            false
                    }
                }
            }
        }
    }


    /***********************************************************************************************
     *
     * 私有方法
     *
     **********************************************************************************************/

    private fun showColorPicker() {

        // Each call rewires the reused dialog: listeners are replaced, and both the original and
        // the selected color start at the current theme color.
        colorPicker.apply {

            // Clearing first means the two colors are seeded with no listener attached, so just
            // opening the picker saves or posts nothing.
            setOnColorChangedListener(null)
            setOriginalColor(AppConfig.themeColor)
            setSelectedColor(AppConfig.themeColor)

            // Every color change is saved, written to AppConfig and posted at once, so the app
            // previews it live; OK then only dismisses and keeps the last saved value.
            setOnColorChangedListener { _, color: Int ->
                preferences().edit().putInt("Eij3neis6ma9", color).apply()

                AppConfig.themeColor = color

                // 发送EventBus事件更新整个App的颜色配置
                EventBus.getDefault()
                    .post(SettingsChangedEvent(40, color))
            }

            // 取消时恢复原来的主题色
            setNegativeButton(android.R.string.cancel) { _, _ ->

                AppConfig.themeColor = getOriginalColor()

                EventBus.getDefault()
                    .post(SettingsChangedEvent(40, getOriginalColor()))
            }

            // Restore default stores the black_space_shuttle color resource in the same three
            // places as a pick: preference, AppConfig and an EventBus post.
            setNeutralButton(R.string.restore_default) { _, _ ->

                val color = ContextCompat.getColor(requireContext(), R.color.black_space_shuttle)

                // 重置成默认主题色
                preferences().edit().putInt("Eij3neis6ma9", color).apply()

                AppConfig.themeColor = color

                // 发送EventBus事件更新整个App的颜色配置
                EventBus.getDefault()
                    .post(SettingsChangedEvent(40, color))

                dismiss()
            }

            // Cancel writes the color captured by setOriginalColor back to the preference,
            // AppConfig and EventBus, undoing any live preview changes.
            setPositiveButton(android.R.string.ok) { _, _ ->
                dismiss()
            }.setNegativeButton(android.R.string.cancel) { _, _ ->

                val color = getOriginalColor()

                // 保存原来的主题色
                preferences().edit().putInt("Eij3neis6ma9", color).apply()

                AppConfig.themeColor = color

                // 发送EventBus事件更新整个App的颜色配置
                EventBus.getDefault()
                    .post(SettingsChangedEvent(40, color))

                dismiss()
            }

            show()
        }
        // The analytics event is sent when the picker opens, whatever the user chooses afterwards.
        MobclickAgent.onEvent(hostActivity(), "CHANGE_THEME_COLOR")
    }

    companion object {
        val KEY = "SETTINGS_FRAGMENT"

        /**
         * Returns a fresh fragment with an empty arguments bundle.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }


}

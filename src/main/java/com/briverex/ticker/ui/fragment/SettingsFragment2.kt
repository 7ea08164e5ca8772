/*
 * Runs a settings screen built from R.xml.preferences. onActivityCreated binds each preference by
 * its string key, fills in the list summaries and registers this fragment as the change and click
 * listener. onPreferenceChange copies some switch values into the default SharedPreferences under
 * separate keys, restarts notification work or reschedules refreshes, and updates the list
 * summaries. Clicks reach onPreferenceClick first and then onPreferenceTreeClick; these open
 * dialogs for lock-screen moments, calendar removal and calendar import. The dialog button
 * callbacks then write the edited or newly built Moments through MomentRepository, and calendar
 * access is gated by requestCalendarPermission.
 */
package com.briverex.ticker.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.SimpleCalendar
import com.briverex.ticker.bean.SimpleCalendarEvent
import com.briverex.ticker.repository.CalendarEventRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.service.worker.NotificationWorker
import com.briverex.ticker.ui.dialog.PremiumTipDialog
import com.briverex.ticker.util.BatteryOptimizer
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.ContactsHelper
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.LocaleHelper
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.nextMomentId
import com.briverex.ticker.util.ext.setNightMode
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own listener for both value changes and clicks, so each callback tells preferences
 * apart by instance identity or by key string.
 */
class SettingsFragment2 : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {
    /**
     * The lateinit preference fields are bound in onActivityCreated; touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mUiMode: ListPreference
    private lateinit var mLanguagePreference: ListPreference
    private lateinit var mRoundDaysUp: SwitchPreference
    private lateinit var mCalendar: Preference
    private lateinit var mTimeProgress: SwitchPreference
    private lateinit var mOpenAppDetailSettings: Preference
    private lateinit var mLockScreenMoments: Preference
    private lateinit var mImportBirthday: Preference
    private lateinit var mIgnoreBatteryOptimize: Preference
    private lateinit var mFoldNotification: SwitchPreference
    /**
     * Assigned only in onCalendarSelected once the event dialog is shown; onImportConfirmed reads
     * it, and that method is reachable only from that dialog's OK button, so it is set by then.
     */
    private lateinit var mSelectEventDialog: AlertDialog

    /**
     * Lazy so that requireContext() runs on first use, which must come after the fragment is
     * attached.
     */
    private val mPreference: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Turns off nested scrolling on the list the preference framework inflates under the
        // recycler_view id.
        val listView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        ViewCompat.setNestedScrollingEnabled(listView, false)
        // Each lookup ends in !!, so a key missing from R.xml.preferences crashes here with a
        // NullPointerException.
        mCalendar = findPreference<Preference>(getString(R.string.key_calendar))!!
        mTimeProgress = findPreference<SwitchPreference>(getString(R.string.key_time_progress))!!
        mLanguagePreference =
            findPreference<ListPreference>(getString(R.string.key_pref_languages))!!
        mUiMode = findPreference<ListPreference>(getString(R.string.key_pref_ui_mode))!!
        mRoundDaysUp = findPreference<SwitchPreference>(getString(R.string.key_round_days))!!
        mLockScreenMoments = findPreference<Preference>(getString(R.string.key_lock_screen_moments))!!
        mImportBirthday = findPreference<Preference>(getString(R.string.key_import_birthday))!!
        mOpenAppDetailSettings = findPreference<Preference>(getString(R.string.key_open_app_details_settings))!!
        mIgnoreBatteryOptimize =
            findPreference<Preference>(getString(R.string.key_ignore_battery_optimize))!!
        mFoldNotification =
            findPreference<SwitchPreference>(getString(R.string.key_fold_notification))!!



        // Requires the stored value to be one of the entry values: findIndexOfValue returns -1
        // otherwise, and indexing entries with -1 throws.
        mLanguagePreference.summary =
            mLanguagePreference.entries[mLanguagePreference.findIndexOfValue(mLanguagePreference.value)]
        mUiMode.summary = mUiMode.entries[mUiMode.findIndexOfValue(mUiMode.value)]


        // Both change and click callbacks land in this fragment, and the click callback returns
        // false so onPreferenceTreeClick still runs.
        mLanguagePreference.onPreferenceChangeListener = this
        mRoundDaysUp.onPreferenceChangeListener = this
        mUiMode.onPreferenceChangeListener = this
        mFoldNotification.onPreferenceChangeListener = this


        mIgnoreBatteryOptimize.onPreferenceClickListener = this
        mCalendar.onPreferenceClickListener = this
        mImportBirthday.onPreferenceClickListener = this
        mOpenAppDetailSettings.onPreferenceClickListener = this
        mTimeProgress.onPreferenceChangeListener = this


        // The battery-optimization row is shown only on API 23 and above.
        mIgnoreBatteryOptimize.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        // The switch state is loaded from its own SharedPreferences key, the same key
        // onPreferenceChange writes for this switch.
        mTimeProgress.isChecked = mPreference.getBoolean("Nah0ooco", false)


        // Notifies every subscriber on the default EventBus with a SettingsChangedEvent carrying
        // this code.
        EventBus.getDefault().post(SettingsChangedEvent(602))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs the codes; no result is handled here.
        LogUtils.i("requestCode-%d-resultCode-%d",requestCode,resultCode)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Inflates the hierarchy that onActivityCreated later searches with findPreference.
        addPreferencesFromResource(R.xml.preferences)
    }

    /**
     * Always returns true, so the framework stores newValue under the preference's own key after
     * this returns. Until then, preference.value still holds the old value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val strNewValue = newValue.toString()
        if (preference === mFoldNotification) {
            // 因为通知放在work中，所以让work重启一下就可以了
            val data = Data.Builder()
                .put(NotificationWorker.KEY_CLEAR_NOTIFICATION, true)
                .build()
            // The input data carries only the clear flag; the new switch state is not passed to
            // the worker.
            val oneTimeWorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                    .setInputData(data)
                    .build()
            WorkManager.getInstance(requireContext()).enqueue(oneTimeWorkRequest)


            // SwitchPreference delivers a Boolean, so this cast holds for this preference.
            EventTracker.trackFoldNotification(requireContext(),newValue as Boolean)

        } else if (preference === mTimeProgress) {
            // Copies the switch value to the same key that onActivityCreated reads to set the
            // switch.
            val editor = mPreference.edit()
            editor.putBoolean("Nah0ooco", newValue as Boolean)
            editor.apply()
        }
        // 如果是列表的话，设置摘要
        if (preference is ListPreference) {
            val value = preference.value
            LogUtils.i("OnPreferenceChangeListener:" + preference.key + "-" + preference.entry + "-" + newValue)
            if (preference.getKey() == getString(R.string.key_pref_languages)) {
                // strNewValue is used because the preference value has not been updated yet when
                // this runs.
                LocaleHelper.wrapContextWithLanguage(requireContext(), strNewValue)
                PendingIntentHelper.refresh(requireContext())
                MobclickAgent.onEvent(context, "CHANGE_LANGUAGE")
            } else if (preference.getKey() == getString(R.string.key_pref_ui_mode)) {
                if(newValue is String) {
                    // The entry value is a numeric string: "2" becomes setNightMode(2), and a
                    // non-numeric value would throw NumberFormatException.
                    setNightMode(newValue.toInt())

                    MobclickAgent.onEvent(context, "CHANGE_UI_MODE")
                    PendingIntentHelper.refresh(requireContext())
                }
            } else if (preference.getKey() == getString(R.string.key_auto_notify)) {
                MobclickAgent.onEvent(context, "CHANGE_AUTO_NOTIFY")
            }
            // The summary is looked up from the new value, not preference.value, which is still
            // the previous one at this point.
            preference.setSummary(preference.entries[preference.findIndexOfValue(strNewValue)])
        } else if (preference is SwitchPreference) {
            if (preference.key == getString(R.string.key_round_days)) {
                val isRoundUp = newValue as Boolean
                val preferences =
                    PreferenceManager.getDefaultSharedPreferences(requireContext())
                val editor = preferences.edit()
                // Copies the flag to a separate key, switches CountdownFormatter's mode in memory
                // and reschedules the periodic refresh so that shown counts pick up the change.
                editor.putBoolean("xou4EiCh", isRoundUp)
                editor.apply()
                CountdownFormatter.isDstAdjust = isRoundUp
                WorkScheduler.enqueuePeriodicRefresh(requireContext())
                MobclickAgent.onEvent(context, "CHANGE_ROUND_DAYS", isRoundUp.toString())
            }
        } else {
            // Any other preference type shows the raw value as its summary.
            preference.summary = strNewValue
        }
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {

        if (preference == null) {
            return false
        }

        // Returning false at the end lets the framework go on to onPreferenceTreeClick, which
        // handles the keys not matched here.
        val key = preference.key

        if (key == getString(R.string.key_import_birthday)) {
            // Without the contacts permission, the import runs only after the request is granted;
            // with it, the import starts at once.
            if (!PermissionUtils.isGranted("CONTACTS")) {
                ContactsHelper.requestPermission {
                    ContactsHelper.importContacts(requireContext())
                }
            } else {
                ContactsHelper.importContacts(requireContext())
            }
        } else if (key == getString(R.string.key_open_app_details_settings)) {
            PermissionUtils.launchAppDetailsSettings()
        } else if (key == getString(R.string.key_calendar)) {

            // A denied calendar permission does nothing here. A granted one opens a confirmation,
            // and OK removes the calendar through CalendarHelper and then clears every stored
            // calendar event.
            requestCalendarPermission({
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.message_remove_calendar))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int ->
                        CalendarHelper.deleteCalendar(requireContext())
                        CalendarEventRepository.deleteAllCalendarEvents()
                    }
                    .show()
            }, {})
        }
        return false
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        LogUtils.d(preference.key)

        if (preference.key == getString(R.string.key_lock_screen_moments)) {
            MobclickAgent.onEvent(context, "CHANGE_LOCK_SCREEN_MOMENTS")

            // items, ids and checkedItems are built in the same order as images, so a dialog row
            // index is also an index into images.
            val images: List<Moment> = MomentRepository.findActiveExceptTimeUsage()
            val items: Array<String?> = images.map { it.name }.toTypedArray()
            val ids: Array<Long?> = images.map { it.id }.toTypedArray()

            // The show-all flag defaults to true when it has never been written.
            val showAll = mPreference.getBoolean("aXa2thegee7d", true)

            // While show-all is on, every moment is marked shown in memory and every row starts
            // checked. With three moments this gives [true, true, true]; otherwise each row
            // mirrors the moment's saved flag.
            val checkedItems = ids.indices.map { index ->
                if (showAll) {
                    images[index].isShowInLockScreen = true
                    true
                } else {
                    images[index].isShowInLockScreen
                }
            }.toBooleanArray()

            // A mutable holder lets the toggle callback record that a row changed, so the OK
            // callback can see it later.
            val isModified = Ref.BooleanRef()
            AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(items, checkedItems) { dialog: DialogInterface?, which: Int, isChecked: Boolean ->
                    onMomentToggled(
                        isModified,
                        images,
                        dialog,
                        which,
                        isChecked
                    )
                }
                .setNeutralButton(getString(R.string.show_all)) { dialog: DialogInterface?, which: Int -> onShowAllClicked(
                    images,
                    this,
                    dialog,
                    which
                ) }
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int -> onLockScreenConfirmed(isModified, this, images, dialog, which) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }else  if (preference.key == getString(R.string.key_ignore_battery_optimize)) {
            BatteryOptimizer.requestIgnoreBatteryOptimization(requireActivity())
        } else if (preference.key == getString(R.string.key_import_from_calendar)) {
            // Lists the device calendars and lets the user pick one. An empty list shows a toast,
            // and a denied permission shows a long toast instead.
            requestCalendarPermission({
                val calendars = CalendarHelper.getCalendars(requireContext())
                val items = calendars.map { it.name }.toTypedArray()

                if (calendars.isEmpty()) {
                    Toast.makeText(context, R.string.no_calendars_found, Toast.LENGTH_SHORT).show()
                } else {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.choose_calendar)
                        .setItems(items) { dialog: DialogInterface?, which: Int ->
                            onCalendarSelected(
                                calendars,
                                this,
                                dialog,
                                which
                            )
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }

            }) {
                ToastUtils.showLong(getString(R.string.message_no_permission))
            }
        }
        // Passing on to super keeps the framework's own click handling, such as a preference's
        // intent or fragment.
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Changes only the in-memory Moment; nothing is saved until OK, so Cancel drops the change
     * from storage.
     */
    private fun onMomentToggled(
        isModified: Ref.BooleanRef,
        images: List<Moment>,
        dialog: DialogInterface?,
        which: Int,
        isChecked: Boolean
    ) {
        isModified.element = true
        val moment = images[which]
        moment.isShowInLockScreen = isChecked
    }

    /**
     * Marks every listed moment as shown, saves them at once and turns the show-all flag back on,
     * which overrides any boxes unchecked in this dialog.
     */
    private fun onShowAllClicked(
        images: List<Moment>,
        settingsFragment2: SettingsFragment2,
        dialog: DialogInterface?,
        which: Int
    ) {
        images.forEach { it.isShowInLockScreen = true }
        MomentRepository.saveAll(images)
        mPreference.edit().putBoolean("aXa2thegee7d", true)
            .apply()
    }

    /**
     * Saves only when at least one row was toggled, and then turns show-all off so the per-moment
     * flags decide. With no toggles, nothing is written and the show-all flag stays as it was.
     */
    private fun onLockScreenConfirmed(
        isModified: Ref.BooleanRef,
        settingsFragment2: SettingsFragment2,
        images: List<Moment>,
        dialog: DialogInterface?,
        which: Int
    ) {
        if (isModified.element) {
            mPreference.edit().putBoolean("aXa2thegee7d", false)
                .apply()
            MomentRepository.saveAll(images)
        }
    }


    /**
     * An empty result array, as when the request is interrupted, is ignored. A grant under code
     * 304 moves on to requesting WRITE_CALENDAR under 303, and a denial under either code shows a
     * toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isEmpty()) {
            return
        }
        when (requestCode) {
            304 -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                activity?.let { checkOrRequestPermission(it, 303, Manifest.permission.WRITE_CALENDAR) }
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.grant_permission_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
            303 -> if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    context,
                    getString(R.string.grant_permission_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Wraps PermissionUtils' calendar permission request so that each result runs exactly one of
     * the two lambdas.
     */
    fun requestCalendarPermission(onGrant: () -> Unit, onDenied: () -> Unit) {
        PermissionUtils.permission("CALENDAR").callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                onGrant.invoke()
            }

            override fun onDenied() {
                onDenied.invoke()
            }

        }).request()
    }


    /**
     * Returns true when the permission is already held. Otherwise it starts a request for it and
     * returns false; the outcome arrives later in a permission-result callback under requestCode.
     */
    fun checkOrRequestPermission(context: Activity, requestCode: Int, permission: String): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(context, permission)
        return if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, arrayOf(permission), requestCode)
            false
        } else {
            true
        }
    }

    /**
     * Loads the chosen calendar's events, with its id narrowed to Int, and shows them as a
     * multi-choice list with nothing checked. An empty list ends with a toast.
     */
    private fun onCalendarSelected(calendars: List<SimpleCalendar>, settingsFragment2: SettingsFragment2, dialog: DialogInterface?, which: Int) {
        val calendar = calendars[which]
        val events = CalendarHelper.getEvents(requireContext(), calendar.id.toInt())

        if (events.isEmpty()) {
            Toast.makeText(context, R.string.none_events, Toast.LENGTH_SHORT).show()
            return
        }

        val checkedEvents = ArrayList<SimpleCalendarEvent>()
        // Each row reads as the event name followed by its time in full-width parentheses.
        val items: Array<CharSequence> = events.map { "${it.name}（${it.timeString}）" }.toTypedArray()
        val selectEventDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_events)
            .setMultiChoiceItems(items, null) { eventDialog: DialogInterface?, i1: Int, checked: Boolean ->
                onEventToggled(
                    events,
                    checkedEvents,
                    eventDialog,
                    i1,
                    checked
                )
            }
            .setPositiveButton(android.R.string.ok) { eventDialog: DialogInterface, button: Int -> onImportConfirmed(checkedEvents, this, eventDialog, button) }
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Kept so that PremiumTipDialog can be tied to this dialog when the import is refused.
        mSelectEventDialog = selectEventDialog
    }

    /**
     * Keeps checkedEvents in step with the checkboxes; remove deletes the first element equal to
     * the event.
     */
    private fun onEventToggled(events: List<SimpleCalendarEvent>, checkedEvents: ArrayList<SimpleCalendarEvent>, dialog: DialogInterface?, i1: Int, checked: Boolean) {
        val event = events[i1]
        if (checked) checkedEvents.add(event) else checkedEvents.remove(event)
    }

    private fun onImportConfirmed(checkedEvents: ArrayList<SimpleCalendarEvent>, settingsFragment2: SettingsFragment2, dialog: DialogInterface, which: Int) {
        // With nothing selected, OK just closes the dialog.
        if (checkedEvents.size == 0) {
            return
        }
        val havePro = AccountServiceHolder.getInstance().isPremium()
        // Non-premium accounts may hold at most five active moments: 3 active plus 3 selected
        // gives 6 and is refused, while 3 plus 2 gives 5 and is imported.
        if (!havePro && MomentRepository.countActive() + checkedEvents.size > 5) {
            PremiumTipDialog(requireContext())
                .setTargetDialog(mSelectEventDialog)
                .show()
            return
        }
        // Each selected event becomes a new Moment with a fresh id, a random template image and a
        // uuid, and the event's start is split into a date and a time of day.
        checkedEvents.forEach { event: SimpleCalendarEvent ->
            val moment = Moment()
            moment.id = nextMomentId()
            moment.isNeedUpdate = true

            // 随机一个图
            val backgrounds = resources.getStringArray(R.array.template_images)
            moment.image = backgrounds.random()
            moment.assignUuid()
            moment.note = moment.note
            moment.solarDate = event.startTime.toLocalDate()
            moment.time = event.startTime.toLocalTime()
            moment.name = event.name

            // Each moment is saved on its own, one repository call per selected event.
            MomentRepository.save(moment)
        }
        // Formats the imported count into the localized message, so 2 selected events report 2.
        val message = String.format(
            getString(R.string.events_imported),
            checkedEvents.size
        )
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

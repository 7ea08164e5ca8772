/*
 * Runs short commands sent as intents whose action strings name widget, refresh, notification and
 * overlay operations, and routes each one to widget, repository, notifier or overlay helpers. Each
 * start may first put the service in the foreground, then runs the matching branch on the main
 * thread. After that it resets one shared stop timer on the handler, so the service stops itself
 * 15 seconds after the most recent start command. Null, missing or unknown actions only reset that
 * timer.
 */
package com.briverex.ticker.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.OverlapWindowManager
import com.briverex.ticker.util.ApproachingNotifier
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.MomentNotifications
import com.briverex.ticker.widget.TimeProgressMiniWidgetProvider
import com.briverex.ticker.widget.WidgetTools

class AppService : Service() {
    private val TAG = "AppService"

    private lateinit var powerManager: PowerManager

    /**
     * Binding is not supported; the service is driven only through start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d("AppService onCreate")
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("AppService onDestroy")
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the service, which is
     * the main thread, so stopSelf runs there.
     */
    private val handler = Handler()
    private val stopRunnable = Runnable { stopSelf() }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d("AppService onStartCommand")
        // This runs before any branch so the foreground notification is posted before the work
        // begins; reusing the same id on every start replaces the one notification instead of
        // adding more.
        if (PendingIntentHelper.shouldRunInForeground()) {
            startForeground(9999, MomentNotifications.createForegroundNotification(this))
        }

        if (intent != null && intent.action != null) {
            LogUtils.d("ACTION:" + intent.action!!)
            LogUtils.d("EXTRA:" + intent.getStringExtra("from"))
            when {
                "ACTION_LIST_WIDGET_SORT_CLICK" == intent.action -> {
                    WidgetTools.updateListWidgetSort(this)
                }
                "ACTION_IMAGE_WIDGET_NEXT_MOMENT" == intent.action || "ACTION_MINI_WIDGET_NEXT_MOMENT" == intent.action || "ACTION_NORMAL_WIDGET_NEXT_MOMENT" == intent.action -> {
                    WidgetTools.setNextMoment(intent, this)
                }
                "ACTION_MANUAL_REFRESH" == intent.action -> {
                    Toast.makeText(this, R.string.refreshing, Toast.LENGTH_SHORT).show()
                    // The extras must be present or this line throws; if appWidgetId is absent,
                    // widget id 0 is passed on.
                    val extras = intent.extras!!
                    val widgetId = extras.getInt("appWidgetId", 0)
                    WidgetTools.update(this, widgetId)
                }
                "ACTION_IGNORE_COUNTDOWN" == intent.action -> {
                    // A value of -1 means the id extra was absent, and in that case nothing below
                    // runs.
                    var id = intent.getLongExtra("id", -1)
                    if (id != -1L) {
                        var m = MomentRepository.findById(id)
                        Log.i(TAG, "Ignore event:$id-" + m?.name)
                        // The notification is cancelled and the refresh is rescheduled even when
                        // no moment matches the id.
                        if (m != null) ApproachingNotifier.ignoreApproaching(m)
                        // The approaching notification is posted under the moment id plus 9996.
                        NotificationManagerCompat.from(this).cancel((id + 9996).toInt())
                        // The periodic refresh is queued again so widgets pick up the ignored
                        // state.
                        WorkScheduler.enqueuePeriodicRefresh(this)
                    }
                }
                "ACTION_DELETE_MOMENT" == intent.action -> {
                    // This branch only shows a toast and changes no data.
                    Toast.makeText(this, getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                }
                "woach3eew5Ee" == intent.action -> {
                    var id = intent.getLongExtra("id", -1)
                    // Without an id extra this looks up -1; the overlay is shown only when a
                    // moment is found.
                    if (MomentRepository.findById(id) != null) {
                        // Assigning to the delegated local goes through PreferenceDelegate's
                        // setValue, so 1 is written under that key, default 0, before the overlay
                        // appears.
                        var overlapStatus by PreferenceDelegate("riteiqu1yooM", 0)
                        overlapStatus = 1
                        OverlapWindowManager.getInstance().showOverlay()
                    }
                }
                "ACTION_TIME_PROGRESS_NEXT_TYPE" == intent.action -> {
                }
                "ACTION_TIME_PROGRESS_REFRESH" == intent.action -> {
                    TimeProgressMiniWidgetProvider.updateAll(this)
                    Toast.makeText(this, getString(R.string.refreshing), Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        }

        // 15 秒后停止服务
        handler.removeCallbacks(stopRunnable)
        // Removing the pending callback first keeps one stop pending at a time. Example: starts at
        // 0 s and 10 s stop the service at 25 s, not 15 s.
        handler.postDelayed(stopRunnable, 15_000)

        // Returns the base Service's default restart mode for this start.
        return super.onStartCommand(intent, flags, startId)
    }
}

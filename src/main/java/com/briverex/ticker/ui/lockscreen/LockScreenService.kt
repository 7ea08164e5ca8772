/*
 * Runs a foreground service that listens for screen-on and screen-off broadcasts and hands them to
 * a LockScreenReceiver. Callers start it with Starter.start, which goes through
 * startForegroundService. onCreate registers the receiver and, on Android 8 and later, promotes
 * the service with the lazily built notification; onDestroy unregisters the same receiver
 * instance. Each start command reads a boolean preference and stops the service when it is false.
 */
package com.briverex.ticker.ui.lockscreen

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.util.MomentNotifications

class LockScreenService : Service() {
    companion object Starter {
        fun start(context: Context) {
            ContextCompat.startForegroundService(
                context,
                Intent(context, LockScreenService::class.java)
            )
        }
    }

    /**
     * Built on first use in onCreate; minimum priority keeps it low in the shade, and on Android
     * 8+ tapping it sends the PendingIntent that MomentNotifications.PendingIntents.forChannel
     * returns for this channel id.
     */
    private val notification: Notification by lazy {
        NotificationCompat.Builder(this, MomentNotifications.channel(this, "CHANNEL_LOCK_SCREEN_ID", R.string.lock_screen))
            .setContentText(getString(R.string.click_to_hide_notification))
            .setContentTitle(getString(R.string.lock_screen_service))
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .also { builder ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setContentIntent(
                        MomentNotifications.PendingIntents.forChannel(
                            this,
                            "CHANNEL_LOCK_SCREEN_ID"
                        )
                    )
                }
            }.build()
    }

    override fun onBind(intent: Intent): IBinder? = null
    /**
     * A single instance is kept so that unregisterReceiver in onDestroy removes exactly the
     * receiver registered in onCreate.
     */
    private val lockScreenReceiver = LockScreenReceiver()
    private fun registerScreenReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.priority = Int.MAX_VALUE
        registerReceiver(lockScreenReceiver, filter)
        LogUtils.d("启用锁屏广播")
    }

    private fun unregisterScreenReceiver() {
        unregisterReceiver(lockScreenReceiver)
        LogUtils.d("注销锁屏广播")
    }

    override fun onCreate() {
        super.onCreate()
        registerScreenReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8+ a service started with startForegroundService must call
            // startForeground soon afterwards, or the system stops the app.
            startForeground(9996, notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterScreenReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The preference is read on every start command, so turning it off takes effect the next
        // time the service is started; stopSelf then leads to onDestroy, which unregisters the
        // receiver.
        val lockScreenEnabled by PreferenceDelegate("4oBjx2A9", false)
        if (!lockScreenEnabled) {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }
}

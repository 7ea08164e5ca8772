package com.briverex.ticker.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.briverex.ticker.R
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.ui.focus.FocusActivity
import com.briverex.ticker.util.MomentNotifications

/**
 * Keeps a running focus session in the foreground, with an ongoing notification that opens the
 * focus screen. It stops itself when no session is running.
 */
class FocusService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val clockWork = ClockWork.getInstance()
        val moment = if (clockWork.isStarted) MomentRepository.findById(clockWork.momentId) else null
        val resume = intent?.getIntExtra("action", 0) == Action.RESUME
        val builder = NotificationCompat.Builder(this, MomentNotifications.channel(this, CHANNEL_ID, R.string.channel_focus))
            .setSmallIcon(R.drawable.ic_stat_notify)
        if (!resume || moment == null) {
            // A start through startForegroundService must reach startForeground, even to stop at once.
            if (resume) startForeground(NOTIFICATION_ID, builder.build())
            stopSelf()
            return START_NOT_STICKY
        }
        val open = Intent(this, FocusActivity::class.java).putExtra("id", clockWork.momentId)
        val notification = builder
            .setContentTitle(moment.name)
            .setContentText(getString(R.string.focus_running))
            .setOngoing(true)
            .setUsesChronometer(!clockWork.isPaused)
            .setWhen(System.currentTimeMillis() - clockWork.elapsedMillis)
            .setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    object Action {
        /** The start command's "action" extra that resumes the running session. */
        const val RESUME = 202

        /** Starts timing the moment, with the session's notification. */
        fun start(context: Context, momentId: Long) {
            ClockWork.getInstance().start(momentId)
            resume(context)
        }

        /** Shows the running session's notification again, e.g. after a pause. */
        fun resume(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, FocusService::class.java).putExtra("action", RESUME))
        }

        /** Ends the session of the given moment, if it is the one running, and the service. */
        fun stop(context: Context, momentId: Long) {
            val clockWork = ClockWork.getInstance()
            if (clockWork.momentId == momentId) clockWork.stop()
            context.stopService(Intent(context, FocusService::class.java))
        }
    }

    companion object {
        private const val CHANNEL_ID = "CHANNEL_FOCUS_ID"
        private const val NOTIFICATION_ID = 9998
    }
}

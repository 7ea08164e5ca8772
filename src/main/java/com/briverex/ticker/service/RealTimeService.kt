package com.briverex.ticker.service

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.briverex.ticker.repository.WidgetRepository
import com.briverex.ticker.util.MomentNotifications
import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.widget.RealTimeWidgetProvider
import com.briverex.ticker.widget.base.BaseProgressWidgetConfig

/**
 * Ticks the real-time widgets once a second while it runs, and stops when none is placed.
 */
class RealTimeService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (RealTimeWidgetProvider.existsWidget(this@RealTimeService)) {
                update(this@RealTimeService)
                handler.postDelayed(this, 1000L)
            } else {
                stopSelf()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService by the widget, so it runs in the foreground.
        if (PendingIntentHelper.shouldRunInForeground()) startForeground(9998, MomentNotifications.createForegroundNotification(this))
        running = true
        handler.removeCallbacks(tick)
        handler.post(tick)
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        running = false
        activeWidgets.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Ids of the real-time widgets that got a full update in their current layout. The others
         * get a full one next; a resize removes the id, as the layout style may change.
         */
        val activeWidgets: MutableSet<Long> = mutableSetOf()

        private var running = false

        fun isRunning(context: Context): Boolean = running

        /** Redraws the time of every placed real-time widget once. */
        fun update(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            RealTimeWidgetProvider.getAllId(context).forEach { id ->
                WidgetRepository.findById(id)?.let { RealTimeWidgetProvider.updateText(context, manager, it) }
            }
            BaseProgressWidgetConfig.refresh(context)
        }
    }
}

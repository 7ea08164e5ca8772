package com.briverex.ticker.ui.overlap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tells the floating countdown when the screen goes on or off, so that it ticks only while it can
 * be seen. Listens from [register] to [unregister].
 */
class OverlapWindow(private val context: Context) {

    interface ScreenStateListener {
        fun onScreenOn()
        fun onScreenOff()
        fun onWindowClosed()
    }

    private var listener: ScreenStateListener? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener?.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener?.onScreenOff()
            }
        }
    }

    fun register(listener: ScreenStateListener) {
        if (this.listener == null) {
            context.registerReceiver(receiver, IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            })
        }
        this.listener = listener
    }

    fun unregister() {
        if (listener != null) {
            context.unregisterReceiver(receiver)
            listener?.onWindowClosed()
            listener = null
        }
    }
}

/*
 * Registers a screen on/off broadcast receiver on the given context and forwards each event to one
 * listener. register and unregister must be paired: the receiver is attached only once, and
 * detached only while a listener is set.
 */
package com.briverex.ticker.ui.overlap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Tells a listener when the screen turns on or off, while it is registered. */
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
        // The receiver is registered only on the first call; later calls just swap in the new
        // listener.
        if (this.listener == null) {
            val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            context.registerReceiver(receiver, filter)
        }
        this.listener = listener
    }

    fun unregister() {
        // With no listener the receiver was never registered, so a second unregister does nothing
        // instead of throwing.
        if (listener != null) {
            context.unregisterReceiver(receiver)
            listener = null
        }
    }
}

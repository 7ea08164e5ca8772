/*
 * Responds to the boot-completed broadcast by queueing the periodic refresh work again and then
 * calling PendingIntentHelper's boot hook; every other broadcast action is ignored.
 */
package com.briverex.ticker.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.briverex.ticker.util.PendingIntentHelper
import com.briverex.ticker.util.WorkScheduler

class AutoStart : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            Log.d("iTime", "On boot completed")
            WorkScheduler.enqueuePeriodicRefresh(context)
            PendingIntentHelper.onBootCompleted(context)
        }
    }
}

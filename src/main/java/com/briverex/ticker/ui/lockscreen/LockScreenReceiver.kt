/*
 * Reacts to any broadcast it receives by opening LockScreenActivity, but only when at least one
 * moment is active, the account is premium and no call is in progress. onReceive applies these
 * checks in that order and returns at the first that fails. launchLockScreen then builds the
 * activity intent and fires it through a one-shot PendingIntent instead of calling startActivity
 * directly.
 */
package com.briverex.ticker.ui.lockscreen

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.impl.AccountServiceHolder

class LockScreenReceiver : BroadcastReceiver() {

    private fun launchLockScreen(context: Context) {
        val intent = Intent(
            context, LockScreenActivity::class.java
        )
        intent.setPackage(AppUtils.getAppPackageName())
        // NEW_TASK is needed because a receiver's context has no activity task; SINGLE_TOP and
        // REORDER_TO_FRONT reuse a running LockScreenActivity instead of stacking another, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recents list.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or
                    Intent.FLAG_FROM_BACKGROUND
        )
        // Request code 809 with FLAG_ONE_SHOT, so this pending intent can be sent only once;
        // FLAG_IMMUTABLE is required from Android 12 on.
        val pendingIntent = PendingIntent.getActivity(
            context, 809, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        LogUtils.d("pendingIntent.send() ${System.currentTimeMillis()}")
        pendingIntent.send()
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (MomentRepository.countActive() == 0L) {
            return
        }

        if (!AccountServiceHolder.getInstance().isPremium()) {
            return
        }

        // Only show the lock screen while no call is in progress
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (telManager.callState == TelephonyManager.CALL_STATE_IDLE) {
            launchLockScreen(context)
        }
    }
}

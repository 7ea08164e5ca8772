package com.briverex.ticker.util

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.briverex.ticker.R
import com.yalantis.ucrop.UCrop

/** Pending intents and the platform checks they depend on. */
object PendingIntentHelper {

    /** From API 26 a service started from the background must run in the foreground. */
    fun shouldRunInForeground(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Dynamic launcher shortcuts (ShortcutManager) exist from API 25. */
    fun isShortcutSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    /**
     * Starts the service: as a foreground service where one is required, and immutable from API 23
     * (API 31 requires the mutability to be set).
     */
    fun getService(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent {
        val allFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags or PendingIntent.FLAG_IMMUTABLE else flags
        return if (shouldRunInForeground()) {
            PendingIntent.getForegroundService(context, requestCode, intent, allFlags)
        } else {
            PendingIntent.getService(context, requestCode, intent, allFlags)
        }
    }

    /** Opens the app's page in the installed app market; without a market nothing happens. */
    fun openMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Opens the app's page in the market, where it can be rated. */
    fun rateApp(activity: Activity) = openMarket(activity)

    /** Shares the app's market link through the share sheet. */
    fun shareApp(activity: Activity) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * Share-to-unlock: opens the share sheet with the app's market link. Only the share service's
     * confirmed share would run [unlock]; that service is not rebuilt here, so nothing is unlocked.
     */
    fun requestUnlock(activity: Activity, unlock: () -> Unit) = shareApp(activity)

    /** The help row is hidden while no app can open the help page. */
    fun shouldHideHelpFeedback(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_help)))
            .resolveActivity(context.packageManager) == null

    /** Restarts the app's screens from the launcher activity, so a new language or UI mode shows. */
    fun refresh(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** Posted notifications do not survive a reboot: post the moments' notifications again. */
    fun onBootCompleted(context: Context) {
        MomentNotifications.Notifier.updateNotifications(context)
    }

    /** The crop screen's settings for a picked picture: UCrop's defaults. */
    fun cropOptions(): UCrop.Options = UCrop.Options()

    /** Picks a picture from the device. */
    fun pickImageIntent(context: Context): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
}

/*
 * Shows a new-version notice and hands the update flow to AllenVersionChecker. The UpdateDialog
 * class fills its layout from an AppVersion and wires an ignore button and a market button. The
 * companion's showUpdateDialog builds UIData from the same AppVersion and requests the
 * version-check URL. It also registers createUpdateDialog, so the library shows UpdateDialog
 * instead of its own dialog. If the request fails, UpdateDialog is shown directly.
 */
package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.api.result.AppVersion
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.PendingIntentHelper

/**
 * Title and message come only from appVersion, and tapping outside the dialog cancels it.
 */
class UpdateDialog(
    context: Context,
    val appVersion: AppVersion
    ) : Dialog(context, R.style.AppVersionDialog) {

    init {
        setContentView(R.layout.dialog_new_version)
        setCanceledOnTouchOutside(true)
        
        val tvMsg = findViewById<TextView>(R.id.tv_msg)
        val tvTitle = findViewById<TextView>(R.id.tv_title)

        tvMsg.text = appVersion.updateLog
        tvTitle.text = context.getString(R.string.new_version_detected, appVersion.versionName)

        findViewById<View>(R.id.btn_ignore).setOnClickListener {
            AllenVersionChecker.getInstance().cancelAllMission()
            // Assigning to this delegated local writes through to preferences under the given key,
            // whose default is 0.
            var ignoreVersion by PreferenceDelegate("Aociezebaij2", 0)
            ignoreVersion = appVersion.versionCode
        }

        // This button opens the app market through PendingIntentHelper instead of downloading the
        // APK.
        findViewById<View>(R.id.btn_go_market).setOnClickListener {
            EventTracker.track(context, "UPGRADE_APP")
            PendingIntentHelper.openMarket(context)
        }
    }

    companion object {
        private fun onCancelClick() {
            LogUtils.i("cancel")
        }

        /**
         * The library calls this for its version dialog, and the dialog is built from appVersion
         * alone.
         */
        private fun createUpdateDialog(
            appVersion: AppVersion,
            context: Context, uiData: UIData?
        ): Dialog {
            return UpdateDialog(context, appVersion)
        }

        fun showUpdateDialog(context: Context, appVersion: AppVersion) {
            val uiData = UIData.create()
            uiData.apply {
                setDownloadUrl(appVersion.fileUrl)
                setTitle(context.getString(R.string.new_version_detected, appVersion.versionName))
                setContent(appVersion.updateLog)
            }

            AllenVersionChecker.getInstance().requestVersion()
                .setRequestUrl(context.getString(R.string.url_version_check))
                .request(object : RequestVersionListener {
                    override fun onRequestVersionSuccess(
                        downloadBuilder: DownloadBuilder,
                        result: String
                    ): UIData? {
                        // The response body is not read, so the displayed data is always the
                        // UIData built from appVersion.
                        return uiData
                    }

                    // On failure the update dialog is still shown from the known appVersion.
                    override fun onRequestVersionFailure(message: String) {
                        LogUtils.e(message)
                        UpdateDialog(context, appVersion).show()
                    }
                })
                .apply {
                    // The APK file is named after versionName and downloaded again even if it
                    // already exists, with progress shown in a notification.
                    setApkName(appVersion.versionName)
                    setForceRedownload(true)
                    setShowNotification(true)
                    setOnCancelListener { onCancelClick() }
                    // This swaps the library's default version dialog for UpdateDialog.
                    setCustomVersionDialogListener { dialogContext, dialogUiData ->
                        createUpdateDialog(appVersion, dialogContext, dialogUiData)
                    }
                }.executeMission(context)
        }
    }
}

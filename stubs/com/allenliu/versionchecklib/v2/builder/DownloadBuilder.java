// Stand-in for DownloadBuilder of versionchecklib (not served here): the check makes no request and finds no update.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class DownloadBuilder {
    private final String requestUrl;
    private final RequestVersionListener listener;
    private String apkName;
    private boolean forceRedownload;
    private boolean showNotification;
    private OnCancelListener onCancelListener;
    private CustomVersionDialogListener customVersionDialogListener;

    DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.listener = listener;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    /** Runs the check: this build has no update service, so the request is reported as failed. */
    public void executeMission(Context context) {
        if (listener != null) {
            listener.onRequestVersionFailure("no update service in this build: " + requestUrl);
        }
    }
}

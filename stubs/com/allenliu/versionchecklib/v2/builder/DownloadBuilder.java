// Stand-in for DownloadBuilder of versionchecklib (not served here): requests the version address, hands the answer
// to the listener and shows the custom dialog for the update it returns; downloading the package is not rebuilt.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    /**
     * Stored and never read in this stub, which downloads nothing, unlike the library, which uses
     * these settings when it downloads the package.
     */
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

    /** Runs the check: the answer goes to the listener on the main thread; an update it returns is shown. */
    public void executeMission(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        Call call = new OkHttpClient().newCall(new Request.Builder().url(requestUrl).build());
        AllenVersionChecker.getInstance().addMission(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    AllenVersionChecker.getInstance().endMission(call, null);
                    listener.onRequestVersionFailure(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                boolean ok = response.isSuccessful();
                main.post(() -> {
                    if (call.isCanceled()) return;
                    if (!ok) {
                        AllenVersionChecker.getInstance().endMission(call, null);
                        listener.onRequestVersionFailure("HTTP " + response.code());
                        return;
                    }
                    UIData uiData = listener.onRequestVersionSuccess(DownloadBuilder.this, body);
                    Dialog dialog = uiData == null || customVersionDialogListener == null ? null
                            : customVersionDialogListener.getCustomVersionDialog(context, uiData);
                    AllenVersionChecker.getInstance().endMission(call, dialog);
                    if (dialog == null) return;
                    if (onCancelListener != null) dialog.setOnCancelListener(d -> onCancelListener.onCancel());
                    dialog.show();
                });
            }
        });
    }
}

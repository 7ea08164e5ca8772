// Stand-in for AllenVersionChecker of versionchecklib (not served here): starts version checks (DownloadBuilder
// requests the address it is given and shows the update dialog) and cancels them with the dialogs they show.
package com.allenliu.versionchecklib.v2;

import android.app.Dialog;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final List<Call> calls = new ArrayList<>();
    private final List<Dialog> dialogs = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    /** Stops the requests still running and closes the update dialogs the checks showed. */
    public synchronized void cancelAllMission() {
        for (Call call : calls) call.cancel();
        calls.clear();
        for (Dialog dialog : dialogs) dialog.dismiss();
        dialogs.clear();
    }

    public synchronized void addMission(Call call) {
        calls.add(call);
    }

    public synchronized void endMission(Call call, Dialog dialog) {
        calls.remove(call);
        if (dialog != null) dialogs.add(dialog);
    }
}

// Stand-in for AllenVersionChecker of versionchecklib (not served here): starts version checks, which find no update here.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    /** A check ends as soon as it is executed here, so none is left to cancel. */
    public void cancelAllMission() {
    }
}

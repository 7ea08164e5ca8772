// Stand-in for OnCancelListener of versionchecklib (not served here).
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}

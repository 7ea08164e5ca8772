// Stand-in for OnConfigStatusChangedListener of the Umeng remote-config SDK (not served here).
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onFetchComplete();

    void onActiveComplete();
}

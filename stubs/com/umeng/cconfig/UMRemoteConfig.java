// Stand-in for UMRemoteConfig of the Umeng remote-config SDK (not served here): serves the XML defaults; nothing is fetched.
package com.umeng.cconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import java.util.HashMap;
import java.util.Map;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private final Map<String, String> values = new HashMap<>();
    private int defaultsRes;
    private RemoteConfigSettings settings;
    private OnConfigStatusChangedListener listener;

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The defaults file: entry elements, each with a key and a value element. Read in init. */
    public void setDefaults(int xmlRes) {
        defaultsRes = xmlRes;
    }

    public void init(Context context) {
        if (defaultsRes == 0) return;
        try (XmlResourceParser parser = context.getResources().getXml(defaultsRes)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                    } else if (tag.equals("value") && key != null) {
                        values.put(key, parser.getText().trim());
                        key = null;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read remote config defaults", e);
        }
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** No fetch is ever made here, so the listener is kept but never called. */
    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }

    /** Activates the last fetched config; with nothing fetched, the defaults stay. */
    public void activeFetchConfig() {
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }
}

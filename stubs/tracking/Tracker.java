// Stand-in for the event-tracking SDK (not served here): records nothing and sends nothing; it only logs through the config's logger.
package tracking;

import android.content.Context;

import java.util.Map;

public class Tracker {
    private static TrackerConfig config;

    public static void init(Context context, TrackerConfig trackerConfig) {
        config = trackerConfig;
        log("tracker started without a backend; no events are sent");
    }

    public static void setUserId(String userId) {
        log("user id set");
    }

    /** Records nothing and sends nothing: the event is only logged, once the tracker is started. */
    public static void onEvent(String name, Map<String, String> params) {
        log("event " + name + " " + params);
    }

    private static void log(String message) {
        if (config != null && config.getLogger() != null) {
            config.getLogger().log(message, null);
        }
    }
}

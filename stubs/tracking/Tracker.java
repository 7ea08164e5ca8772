// Stand-in for the event-tracking SDK (not served here): records nothing and sends nothing; it only logs through the config's logger.
package tracking;

import android.content.Context;

public class Tracker {
    private static TrackerConfig config;

    public static void init(Context context, TrackerConfig trackerConfig) {
        config = trackerConfig;
        log("tracker started without a backend; no events are sent");
    }

    public static void setUserId(String userId) {
        log("user id set");
    }

    private static void log(String message) {
        if (config != null && config.getLogger() != null) {
            config.getLogger().log(message, null);
        }
    }
}

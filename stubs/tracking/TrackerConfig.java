// Stand-in for the event-tracking SDK's init config (the SDK is not served here): holds the settings given to it.
package tracking;

public class TrackerConfig {
    /** Receives the tracker's log lines. */
    public interface Logger {
        void log(String message, Throwable t);
    }

    private final String appId;
    private final String channel;
    private int region;
    private Logger logger;
    private boolean autoTrackEnabled;
    private boolean abTestEnabled;
    private String appName;
    private boolean autoStart;

    public TrackerConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        autoTrackEnabled = enabled;
    }

    public void setAbTestEnabled(boolean enabled) {
        abTestEnabled = enabled;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    Logger getLogger() {
        return logger;
    }
}

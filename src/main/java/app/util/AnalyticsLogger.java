package app.util;

import android.util.Log;

/**
 * The analytics service can't be had here: events are written to the log.
 */
public class AnalyticsLogger {
    public static void logNewUserEvent(String event) {
        Log.i("AnalyticsLogger", "new user event " + event);
    }
}

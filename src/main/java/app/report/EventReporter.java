package app.report;

import android.content.Context;
import android.util.Log;

/**
 * The analytics service can't be had here: events are written to the log.
 */
public class EventReporter {
    public static void report(Context context, String event) {
        Log.i("EventReporter", context.getClass().getSimpleName() + " " + event);
    }
}

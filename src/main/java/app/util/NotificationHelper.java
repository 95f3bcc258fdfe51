/*
 * Posts a single reminder notification whose tap reopens the main screen, after copying the link
 * to open from the remote config into preferences so it is in place before any tap.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;

public class NotificationHelper {
    /**
     * The channel and the builder must use this same id, or on Android 8 and later the
     * notification is not shown.
     */
    public static final String CHANNEL_ID = "sport_notify";
    /**
     * A fixed id, so each new post replaces the earlier reminder instead of stacking.
     */
    public static final int NOTIFY_ID = 1;

    /**
     * Posts the reminder. Tapping it starts MainActivity marked as opened from the notification,
     * and MainActivity then opens the link stored here under "notifyUrl".
     */
    public static void sendNotification(Context context) {
        PreferenceUtil.put("notifyUrl", BFYConfig.getOtherParamsForKey("notifyUrl", ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists adds no second one, so this can run on every
            // send.
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.notify_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra(App.EXTRA_FROM_NOTIFY, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with request code
        // 0; FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_circle)
                .setContentTitle(context.getString(R.string.notify_title))
                .setContentText(context.getString(R.string.notify_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}

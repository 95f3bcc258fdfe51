/*
 * Shows a two-button alert that can send the user to the system page where this app's
 * notifications are switched on.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.vr9.cv62.tvl.R;

public class UpdateDialog {
    /**
     * Tells that notifications are off; "open" leads to this app's notification settings.
     */
    public static void showUpdateDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notify_off_title)
                .setMessage(R.string.notify_off_text)
                .setPositiveButton(R.string.notify_open, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .setNegativeButton(R.string.notify_cancel, null)
                .show();
    }
}

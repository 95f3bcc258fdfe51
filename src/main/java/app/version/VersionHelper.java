/*
 * Reads this app's own version number through the package manager.
 */
package app.version;

import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.application.App;

public class VersionHelper {
    /**
     * The installed versionCode.
     */
    public static int getVersionCode() {
        try {
            return App.getApp().getPackageManager().getPackageInfo(App.getApp().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}

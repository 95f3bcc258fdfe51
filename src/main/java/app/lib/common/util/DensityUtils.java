package app.lib.common.util;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * dp to px on this display, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Small static helpers for screen width, bitmap scaling, an ad switch read from the remote config,
 * and the GPU's largest texture side; queryMaxTextureSize builds its own short-lived EGL context
 * so getMaxTextureSize can be read on a thread that has none.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES10;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

public class AppUtils {
    /**
     * The config's "isAdAllowed" setting.
     */
    public static boolean isAdAllowed() {
        // Boolean.parseBoolean gives true only for "true" in any letter case; "1", "yes" or any
        // other value reads as false.
        return Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("isAdAllowed", "false"));
    }

    public static int getScreenWidth(Context context) {
        // Pixels across the display as currently oriented, so the value swaps with the height
        // after rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The last argument asks for bilinear filtering, which smooths both shrinking and
        // enlarging.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * GL_MAX_TEXTURE_SIZE of the GL context current on this thread; 0 without one.
     */
    public static int getMaxTextureSize() {
        int[] size = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, size, 0);
        return size[0];
    }

    /**
     * Makes a throwaway 1x1 pbuffer context to read GL_MAX_TEXTURE_SIZE; 0 where none can be made.
     */
    public static int queryMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version to version[0] and the minor to version[1]; if it
        // fails, nothing was initialized, so no eglTerminate is needed.
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            return 0;
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        int[] configAttribs = {EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        int size = 0;
        if (EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, count, 0) && count[0] > 0) {
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                    new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_NONE}, 0);
            // If the context can't be made current, size stays 0; it is released before being
            // destroyed so it isn't current on this thread when freed.
            if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                size = getMaxTextureSize();
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }
            EGL14.eglDestroyContext(display, context);
            EGL14.eglDestroySurface(display, surface);
        }
        EGL14.eglTerminate(display);
        return size;
    }
}

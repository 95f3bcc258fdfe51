package g.h.a;

import android.view.View;

/**
 * Translation and scale of a view: a/b read translationX/Y, c/d set them, a/b with a value set
 * scaleX/Y.
 */
public class a {
    public static float a(View view) {
        return view.getTranslationX();
    }

    public static float b(View view) {
        return view.getTranslationY();
    }

    public static void c(View view, float x) {
        view.setTranslationX(x);
    }

    public static void d(View view, float y) {
        view.setTranslationY(y);
    }

    public static void a(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void b(View view, float scale) {
        view.setScaleY(scale);
    }
}

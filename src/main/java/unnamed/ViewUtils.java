/*
 * Static view helpers that forward to an implementation chosen once at class load: ViewUtilsApi29
 * on SDK 29 and above, ViewUtilsBase below. The static block also creates the translationAlpha
 * property adapter held in TRANSLATION_ALPHA, along with a clipBounds adapter.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final ViewPropertyAdapter TRANSLATION_ALPHA;
    public static ViewUtilsBase impl;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewUtils.impl = new ViewUtilsApi29();
        }
        else {
            ViewUtils.impl = new ViewUtilsBase();
        }
        TRANSLATION_ALPHA = new ViewPropertyAdapter("translationAlpha", 10, Float.class);
        new ViewPropertyAdapter("clipBounds", 11, Rect.class);
    }

    public static void setBounds(View view, final int left, final int top, final int right, final int bottom) {
        ViewUtils.impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(final View view, final int visibility) {
        ViewUtils.impl.setTransitionVisibility(view, visibility);
    }
}

package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Unit and text measures for the charts: dp to pixels by the screen density, and the pixel height
 * of a label drawn with a paint.
 */
public final class ChartUtils {

    /** Scratch objects for label drawing, used on the UI thread only. */
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public static final Rect textBounds = new Rect();

    private ChartUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPixels(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPixel(float dp) {
        return dpToPx(dp);
    }

    public static float convertDpToPixel(float dp) {
        return dpToPx(dp);
    }

    public static float measureTextHeight(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public static float calcTextHeight(Paint paint, String text) {
        return measureTextHeight(paint, text);
    }
}

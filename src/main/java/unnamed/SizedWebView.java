/*
 * Builds a web view whose measured size comes from its constructor arguments and not from the
 * parent's measure specs. Each axis takes a fixed dp size when that value is positive, and
 * otherwise a percentage of the usable window. The constructor turns off scroll bars, fading edges
 * and overscroll and pins the text zoom. onMeasure recomputes the size through updateSize on every
 * pass, so a change in window size shows up at the next measure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.WebView;

public final class SizedWebView extends WebView {

    /**
     * Reused across measures; holds the last computed width and height in pixels.
     */
    public final Point size = new Point();

    public final Context context;
    /**
     * A positive value is read as dp; zero or less selects the percentage path.
     */
    public final int widthPx;
    public final int heightPx;
    /**
     * Percent of the usable window, used only when the fixed size on that axis is not positive.
     */
    public final int widthPercent;
    public final int heightPercent;

    public SizedWebView(Context context, int widthPx, int heightPx, int widthPercent, int heightPercent) {
        super(context);

        this.context = context;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // The parent shows through until content paints.
        setBackgroundColor(Color.TRANSPARENT);
        // A zoom of 100 percent keeps page text at its unscaled size.
        getSettings().setTextZoom(100);

        // A fixed id lets the view be found with findViewById.
        setId(188293);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass runs first, and its dimensions are then replaced by the computed
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateSize();
        setMeasuredDimension(size.x, size.y);
    }

    // A positive fixed size is taken in dp; otherwise the size is a percentage of the usable window.
    public final void updateSize() {
        if (widthPx > 0) {
            // For example, 300 dp at a density of 2 gives 600 pixels.
            size.x = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    widthPx,
                    getResources().getDisplayMetrics()
            );
        } else {
            int max;
            // From API 30 the usable width is the window bounds minus the left and right insets of
            // the system bars and the display cutout. The insets are taken ignoring visibility, so
            // hidden bars still count.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // Without a window manager, the display metrics width is used instead.
                if (wm == null) {
                    max = getResources().getDisplayMetrics().widthPixels;
                } else {
                    WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
                    WindowInsets windowInsets = windowMetrics.getWindowInsets();

                    Insets insets = windowInsets.getInsetsIgnoringVisibility(
                            WindowInsets.Type.systemBars()
                                    | WindowInsets.Type.displayCutout()
                    );

                    Rect rect = windowMetrics.getBounds();

                    max = rect.width() - insets.left - insets.right;
                }
            } else {
                // Before API 30 the full display metrics width is used, with no insets removed.
                max = getResources().getDisplayMetrics().widthPixels;
            }
            // For example, 1080 usable pixels at 80 percent gives 864; any fraction is truncated.
            size.x = (int) (max * widthPercent / 100f);
        }

        // Height follows the same rules as width, using the top and bottom insets.
        if (heightPx > 0) {
            size.y = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    heightPx,
                    getResources().getDisplayMetrics()
            );
        } else {
            int max;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (wm == null) {
                    max = getResources().getDisplayMetrics().heightPixels;
                } else {
                    WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
                    WindowInsets windowInsets = windowMetrics.getWindowInsets();

                    Insets insets = windowInsets.getInsetsIgnoringVisibility(
                            WindowInsets.Type.systemBars()
                                    | WindowInsets.Type.displayCutout()
                    );

                    Rect rect = windowMetrics.getBounds();

                    max = rect.height() - insets.top - insets.bottom;
                }
            } else {
                max = getResources().getDisplayMetrics().heightPixels;
            }
            // For example, 2000 usable pixels at 50 percent gives 1000.
            size.y = (int) (max * heightPercent / 100f);
        }
    }
}

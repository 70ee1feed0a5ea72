/*
 * Waits for a WebView target to be measured, then compares its measured height with its scaled
 * content height to choose between calling b on the MDRootLayout and setting its f flag to false
 * (and e as well when hasButtons is true), and finally unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

/**
 * A listener for observing predraw events and detecting when the web view
 * has been laid out.
 */
public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final boolean hasButtons;
    public final MDRootLayout layout;
    public final View target;

    public LayoutPreDrawListener(MDRootLayout layout, View target, boolean hasButtons) {
        this.layout = layout;
        this.target = target;
        this.hasButtons = hasButtons;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.target;
        // Zero height means layout has not happened yet, so the listener stays registered and
        // retries on the next pre-draw.
        if (view.getMeasuredHeight() != 0) {
            int prevScrollDirection = MDRootLayout.M;

            //noinspection ConstantConditions
            WebView web = (WebView) view;
            if (web.getMeasuredHeight() < (web.getContentHeight() * web.getScale())) {
                this.layout.b((ViewGroup) this.target, this.hasButtons);
            } else {
                if (this.hasButtons) {
                    this.layout.e = false;
                }

                this.layout.f = false;
            }

            // Removing itself makes the check run once per registration; returning true lets
            // drawing proceed in both cases.
            this.target.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        return true;
    }
}

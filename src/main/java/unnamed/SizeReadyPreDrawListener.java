/*
 * Runs work just before a view tree draws, in one of two modes chosen by the constructor. The
 * CoordinatorLayout mode forwards each pass to the layout. The ImageViewTarget mode waits until
 * the target's view has a usable size. It then reports that size once to every pending size
 * callback, detaches the target's layout listener and clears the callback list. Both modes return
 * true, so drawing is never cancelled.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class SizeReadyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 comes from the CoordinatorLayout constructor and 1 from the ImageViewTarget one; any value
     * other than 0 takes the image path.
     */
    public final int kind;
    public final Object target;

    public SizeReadyPreDrawListener(CoordinatorLayout coordinatorLayout) {
        kind = 0;
        target = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                ((CoordinatorLayout) obj).o(0);
                return true;
            default:
                Log.isLoggable("ViewTarget", 2);
                ImageViewTarget imageViewTarget = (ImageViewTarget) ((WeakReference) obj).get();
                if (imageViewTarget == null) {
                    return true;
                }
                ArrayList arrayList = imageViewTarget.callbacks;
                if (!arrayList.isEmpty()) {
                    View view = imageViewTarget.view;
                    // Padding is summed per axis and passed to getTargetDimen with the view's
                    // current size and its layout-params size; missing layout params count as 0.
                    int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int layoutWidth = layoutParams != null ? layoutParams.width : 0;
                    int width = imageViewTarget.getTargetDimen(view.getWidth(), layoutWidth, paddingRight);
                    int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    int layoutHeight = layoutParams2 != null ? layoutParams2.height : 0;
                    int height = imageViewTarget.getTargetDimen(view.getHeight(), layoutHeight, paddingBottom);
                    // Each dimension must be positive or Integer.MIN_VALUE. Otherwise nothing is
                    // reported and the callbacks stay queued for a later pass; for example, if
                    // getTargetDimen yields 0 for the width, they wait for the next pre-draw.
                    if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                        // Iterates over a copy, so a callback that adds or removes callbacks
                        // during onSizeReady does not disturb the loop.
                        Iterator it = new ArrayList(arrayList).iterator();
                        while (it.hasNext()) {
                            ((com.bumptech.glide.request.SingleRequest) (SizeCallback) it.next()).onSizeReady(width, height);
                        }
                        // The listener is removed only while the observer is alive, but the field
                        // is nulled and the list cleared either way, so each batch of callbacks
                        // gets its size at most once.
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(imageViewTarget.layoutListener);
                        }
                        imageViewTarget.layoutListener = null;
                        arrayList.clear();
                    }
                }
                return true;
        }
    }

    public SizeReadyPreDrawListener(ImageViewTarget imageViewTarget) {
        kind = 1;
        // Held weakly so a registered listener does not keep the target reachable; once it is
        // collected, onPreDraw just lets the draw proceed.
        target = new WeakReference(imageViewTarget);
    }
}

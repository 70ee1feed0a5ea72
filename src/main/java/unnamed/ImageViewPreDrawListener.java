/*
 * Defers a Picasso request until its ImageView has a non-zero size, then resizes the request to
 * that size and loads it into the view. It adds itself as a pre-draw listener when the view
 * attaches and removes that listener when the view detaches. It holds the view only through a weak
 * reference. Once it fires, it removes both listeners and clears the reference, so the load starts
 * at most once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ApiCallback2 callback;
    public final com.squareup.picasso.RequestCreator request;
    public final WeakReference target;

    public ImageViewPreDrawListener(com.squareup.picasso.RequestCreator imageRequest, ImageView imageView, ApiCallback2 apiCallback2) {
        this.request = imageRequest;
        this.target = new WeakReference(imageView);
        this.callback = apiCallback2;
        imageView.addOnAttachStateChangeListener(this);
        // A non-null window token means the view is already attached, so no attach callback will
        // come for this attachment and the listener is added here.
        if (imageView.getWindowToken() != null) {
            imageView.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // A view that has been collected, or a reference already cleared, makes this a no-op.
        ImageView imageView = (ImageView) this.target.get();
        if (imageView != null) {
            ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                // Width or height is 0 before layout; the listener stays registered and checks
                // again on the next pre-draw.
                if (width > 0 && height > 0) {
                    imageView.removeOnAttachStateChangeListener(this);
                    viewTreeObserver.removeOnPreDrawListener(this);
                    this.target.clear();
                    this.request.c = false;
                    this.request.resize(width, height);
                    this.request.into(imageView, this.callback);
                }
            }
        }
        // Always returns true, so drawing proceeds whether or not the load started.
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Only the pre-draw listener is removed, so a later reattach adds it again through the
        // attach callback.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
}

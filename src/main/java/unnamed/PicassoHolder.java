/*
 * Keeps one lazily built holder around Picasso.get() and forwards image loading, cancelling and
 * cache invalidation to that Picasso instance. Every static accessor and every short-named method
 * leads to the same calls.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * The app's one image loader: it hands out requests of the shared Picasso instance.
 */
public final class PicassoHolder {
    /**
     * The field is volatile, so a thread that sees a non-null holder outside the lock also sees
     * its picasso field already set.
     */
    private static volatile PicassoHolder holder;

    public final Picasso picasso;

    private PicassoHolder(Picasso picasso) {
        this.picasso = picasso;
    }

    public static PicassoHolder get() {
        if (holder == null) {
            synchronized (PicassoHolder.class) {
                // This is checked again under the lock: if two threads both passed the first
                // check, only one holder is built.
                if (holder == null) {
                    holder = new PicassoHolder(Picasso.get());
                }
            }
        }
        return holder;
    }

    public static PicassoHolder getPicasso() {
        return get();
    }

    public static PicassoHolder getInstance() {
        return get();
    }

    public static PicassoHolder instance() {
        return get();
    }

    public RequestCreator load(String path) {
        return picasso.load(path);
    }

    public RequestCreator load(Uri uri) {
        return picasso.load(uri);
    }

    public RequestCreator g(String path) {
        return load(path);
    }

    /**
     * A request with no image: into() then shows only the placeholder.
     */
    public RequestCreator createRequest() {
        return picasso.load((Uri) null);
    }

    public RequestCreator f() {
        return createRequest();
    }

    public void cancelRequest(ImageView view) {
        picasso.cancelRequest(view);
    }

    /**
     * Drops the uri's entry from Picasso's memory cache, so the next load of that uri fetches it
     * again.
     */
    public void invalidate(Uri uri) {
        picasso.invalidate(uri);
    }
}

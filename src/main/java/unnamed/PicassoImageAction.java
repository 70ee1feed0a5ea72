/*
 * Picasso load action whose behavior depends on the constructor used. The ImageView constructor
 * sets mode 1, which draws the result into the view as a LoadedBitmapDrawable and shows the error
 * resource on failure. The view-less constructor sets mode 0, which targets a fresh private Object
 * and ignores completion and errors. In mode 1 the tag field may hold an ApiCallback2, which
 * error() uses to start a fallback load of a feature icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bellezo.app.R;
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerModel;
import com.squareup.picasso.Picasso$LoadedFrom;

public final class PicassoImageAction extends ImageLoadAction {
    public final int mode;
    /**
     * In mode 0 the tag is the unique Object used as the target key. In mode 1 it holds an
     * ApiCallback2 when one is assigned.
     */
    public Object tag;

    public PicassoImageAction(PicassoHolder picasso, ImageView view, Request2 request, int memoryPolicy, int networkPolicy, int errorResId, String key) {
        super(picasso, view, request, memoryPolicy, networkPolicy, errorResId, key);
        this.mode = 1;
    }

    public PicassoImageAction(PicassoHolder picasso, Request2 request, int memoryPolicy, int networkPolicy, String key) {
        super(picasso, null, request, memoryPolicy, networkPolicy, 0, key);
        this.mode = 0;
        this.tag = new Object();
    }

    private final void completeIgnored(Bitmap result, Picasso$LoadedFrom from) {}

    private final void errorIgnored(Exception e) {}

    @Override
    public Object getTarget() {
        int i = this.mode;
        if (i != 0) {
            return super.getTarget();
        }
        // A distinct Object for each action keeps view-less actions from sharing a target.
        return this.tag;
    }

    @Override
    public final void cancel() {
        int i = this.mode;
        // Mode 0 returns before the cast below because its tag is a plain Object and the
        // ApiCallback2 cast would fail.
        if (i == 0) {
            this.cancelled = true;
            return;
        }
        this.cancelled = true;
        // Clearing the callback stops a cancelled action from starting the fallback load in
        // error().
        if (((ApiCallback2) this.tag) != null) {
            this.tag = null;
        }
    }

    @Override
    public final void complete(Bitmap result, Picasso$LoadedFrom from) {
        if (this.mode == 0) {
            return;
        }
        if (result == null) {
            throw new AssertionError("Attempted to complete action with no result!\n" + this);
        }
        ImageView imageView = (ImageView) this.target.get();
        // The target can return null once the view is gone, and then nothing is drawn.
        if (imageView != null) {
            Context context = this.picasso.context;
            Drawable drawable = imageView.getDrawable();
            // A running animation on the current drawable is stopped before that drawable is
            // handed to LoadedBitmapDrawable and replaced.
            if (drawable instanceof Animatable) ((Animatable) drawable).stop();
            imageView.setImageDrawable(new LoadedBitmapDrawable(context, result, drawable, from));
        }
    }

    @Override
    public final void error(Exception e) {
        int i = this.mode;
        if (i != 0) {
            ImageView imageView = (ImageView) this.target.get();
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof Animatable) ((Animatable) drawable).stop();
                int errorResId = this.errorResId;
                // An errorResId of 0 means no error image is set.
                if (errorResId != 0) {
                    imageView.setImageResource(errorResId);
                }
                ApiCallback2 apiCallback = (ApiCallback2) this.tag;
                // With a callback present, a new Picasso load of the model's icon, with a
                // placeholder, is started into the binding's leftImage. This happens even after an
                // error image was set.
                if (apiCallback != null) {
                    com.squareup.picasso.RequestCreator request = PicassoHolder.getInstance().load(((FeatureExplorerModel) apiCallback.model).icon);
                    request.placeholder(R.drawable.feature_place_holder);
                    request.into((ImageView) ((LayoutBinding) apiCallback.binding).leftImage, null);
                }
            }

        }
    }
}

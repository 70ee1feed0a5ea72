/*
 * An abstract Drawable that also acts as a Drawable.Callback, and subclasses must handle a hosted
 * drawable being invalidated.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackHost extends Drawable implements Drawable.Callback, CompatDrawable {
   public abstract void onDrawableInvalidated(Drawable drawable);
}

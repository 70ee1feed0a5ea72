/*
 * Wraps a platform Drawable.ConstantState so that each drawable it creates is a
 * VectorDrawableWrapperImpl. Each such wrapper holds a fresh VectorDrawable obtained from the
 * delegate. Theme and configuration queries are answered directly by the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends android.graphics.drawable.Drawable.ConstantState {

  public final android.graphics.drawable.Drawable.ConstantState delegate;

  public VectorConstantState(android.graphics.drawable.Drawable.ConstantState delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Drawable newDrawable() {
    VectorDrawableWrapper wrapper = new VectorDrawableWrapperImpl();
    // The cast requires the delegate to produce a VectorDrawable. Any other drawable type throws
    // ClassCastException, here and in the two overloads below.
    wrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable();
    return wrapper;
  }

  @Override
  public final Drawable newDrawable(Resources res) {
    VectorDrawableWrapper wrapper = new VectorDrawableWrapperImpl();
    wrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable(res);
    return wrapper;
  }

  @Override
  public final Drawable newDrawable(Resources res, Resources.Theme theme) {
    VectorDrawableWrapper wrapper = new VectorDrawableWrapperImpl();
    wrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable(res, theme);
    return wrapper;
  }

  @Override
  public final boolean canApplyTheme() {
    // Whether a theme can be applied depends only on the wrapped state, not on the wrapper.
    return delegate.canApplyTheme();
  }

  @Override
  public int getChangingConfigurations() {
    return delegate.getChangingConfigurations();
  }
}

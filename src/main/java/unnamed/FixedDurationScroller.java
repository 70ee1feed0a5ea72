/*
 * Ignores the requested duration on every five-argument startScroll call and always scrolls for
 * 350 milliseconds, whatever the distance.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {

  public FixedDurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  @Override
  public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
    super.startScroll(startX, startY, dx, dy, /* duration= */ 350);
  }
}

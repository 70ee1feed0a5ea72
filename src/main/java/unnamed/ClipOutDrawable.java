/*
 * Draws the wrapped content with a rectangle cut out of it. setClipBounds stores the rectangle in
 * the state and invalidates only when a coordinate changes, and drawContent excludes it whenever
 * it has area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipOutDrawable extends WrapperDrawable {

  public static final int NONE = 0;
  public ClipState state;

  public ClipOutDrawable(WrapperState state) {
    super(state);
    this.state = (ClipState) state;
  }

  public void setClipBounds(float left, float top, float right, float bottom) {
    RectF rectF = this.state.clipRect;
    if (left == rectF.left && top == rectF.top && right == rectF.right && bottom == rectF.bottom) {
      return;
    }
    rectF.set(left, top, right, bottom);
    invalidateSelf();
  }

  @Override
  public void drawContent(Canvas canvas) {
    // A rectangle with zero width or height skips the save, clip and restore entirely.
    if (this.state.clipRect.isEmpty()) {
      super.drawContent(canvas);
    } else {
      canvas.save();
      canvas.clipOutRect(this.state.clipRect);
      super.drawContent(canvas);
      canvas.restore();
    }
  }

  @Override
  public Drawable mutate() {
    // Later clip changes go to the new ClipState built here, not to the state object this drawable
    // was constructed with.
    this.state = new ClipState(this.state);
    return this;
  }
}

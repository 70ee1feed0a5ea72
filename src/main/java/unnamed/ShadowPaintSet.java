/*
 * Holds the paints, path and colors used to draw a shadow. One base color yields the ambient,
 * penumbra and umbra colors, and the gradient stop tables are static arrays shared by all
 * instances.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaintSet {
  public static final float[] shadowPositions = new float[]{0f, .5f, 1f};
  /**
   * Sized from shadowPositions so each stop has one color slot; every entry starts at 0.
   */
  public static final int[] shadowColors = new int[shadowPositions.length];

  public static final float[] spotPositions = new float[]{0f, 0f, .5f, 1f};
  public static final int[] spotColors = new int[spotPositions.length];

  public final Paint ambientOverlayPaint;
  public final Paint blurCopyPaint;

  public final Path shadowPath = new Path();
  public final Paint clearPaint = new Paint();
public final Paint ambientPaint = new Paint();
  public int ambientColor;
  public int umbraColor;
  public int penumbraColor;

  public ShadowPaintSet() {
    // Can run before the overlay paints exist, because it touches only ambientPaint, which the
    // field initializers have already created.
    setShadowColor(Color.BLACK);
    clearPaint.setColor(Color.TRANSPARENT);

    ambientOverlayPaint = new Paint(Paint.DITHER_FLAG);
    ambientOverlayPaint.setStyle(Paint.Style.FILL);
    // Copies the dither flag and the fill style, so this line must come after the two lines above.
    blurCopyPaint = new Paint(ambientOverlayPaint);
  }

  public final void setShadowColor(int color) {
    // The same base color is given alpha arguments 0x44, 0x14 and 0. Only the ambient color is
    // applied to a paint here; the other two are just stored.
    ambientColor = ColorPalette.withAlpha(color, 0x44);
    penumbraColor = ColorPalette.withAlpha(color, 0x14);
    umbraColor = ColorPalette.withAlpha(color, 0);
    ambientPaint.setColor(ambientColor);
  }
}

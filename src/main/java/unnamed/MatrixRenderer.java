/*
 * Base class for renderers that draw onto a Canvas using a transform matrix, a ShadowPaintSet and
 * a layer index. Each instance owns its own matrix. IDENTITY is a single identity Matrix shared by
 * all subclasses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixRenderer
{
	public static final Matrix IDENTITY = new Matrix();
	public final Matrix matrix = new Matrix();

	public abstract void draw
	(
		final Matrix tran,
		final ShadowPaintSet paint,
		final int layer,
		final Canvas canvas
	);
}

/*
 * Holds a base color, a variant and a shade; a variant equal to the base is replaced by a
 * lightened copy of it.
 */
package unnamed;

import android.graphics.Color;

public final class ColorScheme {
	public final int baseColor;
	public final int variantColor;
	public final int shade;

	public ColorScheme(int baseColor, int variantColor, int shade) {
		this.baseColor = baseColor;
		// For example a channel of 200 becomes (int)(170 + 38.25) = 208, and 0 becomes 38.
		if (variantColor == baseColor) {
			// Blend every channel 15% towards 255 when no separate variant is given.
			variantColor = Color.argb((int)((float)Color.alpha(baseColor) * 0.85f + 38.25f), (int)((float)Color.red(baseColor) * 0.85f + 38.25f), (int)((float)Color.green(baseColor) * 0.85f + 38.25f), (int)((float)Color.blue(baseColor) * 0.85f + 38.25f));
		}
		this.variantColor = variantColor;
		this.shade = shade;
	}
}

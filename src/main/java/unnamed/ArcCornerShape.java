/*
 * Draws an edge feature as three straight segments, rising from a point left of center to a peak
 * at center and back down on the right.
 */
package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcCornerShape extends EdgeTreatment {
    public final float radius;

    public ArcCornerShape(float radius) {
        super();
        // Shrinks the radius slightly before any geometry uses it.
        this.radius = radius - 0.001f;
    }

    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePath path) {
        double r = radius;
        // h = r·√2/2, so side = √(r²−h²) equals h as well. For r = 10, h ≈ 7.071 and the peak sits
        // at y ≈ −4.142, while both ends sit at y ≈ 2.929.
        float h = (float) (Math.sqrt(2.0) * r / 2.0);
        float side = (float) Math.sqrt(Math.pow(r, 2.0) - Math.pow(h, 2.0));
        path.lineTo(center - h, (float) -(Math.sqrt(2.0) * r - r) + side);
        path.lineTo(center, (float) -(Math.sqrt(2.0) * r - r));
        path.lineTo(center + h, (float) -(Math.sqrt(2.0) * r - r) + side);
    }
}

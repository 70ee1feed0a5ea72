/*
 * Holds chart entries and a transformer for highlighting. Its static method finds the smallest
 * absolute gap between a position and the drawPosition of Highlight objects on one axis.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis.AxisDependency;

import java.util.ArrayList;

public final class NearestEntryFinder implements HighlightProvider {
    public ArrayList entries;
    public ChartTransformer transformer;

    /**
     * Returns the smallest distance between the given position and the highlights on the given axis.
     */
    public static float findNearestDistance(ArrayList entries, float position, AxisDependency axisDependency) {
        // Stays Float.MAX_VALUE for an empty list or when no entry matches the axis. Example: draw
        // positions 10 and 25, position 20, returns 5.
        float leastDistance = Float.MAX_VALUE;

        for (int i = 0; i < entries.size(); i++) {
            // Every element must be a Highlight, otherwise the cast throws ClassCastException.
            final Highlight entry = (Highlight) entries.get(i);
            if (entry.axisDependency == axisDependency) {
                final float distance = Math.abs(entry.drawPosition - position);
                if (distance < leastDistance) {
                    leastDistance = distance;
                }
            }
        }
        return leastDistance;
    }
}

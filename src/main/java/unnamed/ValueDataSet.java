/*
 * Chart data holder built from a list of data sets. The constructor sets every max to
 * -Float.MAX_VALUE and every min to Float.MAX_VALUE, so any finite value compared against them
 * takes their place, and then runs calcMinMax over the given sets. The no-argument constructor
 * skips both steps.
 */
package unnamed;

import java.util.ArrayList;

public final class ValueDataSet extends ChartDataBase {

    // Constructor to accept data sets
    public ValueDataSet(ArrayList dataSets) {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        leftAxisMax = -Float.MAX_VALUE;
        leftAxisMin = Float.MAX_VALUE;
        rightAxisMax = -Float.MAX_VALUE;
        rightAxisMin = Float.MAX_VALUE;
        this.dataSets = dataSets;

        // Calculate initial min/max
        calcMinMax();
    }

    public ValueDataSet() {}

}

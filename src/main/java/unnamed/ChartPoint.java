package unnamed;

/**
 * Class represents one point in chart (using double values)
 */
public final class ChartPoint extends Poolable {

    /**
     * A shared pool of 64 points; its replenishRatio of 0.5 is set once at class load.
     */
    public static final ObjectPool pool = ObjectPool.create(64, new ChartPoint());

    static {
        pool.replenishRatio = 0.5f;
    }

    /**
     * x-value of the point
     */
    public double x = 0.0;

    /**
     * y-value of the point
     */
    public double y = 0.0;

    @Override
    public final Poolable copy() {
        // Returns a fresh zeroed point; x and y are not carried over.
        return new ChartPoint();
    }

    @Override
    public final String toString() {
        return "MPPointD, x: " + x + ", y: " + y;
    }

}

// Stand-in for the driving-detection SDK's sensor window: the samples (rows of values, oldest first) of one window a crash model classifies, and the time it ends.
package unnamed;

public final class SensorWindow {
    public final float[][] samples;
    public final long endTime;

    public SensorWindow(float[][] samples, long endTime) {
        this.samples = samples;
        this.endTime = endTime;
    }
}

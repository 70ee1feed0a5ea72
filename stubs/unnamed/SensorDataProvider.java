// Stand-in for the driving-detection SDK's sensor data provider: keeps the sensor samples recorded, by time, and reads them back at fixed steps (no device sensor is read).
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public class SensorDataProvider {
    private static final int VALUES = 4;

    private final TreeMap<Long, float[]> samples = new TreeMap<>();

    public synchronized void add(long time, float[] values) {
        samples.put(time, values);
    }

    // The time of the latest sample; 0 before the first.
    public synchronized long getTimestamp() {
        return samples.isEmpty() ? 0L : samples.lastKey();
    }

    // count rows, one a step, the last at endTime: each the latest sample at or before its time (zeros where none).
    public synchronized float[][] getSamples(int count, long endTime, long stepMillis) {
        float[][] rows = new float[count][VALUES];
        for (int i = 0; i < count; i++) {
            Map.Entry<Long, float[]> entry = samples.floorEntry(endTime - (count - 1 - i) * stepMillis);
            if (entry != null) {
                System.arraycopy(entry.getValue(), 0, rows[i], 0, Math.min(VALUES, entry.getValue().length));
            }
        }
        return rows;
    }
}

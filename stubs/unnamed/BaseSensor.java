// Stand-in for the driving-detection SDK's sensor-stream base: keeps the sensor's settings and gathers the readings handed to it into chunks of the configured length (no sensor listener is registered here).
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dortelor.sdk.sensorstream.SensorType;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSensor {
    protected final SensorProcessor sensorProcessor;
    private final SensorType sensorType;
    private final int frequencyHz;

    public BaseSensor(SensorManager sensorManager, Sensor sensor, SensorType sensorType, TaggedFileLogger logger,
                      Clock timeProvider, EventBus eventBus, ModeStore thriftUtil, int frequencyHz,
                      int sensorChunkDurationInSeconds, ServiceProvider handlers, TaskScheduler executor, int valuesPerSample) {
        this.sensorType = sensorType;
        this.frequencyHz = frequencyHz;
        this.sensorProcessor = new SensorProcessor(sensorChunkDurationInSeconds * 1000L, valuesPerSample);
    }

    public abstract void onSensorData(long epochTimestamp, float[] sensorValues);

    // Gathers readings (time and values) until a chunk spans its length, then starts the next chunk.
    public static final class SensorProcessor {
        private final long chunkMillis;
        private final int valuesPerSample;
        private final List<float[]> chunk = new ArrayList<>();
        private final List<List<float[]>> finishedChunks = new ArrayList<>();
        private long chunkStart = -1;

        SensorProcessor(long chunkMillis, int valuesPerSample) {
            this.chunkMillis = chunkMillis;
            this.valuesPerSample = valuesPerSample;
        }

        public synchronized void onSensorData(long epochTimestamp, float[] values) {
            if (chunkStart < 0) {
                chunkStart = epochTimestamp;
            } else if (epochTimestamp - chunkStart >= chunkMillis) {
                finishedChunks.add(new ArrayList<>(chunk));
                chunk.clear();
                chunkStart = epochTimestamp;
            }
            float[] sample = new float[valuesPerSample + 1];
            sample[0] = epochTimestamp - chunkStart;
            System.arraycopy(values, 0, sample, 1, Math.min(valuesPerSample, values.length));
            chunk.add(sample);
        }
    }
}

// Stand-in for the driving-detection SDK's model executor base: the model, the sensor data provider and the time it started; windows are stepped from that time in the executor's step.
package unnamed;

import java.util.ArrayList;

public abstract class BaseModelExecutor {
    protected final TaggedFileLogger logger;
    protected final Clock clock;
    protected final TfliteModelBase model;
    private final SensorDataProvider provider = new SensorDataProvider();
    private final long startTime;

    public BaseModelExecutor(TaggedFileLogger logger, Clock clock, TfliteModelBase model) {
        this.logger = logger;
        this.clock = clock;
        this.model = model;
        this.startTime = clock.getTime();
    }

    public abstract InputBuffers classify(SensorWindow window);

    public abstract CrashResult buildPrediction(int index, BaseCrashConfig modelOutput, long lastSensorUpdate, ArrayList<Object> detectors);

    public abstract int getWindowSize();

    public abstract long getStepMillis();

    public final long getStartTime() {
        return startTime;
    }

    public final SensorDataProvider getProvider() {
        return provider;
    }

    public final TensorSpec[] getInputSpecs() {
        return model.getInputSpecs();
    }

    // The number of whole steps from the start time to the time.
    public final long alignTimestamp(long time) {
        return (time - startTime) / getStepMillis();
    }
}

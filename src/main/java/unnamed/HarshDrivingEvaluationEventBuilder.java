package unnamed;

import com.dortelor.core.model.events.ThriftBool;

/**
 * Mutable holder for HarshDrivingEvaluationEvent's fields; only harshDriving must be set.
 */
public final class HarshDrivingEvaluationEventBuilder {
    public ThriftBool harshDriving;
    public Byte type;
    public Byte confidence;
    public Double magnitude;
    public Long peakTime;
    public Byte typeMotorcycle;
    public Byte confidenceMotorcycle;

    public final HarshDrivingEvaluationEvent build() {
        return new HarshDrivingEvaluationEvent(this);
    }
}

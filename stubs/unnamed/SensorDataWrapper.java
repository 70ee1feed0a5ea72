// Stand-in for a driving-detection SDK Thrift union (read and written by ParserFactory type 21): exactly one of six sensor structs.
package unnamed;

public final class SensorDataWrapper {
    public final SensorPayload payload;
    public final MeasurementRecord measurement;
    public final SensorReading reading;
    public final SensorSample sample;
    public final SensorBatch batch;
    public final SensorSummary summary;

    public SensorDataWrapper(RecordSlotsBuilder builder) {
        this.payload = (SensorPayload) builder.first;
        this.measurement = (MeasurementRecord) builder.second;
        this.reading = (SensorReading) builder.third;
        this.sample = (SensorSample) builder.fourth;
        this.batch = (SensorBatch) builder.fifth;
        this.summary = (SensorSummary) builder.sixth;
    }
}

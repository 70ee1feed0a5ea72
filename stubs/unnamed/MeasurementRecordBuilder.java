// Stand-in for the driving-detection SDK's merged Thrift builder (kind = the struct it builds: 6 SampleRecord, 12 MeasurementRecord); fields as AppSupportUtils kind 16 and ParserFactory's last kind set them.
package unnamed;

public final class MeasurementRecordBuilder {
    public final int kind;
    // SampleRecord (kind 6)
    public Object field1;
    public Object field2;
    public Object field3;
    public Object field4;
    public Object field5;
    public Object field6;
    public Object field7;
    public Object field8;
    public Object field9;
    public Object field10;
    // MeasurementRecord (kind 12)
    public Object firstText;
    public Object firstValue;
    public Object secondText;
    public Object secondValue;
    public Object thirdValue;
    public Object thirdText;
    public Object fourthValue;
    public Object values;

    public MeasurementRecordBuilder(int kind) {
        this.kind = kind;
    }

    public Object build() {
        if (kind == 12) {
            return new MeasurementRecord(this);
        }
        return new SampleRecord(this);
    }
}

// Stand-in for the driving-detection SDK's Thrift struct of one i64 and two i32 fields (fields 1 to 3) and seven optional ones (i16, and a byte at field 9); AppSupportUtils kind 16 reads and writes it.
package unnamed;

public final class SampleRecord {
    public final Long field1;
    public final Integer field2;
    public final Integer field3;
    public final Short field4;
    public final Short field5;
    public final Short field6;
    public final Short field7;
    public final Short field8;
    public final Byte field9;
    public final Short field10;

    public SampleRecord(MeasurementRecordBuilder builder) {
        this.field1 = (Long) builder.field1;
        this.field2 = (Integer) builder.field2;
        this.field3 = (Integer) builder.field3;
        this.field4 = (Short) builder.field4;
        this.field5 = (Short) builder.field5;
        this.field6 = (Short) builder.field6;
        this.field7 = (Short) builder.field7;
        this.field8 = (Short) builder.field8;
        this.field9 = (Byte) builder.field9;
        this.field10 = (Short) builder.field10;
    }
}

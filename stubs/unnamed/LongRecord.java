// Stand-in for the driving-detection SDK's Thrift struct holding one optional i64 (field 1).
package unnamed;

public final class LongRecord {
    public final Long value;

    public LongRecord(ValueBuilder builder) {
        this.value = builder.longValue;
    }
}

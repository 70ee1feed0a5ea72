// Stand-in for the driving-detection SDK's Thrift struct holding one optional string (field 1).
package unnamed;

public final class StringRecord {
    public final String value;

    public StringRecord(StringRecordBuilder builder) {
        this.value = builder.value;
    }
}

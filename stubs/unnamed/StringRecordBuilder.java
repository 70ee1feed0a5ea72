// Stand-in for the driving-detection SDK's builder of the Thrift one-string struct.
package unnamed;

public final class StringRecordBuilder {
    public String value;

    public StringRecord build() {
        return new StringRecord(this);
    }
}

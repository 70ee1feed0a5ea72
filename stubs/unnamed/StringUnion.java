// Stand-in for the driving-detection SDK's Thrift union of one string (field 1); AppEventHelper reads and writes it.
package unnamed;

public final class StringUnion {
    public final String value;

    public StringUnion(StringUnionBuilder builder) {
        this.value = builder.value;
    }
}

// Stand-in for the driving-detection SDK's Thrift builder of the one-string union.
package unnamed;

public final class StringUnionBuilder {
    public String value;
    public String threadDump;

    public StringUnion build() {
        return new StringUnion(this);
    }
}

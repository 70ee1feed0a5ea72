// Stand-in for the vendor SDK's Thrift list/set header (shaded Thrifty ListMetadata): element type and size.
package unnamed;

public final class ListHeader {
    public final byte elementType;
    public final int size;

    public ListHeader(byte elementType, int size) {
        this.elementType = elementType;
        this.size = size;
    }
}

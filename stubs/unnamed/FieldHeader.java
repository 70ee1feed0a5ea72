// Stand-in for the vendor SDK's Thrift field header (shaded Thrifty FieldMetadata): type id and field id.
package unnamed;

public class FieldHeader {
    public final byte type;
    public final byte typeId;
    public final short id;
    public final short fieldId;
    public final byte first;
    public final short second;

    public FieldHeader(byte type, short id) {
        this.type = type;
        this.typeId = type;
        this.id = id;
        this.fieldId = id;
        this.first = type;
        this.second = id;
    }
}

// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (ListBuilder).
package unnamed;

public final class ListBuilder {
    public Object category;
    public Object severityLevels;
    public Object value;
    public Object state;
    public Object nested;
    public Object name;
    public Object field2;
    public Object field1;
    public ListBuilder(int arg0) {
    }

    public ListBuilder(int arg0, Object arg1, Object arg2) {
    }

    public ListBuilder(int arg0, boolean arg1) {
    }

    public LongByteMessage build() {
        return new LongByteMessage((Long) field1, (Byte) field2);
    }

}

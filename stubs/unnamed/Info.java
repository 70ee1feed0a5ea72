// Stand-in for the driving-detection SDK's Thrift struct Info, with only the members its carried codecs use.
package unnamed;

public final class Info {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(5);
    public Object field3;
    public Object field2;
    public Object field1;
}

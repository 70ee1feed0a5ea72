// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (CompositeMessageBuilder).
package unnamed;

public final class CompositeMessageBuilder {
    public Object start;
    public Object offset;
    public Object length;
    public Object flags;
    public Object enabled;
}

// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (CrashElementBuilder).
package unnamed;

public final class CrashElementBuilder {
    public Object type;
    public Object start;
    public Object magnitude;
    public Object ended;
    public Object category;
}

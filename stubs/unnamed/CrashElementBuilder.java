// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (CrashElementBuilder).
package unnamed;

public final class CrashElementBuilder {
    public Double duration;
    public String type;
    public String start;
    public Double magnitude;
    public String ended;
    public String category;
}

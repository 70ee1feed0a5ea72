// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (SummaryBuilder).
package unnamed;

public final class SummaryBuilder {
    public Object type;
    public Object third;
    public Object startTime;
    public Object second;
    public Object flag;
    public Object first;
    public Object entries;
    public Object endTime;
}

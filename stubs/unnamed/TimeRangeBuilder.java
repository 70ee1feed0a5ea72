// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (TimeRangeBuilder).
package unnamed;

public final class TimeRangeBuilder {
    public Object startTime;
    public Object sixth;
    public Object seventh;
    public Object segments;
    public Object fourth;
    public Object fifth;
    public Object endTime;
    public Object eighth;
}

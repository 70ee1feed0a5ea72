// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (ScheduleBuilder).
package unnamed;

public final class ScheduleBuilder {
    public Object value;
}

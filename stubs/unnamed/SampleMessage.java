// Stand-in for the driving-detection SDK's Thrift struct SampleMessage (written by SchemaAdapter kind 8), with only the members its carried codecs and EventInfo.create use.
package unnamed;

public final class SampleMessage {
    public Long field1;
    public Long field2;
    public EventProperty field3;
    public Integer field4;
    public Long field5;
    public Long field6;
    public Long entityId;
    public long ingestionTime;
    public Integer priority;
    public long eventTime;
}

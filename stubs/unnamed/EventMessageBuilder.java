// Stand-in for the driving-detection SDK's builder of the Thrift struct EventMessage (read by SchemaAdapter kind 4).
package unnamed;

public final class EventMessageBuilder {
    public Object field1;
    public Object field2;
    public Object field3;
    public Object field4;
    public Object field5;
    public Object field6;
    public Object field7;
    public Object field8;
    public Object field9;
    public Object field10;
    public Object field11;
    public Object field12;
    public Object field13;
    public Object field14;
    public Object field15;
    public Object field16;
    public Object field17;
    public Object field18;
    public Object field19;
    public Object field20;
    public Object field21;
    public Object field22;
}

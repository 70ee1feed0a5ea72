// Stand-in for the driving-detection SDK builder of the Thrift struct ValueMessage (ProtoCodec3 kind 5).
package unnamed;

public final class ValueMessageBuilder {
    public String id;
    public String label;
    public String text;
    public Double minValue;
    public Double maxValue;
    public Double step;
    public String unit;
}

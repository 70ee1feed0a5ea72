// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec3 kind 5), with its adapter.
package unnamed;

public final class ValueMessage {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(5);
    public final String id;
    public final String label;
    public final String text;
    public final Double minValue;
    public final Double maxValue;
    public final Double step;
    public final String unit;

    public ValueMessage(String id, String label, String text, Double minValue, Double maxValue, Double step, String unit) {
        this.id = id;
        this.label = label;
        this.text = text;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.unit = unit;
    }

    public ValueMessage(ValueMessageBuilder builder) {
        this(builder.id, builder.label, builder.text, builder.minValue, builder.maxValue, builder.step, builder.unit);
    }
}

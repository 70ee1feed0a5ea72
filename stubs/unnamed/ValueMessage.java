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

    public ValueMessage(ActBuddiesListBinding builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.text = builder.text;
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.step = builder.step;
        this.unit = builder.unit;
    }
}

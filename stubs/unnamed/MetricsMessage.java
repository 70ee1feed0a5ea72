// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoMessageCodec kind 5).
package unnamed;

public final class MetricsMessage {
    public final Double sum;
    public final Double min;
    public final Double max;
    public final Double mean;
    public final Double median;
    public final String unit;
    public final Double scale;
    public final String label;

    public MetricsMessage(MetricsMessageBuilder builder) {
        this.sum = builder.sum;
        this.min = builder.min;
        this.max = builder.max;
        this.mean = builder.mean;
        this.median = builder.median;
        this.unit = builder.unit;
        this.scale = builder.scale;
        this.label = builder.label;
    }
}

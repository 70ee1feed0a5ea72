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
        this.sum = (Double) builder.sum;
        this.min = (Double) builder.min;
        this.max = (Double) builder.max;
        this.mean = (Double) builder.mean;
        this.median = (Double) builder.median;
        this.unit = (String) builder.unit;
        this.scale = (Double) builder.scale;
        this.label = (String) builder.label;
    }
}

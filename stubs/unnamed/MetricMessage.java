// Stand-in for the driving-detection SDK's Thrift struct MetricMessage, with only the members its carried codecs use.
package unnamed;

public final class MetricMessage {
    public Double secondary;
    public Double primary;
    public String name;
    public MetricMessage(MetricBuilder builder) {
        this.secondary = (Double) builder.secondary;
        this.primary = (Double) builder.primary;
        this.name = (String) builder.name;
    }

}

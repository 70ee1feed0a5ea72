// Stand-in for the driving-detection SDK's builder of the Thrift struct MetricsMessage (filled by ProtoMessageCodec kind 5).
package unnamed;

public final class MetricsMessageBuilder {
    public Double sum;
    public Double min;
    public Double max;
    public Double mean;
    public Double median;
    public String unit;
    public Double scale;
    public String label;
}

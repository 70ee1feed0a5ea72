// Stand-in for the driving-detection SDK's Thrift struct of four optional strings (IndexedAdapter kind 7), built by SegmentsBuilder kind 12.
package unnamed;

public final class GeocodeMessage {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public GeocodeMessage(SegmentsBuilder builder) {
        this.first = (String) builder.first;
        this.second = (String) builder.second;
        this.third = (String) builder.third;
        this.fourth = (String) builder.fourth;
    }
}

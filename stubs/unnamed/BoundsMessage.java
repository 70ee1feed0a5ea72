// Stand-in for the driving-detection SDK's Thrift struct BoundsMessage, with only the members its carried codecs use.
package unnamed;

public final class BoundsMessage {
    public Double third;
    public Double second;
    public Double fourth;
    public Double first;
    public BoundsMessage(BoundsBuilder builder) {
        this.first = (Double) builder.first;
        this.second = (Double) builder.second;
        this.third = (Double) builder.third;
        this.fourth = (Double) builder.fourth;
    }

}

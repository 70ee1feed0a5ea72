// Stand-in for the driving-detection SDK's merged Thrift builder (kind = the struct it builds: 10 SegmentsMessage in ProtoSerializer, 11 and 12 the four-slot structs of IndexedAdapter); fields as those codecs fill them.
package unnamed;

public final class SegmentsBuilder {
    public final int kind;
    public Object detectionTime;
    public Object segments;
    public Object fromMs;
    public Object toMs;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public SegmentsBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}

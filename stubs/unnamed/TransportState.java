// Stand-in for the driving-detection SDK's Thrift struct TransportState, with only the members its carried codecs use.
package unnamed;

public final class TransportState {
    public static final ProtoTypeAdapter ADAPTER = new ProtoTypeAdapter(10);
    public Object variantZ;
    public Object variantY;
    public Object variantX;
    public Object variantW;
    public Object variantV;
    public Object variantQ;
    public Object variantI2;
    public Object variantI;
    public Object variantH;
    public Object variantG;
    public Object variantF;
    public Object variantE;
    public Object variantD;
    public Object variantC;
    public Object variantB;
    public Object variantA;
    public TransportState(UnionMessageBuilder arg0) {
    }

}

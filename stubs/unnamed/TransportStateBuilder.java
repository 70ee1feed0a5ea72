// Stand-in for the driving-detection SDK's Thrift builder of the TransportState union; one slot per member, as ProtoTypeAdapter's default kind fills them.
package unnamed;

public final class TransportStateBuilder {
    public Object variantA;
    public Object variantB;
    public Object variantC;
    public Object variantD;
    public Object variantE;
    public Object variantF;
    public Object variantI;
    public Object variantQ;
    public Object variantV;
    public Object variantW;
    public Object variantX;
    public Object variantY;
    public Object variantZ;
    public Object variantG;
    public Object variantH;
    public Object variantI2;
}

// Stand-in for the driving-detection SDK's Thrift union TransportState (ProtoTypeAdapter's default kind reads and writes it): exactly one member set, 1 a located state, 2 a timed state, the others empty structs.
package unnamed;

public final class TransportState {
    public static final ProtoTypeAdapter ADAPTER = new ProtoTypeAdapter(10);
    public final TransportStateLocation variantA;
    public final TransportStateTime variantB;
    public final Object variantC;
    public final Object variantD;
    public final Object variantE;
    public final Object variantF;
    public final Object variantI;
    public final Object variantQ;
    public final Object variantV;
    public final Object variantW;
    public final Object variantX;
    public final Object variantY;
    public final Object variantZ;
    public final Object variantG;
    public final Object variantH;
    public final Object variantI2;

    public TransportState(TransportStateBuilder builder) {
        this.variantA = (TransportStateLocation) builder.variantA;
        this.variantB = (TransportStateTime) builder.variantB;
        this.variantC = builder.variantC;
        this.variantD = builder.variantD;
        this.variantE = builder.variantE;
        this.variantF = builder.variantF;
        this.variantI = builder.variantI;
        this.variantQ = builder.variantQ;
        this.variantV = builder.variantV;
        this.variantW = builder.variantW;
        this.variantX = builder.variantX;
        this.variantY = builder.variantY;
        this.variantZ = builder.variantZ;
        this.variantG = builder.variantG;
        this.variantH = builder.variantH;
        this.variantI2 = builder.variantI2;
    }
}

// Stand-in for the driving-detection SDK's merged Thrift builder of VenueTypeLikelihood (the int is the caller's builder kind); fields as AppUtilities' default type fills them.
package unnamed;

public final class VenueTypeLikelihoodBuilder {
    public final int kind;
    public Short b;
    public Double c;

    public VenueTypeLikelihoodBuilder(int kind) {
        this.kind = kind;
    }
}

// Stand-in for the driving-detection SDK's Thrift struct of a venue type and its likelihood (both required; AppUtilities' default type reads and writes it).
package unnamed;

public final class VenueTypeLikelihood {
    public final Short a;
    public final Double b;

    public VenueTypeLikelihood(VenueTypeLikelihoodBuilder builder) {
        this.a = builder.b;
        this.b = builder.c;
    }
}

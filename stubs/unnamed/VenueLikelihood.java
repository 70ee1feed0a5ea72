// Stand-in for a driving-detection SDK Thrift struct (read and written by ParserFactory type 16): the required venue_id and likelihood.
package unnamed;

public final class VenueLikelihood {
    public final Long venueId;
    public final Double likelihood;

    public VenueLikelihood(VenueLikelihoodBuilder builder) {
        this.venueId = builder.first;
        this.likelihood = builder.second;
    }
}

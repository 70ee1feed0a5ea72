// Stand-in for the driving-detection SDK builder of the Thrift struct ThirdPartyId (third_party_id), as the struct reads it.
package unnamed;

public final class ThirdPartyIdBuilder {
    public String thirdPartyId;
}

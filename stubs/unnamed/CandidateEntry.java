// Stand-in for a driving-detection SDK Thrift struct whose fields no carried code names (ConfidenceReport field 4), with its adapter.
package unnamed;

public final class CandidateEntry {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(CandidateEntry::new);
}

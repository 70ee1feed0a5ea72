// Stand-in for a driving-detection SDK Thrift struct whose fields no carried code names (FeedbackMessage field 1), with its adapter.
package unnamed;

public final class FeedbackDetail {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(FeedbackDetail::new);
}

// Stand-in for a driving-detection SDK Thrift struct whose fields no carried code names (FeedbackMessage field 5), with its adapter.
package unnamed;

public final class FeedbackExtra {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(FeedbackExtra::new);
}

// Stand-in for a driving-detection SDK Thrift struct whose fields no carried code names (FeedbackMessage field 3), with its adapter.
package unnamed;

public final class FeedbackInfo {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(FeedbackInfo::new);
}

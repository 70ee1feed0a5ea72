// Stand-in for a driving-detection SDK Thrift struct of the SDK configuration whose fields no caller names (read and written by ConfigAdapter), with its adapter.
package unnamed;

public final class DetectionSettings {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(DetectionSettings::new);
}

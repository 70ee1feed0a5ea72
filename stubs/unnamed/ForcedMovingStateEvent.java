// Stand-in for a driving-detection SDK Thrift event struct (a member of EventProperty), with its adapter: the forced-moving state's attributes and mode (MovingStateEvaluator reads them; its adapter carries none).
package unnamed;

import java.util.Map;

public final class ForcedMovingStateEvent implements ValueObject {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(ForcedMovingStateEvent::new);
    public Map<String, String> attributes;
    public Byte state;
}

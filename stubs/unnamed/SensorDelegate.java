// Stand-in for the driving-detection SDK's sensor stream launcher delegate: keeps the sensor streams that run, by the tag of their start request (no device sensor is read).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SensorDelegate {
    private final Map<String, KeyedParams> streams = new HashMap<>();

    // Starts the stream the request names; one started again under its tag takes the new attributes.
    public synchronized void onStart(KeyedParams request) {
        streams.put(request.getTag(), request);
    }

    public synchronized void onStop(NamedHolder request) {
        streams.remove(request.getName());
    }

    // Stops every stream.
    public synchronized void stop() {
        streams.clear();
    }
}

// Stand-in for the driving-detection SDK's internal event: a named event with its time and properties.
package unnamed;

import java.util.Map;

public final class DortelorEvent {
    public final String name;
    public final long time;
    public final Map<String, Object> properties;

    public DortelorEvent(String name, long time, Map<String, Object> properties) {
        this.name = name;
        this.time = time;
        this.properties = properties;
    }
}

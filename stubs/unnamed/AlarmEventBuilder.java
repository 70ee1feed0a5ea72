// Stand-in for the driving-detection SDK builder of the Thrift struct AlarmEvent.
package unnamed;

import java.util.List;

public final class AlarmEventBuilder {
    public List<String> items;
    public Byte priority;

    public AlarmEvent build() {
        return new AlarmEvent(this);
    }
}

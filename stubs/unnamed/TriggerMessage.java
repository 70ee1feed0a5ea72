// Stand-in for a driving-detection SDK Thrift struct (read and written by SchemaAdapter kind 2), with its adapter.
package unnamed;

import java.util.List;

public final class TriggerMessage {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(2);
    public final byte field5;
    public final List<RegionEntry> regions;
    public final Long currentMarkerEpoch;
    public final Long timeHorizon;
    public final Short type;

    public TriggerMessage(byte field5, List<RegionEntry> regions, Long currentMarkerEpoch, Long timeHorizon, Short type) {
        this.field5 = field5;
        this.regions = regions;
        this.currentMarkerEpoch = currentMarkerEpoch;
        this.timeHorizon = timeHorizon;
        this.type = type;
    }
}

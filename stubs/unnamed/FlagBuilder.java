// Stand-in for the driving-detection SDK's merged Thrift builder of TransportStateLocation, filled by SdkStructAdapter kind 18 (kind = the struct it builds).
package unnamed;

public final class FlagBuilder {
    public final int kind;
    public GeoPoint location;
    public Ssid ssid;
    public Long timestamp;

    public FlagBuilder(char unused, int kind) {
        this.kind = kind;
    }

    public TransportStateLocation build() {
        TransportStateLocation value = new TransportStateLocation();
        value.location = location;
        value.ssid = ssid;
        value.timestamp = timestamp;
        return value;
    }
}

// Stand-in for the driving-detection SDK's Thrift builder of the Wi-Fi network struct (field 1, required ssid).
package unnamed;

public final class SsidBuilder {
    public String ssid;

    public LocationInfo build() {
        return new LocationInfo(ssid);
    }
}

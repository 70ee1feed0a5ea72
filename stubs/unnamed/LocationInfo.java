// Stand-in for a driving-detection SDK Thrift struct (the Wi-Fi network of StartRecord, field 1 its name).
package unnamed;

public final class LocationInfo {
    public final String name;

    public LocationInfo(String name) {
        this.name = name;
    }
}

/*
 * Value object that holds a Wi-Fi SSID string taken from an SsidBuilder, compared and hashed by
 * that string.
 */
package unnamed;

/**
 * Wifi ssid
 */
public final class Ssid implements ValueObject {

    public final String ssid;


    public Ssid(SsidBuilder ssidBuilder) {
        this.ssid = ssidBuilder.ssid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof Ssid)) return false;
        Ssid wifiInfo = (Ssid) o;
        String thisSsid = ssid;
        String otherSsid = wifiInfo.ssid;
        // The reference check also covers the case where both ssids are null.
        return thisSsid == otherSsid || thisSsid.equals(otherSsid);
    }

    @Override
    public int hashCode() {
        // Xors the string hash into a fixed seed, then multiplies with wrapping, so equal ssids
        // give equal hashes.
        int hash = 0x1000193;
        hash ^= ssid.hashCode();
        hash *= -2128831035;
        return hash;
    }

    @Override
    public String toString() {
        return "WifiInfo{" +
                "ssid=" + ssid +
                '}';
    }

}

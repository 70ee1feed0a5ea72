// Stand-in for the driving-detection SDK's Thrift struct SsidWrapper, with only the members its carried codecs use.
package unnamed;

public final class SsidWrapper {
    public String ssid;
}

// Stand-in for the driving-detection SDK's Thrift struct VersionInfo, with only the members its carried codecs use.
package unnamed;

public final class VersionInfo {
    public Long field2;
    public Byte field1;
    public String field3;
}

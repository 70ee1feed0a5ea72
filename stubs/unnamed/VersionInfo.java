// Stand-in for the driving-detection SDK's Thrift struct VersionInfo, with only the members its carried codecs use.
package unnamed;

public final class VersionInfo {
    public Object field2;
    public Object field1;
    public String field3;
}

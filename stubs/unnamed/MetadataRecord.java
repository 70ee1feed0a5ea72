// Stand-in for the driving-detection SDK's Thrift struct MetadataRecord, with only the members its carried codecs use.
package unnamed;

public final class MetadataRecord {
    public Boolean visible;
    public String name;
    public Boolean enabled;
}

// Stand-in for the driving-detection SDK's Thrift struct SourceMetadata, with only the members its carried codecs use.
package unnamed;

public final class SourceMetadata {
    public Object location;
    public SourceInfo info;
    public SourceMetadata(MetadataSource arg0) {
        this.location = arg0.location;
        this.info = (SourceInfo) arg0.info;
    }

}

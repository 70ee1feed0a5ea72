// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (StatusBuilder).
package unnamed;

public final class StatusBuilder {
    public Object zoomLevel;
    public Object versionInfo;
    public Object field2;
    public Object credentials;
    public StatusBuilder(int arg0, boolean arg1) {
    }

}

// Stand-in for the driving-detection SDK builder of the Thrift struct StatusMessage.
package unnamed;

public final class StatusBuilder {
    public Boolean field2;
    public VersionInfo versionInfo;
}

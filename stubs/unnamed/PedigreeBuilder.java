// Stand-in for the driving-detection SDK's builder of the Thrift struct Pedigree: user id, SDK version, OS and time zone.
package unnamed;

public final class PedigreeBuilder {
    public Object userId;
    public Object sdkVersion;
    public Object os;
    public Object timezone;
}

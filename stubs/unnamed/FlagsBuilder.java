// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (FlagsBuilder).
package unnamed;

public final class FlagsBuilder {
    public Object second;
    public Object first;

    public FlagsMessage buildFlagsAlt() {
        return new FlagsMessage(this);
    }

    public LocationStatus buildFlags() {
        return new LocationStatus(this);
    }
}

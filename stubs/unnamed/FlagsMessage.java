// Stand-in for the driving-detection SDK's Thrift struct FlagsMessage, with only the members its carried codecs use.
package unnamed;

public final class FlagsMessage {
    public Boolean second;
    public Byte first;

    public FlagsMessage(FlagsBuilder builder) {
        this.first = (Byte) builder.first;
        this.second = (Boolean) builder.second;
    }
}

// Stand-in for the driving-detection SDK's Thrift struct TypeMessage, with only the members its carried codecs use.
package unnamed;

public final class TypeMessage {
    public Byte type;
    public Byte subType;
}

// Stand-in for the driving-detection SDK's Thrift struct StringMapMessage, with only the members its carried codecs use.
package unnamed;

public final class StringMapMessage {
    public Map< entries;
    public Map< entries;
    public Map< entries;
    public Map< entries;
    public Map< entries;
    public StringMapMessage(StringMapBuilder arg0) {
    }

}

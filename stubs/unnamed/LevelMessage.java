// Stand-in for the driving-detection SDK's Thrift struct LevelMessage, with only the members its carried codecs use.
package unnamed;

public final class LevelMessage {
    public Byte minLevel;
    public Byte maxLevel;
    public Byte level;
}

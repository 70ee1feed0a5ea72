// Stand-in for the driving-detection SDK builder of the Thrift struct LabelEntry.
package unnamed;

public final class ConfigEventBuilder {
    public String extra;
    public String value;
    public String key;

    public LabelEntry build() {
        return new LabelEntry(this);
    }
}

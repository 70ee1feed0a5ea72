// Stand-in for a driving-detection SDK Thrift struct (read and written by ParserFactory type 5): a key struct, two i64, two i16 and a nested text struct.
package unnamed;

public final class KeyedRecord {
    public final RecordKey key;
    public final Long firstLong;
    public final Long secondLong;
    public final Short firstShort;
    public final Short secondShort;
    public final TextValue text;

    public KeyedRecord(RecordSlotsBuilder builder) {
        this.key = (RecordKey) builder.first;
        this.firstLong = (Long) builder.second;
        this.secondLong = (Long) builder.third;
        this.firstShort = (Short) builder.fourth;
        this.secondShort = (Short) builder.fifth;
        this.text = (TextValue) builder.sixth;
    }
}

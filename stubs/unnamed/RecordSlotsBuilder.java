// Stand-in for the driving-detection SDK's merged Thrift builder with six struct slots (kind = the struct it builds: 1 KeyedRecord, 23 the SensorDataWrapper union); fields as ParserFactory fills them.
package unnamed;

public final class RecordSlotsBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public RecordSlotsBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    // Kind 1 builds the keyed record (ParserFactory type 5).
    public KeyedRecord build() {
        return new KeyedRecord(this);
    }
}

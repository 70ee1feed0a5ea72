// Stand-in for a driving-detection SDK Thrift struct (read and written by ParserFactory type 13): a coded entry and its details.
package unnamed;

public final class PairedRecord {
    public final CodedEntry entry;
    public final EntryDetails details;

    public PairedRecord(PairedRecordBuilder builder) {
        this.entry = (CodedEntry) builder.entry;
        this.details = (EntryDetails) builder.details;
    }
}

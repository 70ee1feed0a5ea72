// Stand-in for the driving-detection SDK's Thrift struct of a contact record (four optional strings; AppUtilities type 22 reads and writes it).
package unnamed;

public final class ContactRecord {
    public final String a;
    public final String b;
    public final String c;
    public final String d;

    public ContactRecord(ContactRecordBuilder builder) {
        this.a = builder.b;
        this.b = builder.c;
        this.c = builder.d;
        this.d = builder.e;
    }
}

// Stand-in for the driving-detection SDK's merged Thrift builder of ContactRecord (the int is the caller's builder kind); fields as AppUtilities type 22 fills them.
package unnamed;

public final class ContactRecordBuilder {
    public final int kind;
    public String b;
    public String c;
    public String d;
    public String e;

    public ContactRecordBuilder(int kind) {
        this.kind = kind;
    }
}

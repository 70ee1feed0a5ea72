// Stand-in for the driving-detection SDK's merged Thrift builder of Credentials (the int is the caller's builder kind); fields as AppUtilities type 20 fills them.
package unnamed;

public final class CredentialsBuilder {
    public final int kind;
    public String b;
    public String c;
    public String d;
    public Long e;
    public Long f;
    public String i;
    public String q;
    public String v;

    public CredentialsBuilder(int kind) {
        this.kind = kind;
    }
}

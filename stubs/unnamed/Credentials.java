// Stand-in for the driving-detection SDK's Thrift struct of the user's credentials (user_id, token, refresh_token, expires_at required, four optional fields; AppUtilities type 20 reads and writes it).
package unnamed;

public final class Credentials {
    public final String a;
    public final String b;
    public final String c;
    public final Long d;
    public final Long e;
    public final String f;
    public final String g;
    public final String h;

    public Credentials(CredentialsBuilder builder) {
        this.a = builder.b;
        this.b = builder.c;
        this.c = builder.d;
        this.d = builder.e;
        this.e = builder.f;
        this.f = builder.i;
        this.g = builder.q;
        this.h = builder.v;
    }
}

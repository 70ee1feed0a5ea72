// Stand-in for the driving-detection SDK's Thrift builder of the name struct (NameMessage).
package unnamed;

public final class NameBuilder {
    public String givenName;
    public String familyName;
    public String displayName;
}

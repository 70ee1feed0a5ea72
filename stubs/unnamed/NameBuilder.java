// Stand-in for the driving-detection SDK's Thrift builder of the name struct (NameMessage; IndexedAdapter kind 1 fills name, version and extra).
package unnamed;

public final class NameBuilder {
    public String givenName;
    public String familyName;
    public String displayName;
    public String name;
    public String version;
    public String extra;
}

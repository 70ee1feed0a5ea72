// Stand-in for the driving-detection SDK's Thrift struct of a person's name: given, family and display name, fields 1 to 3 (ProtoAdapter kind 10 reads and writes it).
package unnamed;

public final class PersonNameMessage {
    public final String givenName;
    public final String familyName;
    public final String displayName;

    public PersonNameMessage(NameBuilder builder) {
        this.givenName = builder.givenName;
        this.familyName = builder.familyName;
        this.displayName = builder.displayName;
    }
}

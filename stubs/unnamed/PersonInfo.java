// Stand-in for the driving-detection SDK's Thrift person struct (field 1: identifier, optional string).
package unnamed;

public final class PersonInfo {
    public final String identifier;

    public PersonInfo(PersonInfoBuilder builder) {
        this.identifier = builder.identifier;
    }
}

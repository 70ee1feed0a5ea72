// Stand-in for the driving-detection SDK's Thrift person id struct (field 1: optional string).
package unnamed;

public final class PersonRef {
    public final String id;

    public PersonRef(PersonRefBuilder builder) {
        this.id = builder.id;
    }
}

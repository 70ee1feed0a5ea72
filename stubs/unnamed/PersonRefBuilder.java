// Stand-in for the driving-detection SDK's builder of the Thrift person id struct.
package unnamed;

public final class PersonRefBuilder {
    public String id;

    public PersonRef build() {
        return new PersonRef(this);
    }
}

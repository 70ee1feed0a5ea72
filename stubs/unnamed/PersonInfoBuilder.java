// Stand-in for the driving-detection SDK's builder of the Thrift person struct.
package unnamed;

public final class PersonInfoBuilder {
    public String identifier;

    public PersonInfo build() {
        return new PersonInfo(this);
    }
}

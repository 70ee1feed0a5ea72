// Stand-in for the driving-detection SDK's Thrift struct of a person's id: one optional string (ProtoMessageCodec kind 9 writes it; PersonProperty and SdkActivatedEdge hold it).
package unnamed;

import java.util.Objects;

public final class PersonId {
    public final String value;

    public PersonId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof PersonId && Objects.equals(value, ((PersonId) o).value));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "PersonId{value=" + value + "}";
    }
}

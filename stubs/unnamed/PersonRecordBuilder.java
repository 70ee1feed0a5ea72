// Stand-in for the driving-detection SDK's Thrift builder of the person id struct (one optional string, field 1), as IntLimiter type 14 reads it inline.
package unnamed;

public final class PersonRecordBuilder {
    public String id;

    public PersonId build() {
        return new PersonId(id);
    }
}

/*
 * Immutable value holding a Pedigree and a DataUnit taken from a builder, with equality, hashing
 * and a text form over both fields.
 */
package unnamed;

public final class PedigreeData implements ValueObject {

    public final Pedigree pedigree;
    public final DataUnit dataUnit;

    public static final ParserFactory SHARED_FACTORY = new ParserFactory(13);

    public PedigreeData(PedigreeDataBuilder builder) {
        this.pedigree = (Pedigree) builder.pedigree;
        // The builder's fields are cast, so a builder holding other types fails here with
        // ClassCastException.
        this.dataUnit = (DataUnit) builder.dataUnit;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (!(object instanceof PedigreeData)) {
            return false;
        } else {
            PedigreeData o = (PedigreeData) object;
            // Each field matches when it is the same reference or equal by equals.
            return (this.pedigree == o.pedigree || this.pedigree.equals(o.pedigree)) && (this.dataUnit == o.dataUnit || this.dataUnit.equals(o.dataUnit));
        }
    }

    @Override
    public final int hashCode() {
        // The pedigree hash is XORed with one constant and multiplied by another, then XORed with
        // the dataUnit hash and multiplied again.
        return ((this.pedigree.hashCode() ^ 0x1000193) * -2128831035 ^ this.dataUnit.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "Data{pedigree=" + this.pedigree + ", dataunit=" + this.dataUnit + "}";
    }
}

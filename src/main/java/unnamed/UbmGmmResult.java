/*
 * Immutable value holding a score, a threshold and a label copied from a builder, with value-based
 * equality, hashing and a readable string form.
 */
package unnamed;

public final class UbmGmmResult implements ValueObject {
    public static final ProtoPool TYPE_ADAPTER = new ProtoPool(11);
    public final Double score;
    public final Double threshold;
    public final String label;

    public UbmGmmResult(UbmGmmBuilder builder) {
        // The builder fields are cast, so a builder holding other types fails here with
        // ClassCastException.
        this.score = (Double) builder.score;
        this.threshold = (Double) builder.threshold;
        this.label = (String) builder.label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UbmGmmResult)) {
            return false;
        }
        UbmGmmResult ubmGmmResult = (UbmGmmResult) obj;
        Double d = this.score;
        Double d2 = ubmGmmResult.score;
        // Null-safe comparison: two nulls match, but null against a value does not.
        if (!(d == d2 || (d != null && d.equals(d2)))) {
            return false;
        }
        d = this.threshold;
        d2 = ubmGmmResult.threshold;
        if (!(d == d2 || (d != null && d.equals(d2)))) {
            return false;
        }
        String str = this.label;
        String str2 = ubmGmmResult.label;
        // The label follows the same rule, and as the last field it decides the result.
        if (str == str2) {
            return true;
        }
        if (str == null || !str.equals(str2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // Each field's hash, or 0 for null, is XOR-folded in and multiplied by a fixed constant.
        // Equal objects therefore hash alike, and the order of the fields matters.
        int hashCode = ((this.score == null ? 0 : this.score.hashCode()) ^ 16777619) * -2128831035;
        int i3 = this.threshold == null ? 0 : this.threshold.hashCode();
        if (this.label != null) {
            i = this.label.hashCode();
        } else {
            i = 0;
        }
        return (i ^ ((hashCode ^ i3) * -2128831035)) * -2128831035;
    }

    @Override
    public String toString() {
        // Produces, for example, UBMGMM{score=0.8, threshold=0.5, label=x}; null fields print as
        // null.
        return new StringBuilder("UBMGMM{").append("score=").append(this.score).append(", ").append("threshold=").append(this.threshold).append(", ").append("label=").append(this.label).append("}").toString();
    }
}

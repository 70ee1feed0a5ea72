// Stand-in for the driving-detection SDK's Thrift union with one text member (field 1).
package unnamed;

public final class TextUnion {
    public final String text;

    public TextUnion(TextUnionBuilder builder) {
        this.text = builder.text;
    }
}

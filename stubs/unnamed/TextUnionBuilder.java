// Stand-in for the driving-detection SDK's merged Thrift union builder (kind = the union it builds); holds the one text member.
package unnamed;

public final class TextUnionBuilder {
    public final int kind;
    public String text;

    public TextUnionBuilder(int kind) {
        this.kind = kind;
    }
}

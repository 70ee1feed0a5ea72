// Stand-in for the driving-detection SDK's merged Thrift builder of the three-text struct (kind = the struct it builds).
package unnamed;

public final class TextTripleBuilder {
    public final int kind;
    public String first;
    public String second;
    public String third;

    public TextTripleBuilder(char unused, int kind) {
        this.kind = kind;
    }

    public TextTriple build() {
        return new TextTriple(this);
    }
}

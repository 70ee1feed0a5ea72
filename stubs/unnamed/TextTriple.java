// Stand-in for the driving-detection SDK's Thrift struct of three texts (fields 1 to 3).
package unnamed;

public final class TextTriple {
    public final String first;
    public final String second;
    public final String third;

    public TextTriple(TextTripleBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
    }
}

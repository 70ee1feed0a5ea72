// Stand-in for the driving-detection SDK's builder of the Thrift one-text struct.
package unnamed;

public final class TextValueBuilder {
    public String text;

    public TextValue build() {
        return new TextValue(this);
    }
}

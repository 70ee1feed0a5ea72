// Stand-in for the driving-detection SDK's Thrift struct holding one optional text (field 1).
package unnamed;

public final class TextValue {
    public final String text;

    public TextValue(TextValueBuilder builder) {
        this.text = builder.text;
    }
}

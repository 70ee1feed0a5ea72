/*
 * Keeps its own copies of the byte and short that are also passed to FieldHeader.
 */
package unnamed;

public final class FieldTag extends FieldHeader {
    public final byte first;
    public final short second;

    public FieldTag(byte first, short second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}

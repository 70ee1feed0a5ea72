/*
 * Immutable text label with a start offset, an end offset and a color string. It also exposes two
 * shared SortComparator2 constants, built with the arguments 6 and 7.
 */
package unnamed;

public final class LabelStyle {
    public static final SortComparator2 DEFAULT_STYLE = new SortComparator2(6);
    public static final SortComparator2 EMPTY_STYLE = new SortComparator2(7);
    public final int startOffset;
    public final int endOffset;
    public final String text;
    public final String color;

    public LabelStyle(String text, int startOffset, int endOffset, String color) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.text = text;
        this.color = color;
    }
}

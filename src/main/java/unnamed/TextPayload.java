/*
 * Extends BaseTask2, always passing 3 as the second base argument, and carries text plus an
 * optional int. hasExtra records which constructor ran; without it, extra is 0 and means nothing.
 */
package unnamed;

public final class TextPayload extends BaseTask2 {
    public final boolean hasExtra;
    public final int extra;
    public final String text;

    public TextPayload(int symbol, String text) {
        super(symbol, 3);
        this.text = text;
        this.hasExtra = false;
        this.extra = 0;
    }

    public TextPayload(int symbol, String text, int extra) {
        super(symbol, 3);
        this.hasExtra = true;
        this.extra = extra;
        this.text = text;
    }
}

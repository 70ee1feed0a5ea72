/*
 * Forwards text to another Appendable and indents every line with two spaces. atLineStart records
 * whether the last character written was a newline. The next line's indent is written only when
 * more text arrives, not right after the newline.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public final Appendable out;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable appendable) {
        this.out = appendable;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) throws IOException {
        // Null counts as empty text, yet at a line start it still writes the indent, because the
        // ranged append writes it before checking the length.
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        this.atLineStart = c == '\n';
        this.out.append(c);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int i, int i2) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        boolean z = true;
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        // For "a\nb\n" this writes "a\n  b\n" and leaves atLineStart true, so the third line's
        // indent waits for the next append.
        if (i2 - i <= 0 || charSequence.charAt(i2 - 1) != '\n') {
            z = false;
        }
        this.atLineStart = z;
        for (int j = i; j < i2; j++) {
            char c = charSequence.charAt(j);
            this.out.append(c);
            // The check on j + 1 skips the indent after a final newline, leaving it to
            // atLineStart.
            if (c == '\n' && j + 1 < i2) {
                this.out.append("  ");
            }
        }
        return this;
    }
}

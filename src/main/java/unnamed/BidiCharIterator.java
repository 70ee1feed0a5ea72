package unnamed;

public final class BidiCharIterator {
    // Cached directionality for characters below U+0700.
    public static final byte[] directionTable;
    public final int length;
    public final CharSequence text;
    public int index;
    public char currentChar;

    static {
        // The table is filled once, at class load, from Character.getDirectionality for every
        // value in range.
        directionTable = new byte[1792];
        for (int idx = 0; idx < 1792; ++idx) {
            directionTable[idx] = Character.getDirectionality(idx);
        }
    }

    public BidiCharIterator(CharSequence charSequence) {
        text = charSequence;
        length = charSequence.length();
    }

    public final byte previousDirectionality() {
        int codePointBefore;
        currentChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(currentChar)) {
            // A low surrogate is joined with its high surrogate. For a pair at positions 3 and 4,
            // index 5 becomes 3; an unpaired low surrogate moves index back by only 1.
            codePointBefore = Character.codePointBefore(text, index);
            index -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        --index;
        return currentChar < '\u0700' ? directionTable[currentChar] : Character.getDirectionality(currentChar);
    }
}

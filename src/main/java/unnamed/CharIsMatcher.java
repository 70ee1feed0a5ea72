package unnamed;

public final class CharIsMatcher extends CharPredicate {
    public final char matchChar;

    public CharIsMatcher(char c) {
        this.matchChar = c;
    }

    @Override
    public final boolean test(char c) {
        return c == this.matchChar;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char[] hex = new char[]{'\\', 'u', 0, 0, 0, 0};
        char c = this.matchChar;
        for (int i = 0; i < 4; i++) {
            hex[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        sb.append(String.copyValueOf(hex));
        sb.append("')");
        return sb.toString();
    }
}

/*
 * A character matcher whose a() returns false for every char, exposed as NONE with the description
 * CharMatcher.none().
 */
package unnamed;

public final class NoneCharMatcher
extends qi0 {
    public static final NoneCharMatcher NONE = new NoneCharMatcher("CharMatcher.none()");

    @Override
    public final boolean a(char c) {
        return false;
    }

    public NoneCharMatcher(String description) {
        super(description);
    }
}

/*
 * Matcher whose matches() unconditionally returns true, so it accepts every case.
 */
package unnamed;

public final class AlwaysTrueMatcher implements Matcher {
    @Override
    public final boolean matches() {
        return true;
    }
}

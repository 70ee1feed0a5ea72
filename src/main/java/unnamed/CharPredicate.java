/*
 * Adapts ObjectPredicate to char tests: apply casts its argument to Character and unboxes it into
 * test(char), so a non-Character argument throws ClassCastException.
 */
package unnamed;

public abstract class CharPredicate implements ObjectPredicate {

    @Override
    public final boolean apply(Object obj) {
        // A null argument fails while unboxing, before test runs.
        return test((Character) obj);
    }

    public abstract boolean test(char c);
}

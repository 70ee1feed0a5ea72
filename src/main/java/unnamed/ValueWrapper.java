/*
 * Holds one Delegate, fixed at construction, as an AbstractValue subtype.
 */
package unnamed;

public final class ValueWrapper extends AbstractValue {
    public final Delegate delegate;

    public ValueWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}

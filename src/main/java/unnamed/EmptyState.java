/*
 * Holds no state; both constructors do nothing and ignore the int argument.
 */
package unnamed;

public class EmptyState {
    public EmptyState() {}

    public EmptyState(int i) {}
}

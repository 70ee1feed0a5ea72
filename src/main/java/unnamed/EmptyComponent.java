/*
 * A Component implementation with no state and no behavior of its own.
 */
package unnamed;

final class EmptyComponent implements Component {
    public EmptyComponent() {}
}

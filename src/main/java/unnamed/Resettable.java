/*
 * Contract for objects that report an integer state and can be reset.
 */
package unnamed;

public interface Resettable {
    int getState();
    void reset();
}

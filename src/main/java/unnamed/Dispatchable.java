/*
 * Contract for an object that carries out its work when dispatch is called.
 */
package unnamed;

public interface Dispatchable {
    void dispatch();
}

/*
 * Interface with one method, get2, that takes no arguments and returns an Object.
 */
package unnamed;

public interface TypeAware {
    Object get2();
}

/*
 * Extends Listener without adding members, so it only narrows the type.
 */
package unnamed;

public interface MarkerInterface extends Listener {

}

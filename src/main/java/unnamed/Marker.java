/*
 * Declares no members of its own beyond those of FutureSource.
 */
package unnamed;

public interface Marker extends FutureSource {
}

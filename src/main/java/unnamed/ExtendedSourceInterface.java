/*
 * Marker interface that extends CoroutineJob2 and declares no members of its own.
 */
package unnamed;

public interface ExtendedSourceInterface extends CoroutineJob2 {
}

/*
 * Declares no members of its own; it only extends ProtoMessageMarker.
 */
package unnamed;

public interface BaseMarker extends ProtoMessageMarker {
}

/*
 * Declares no members of its own and only extends ProtoMessageMarker, so implementers carry both
 * types.
 */
package unnamed;

public interface ProtoMessageType extends ProtoMessageMarker {
}

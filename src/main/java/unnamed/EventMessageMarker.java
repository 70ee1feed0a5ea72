/*
 * Marker type: extends ProtoMessageMarker without adding any members.
 */
package unnamed;

public interface EventMessageMarker extends ProtoMessageMarker {}

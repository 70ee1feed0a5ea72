/*
 * Predicate over EventMessage that passes only recent geofence events of type 2 or 9 whose
 * location id or message reference id equals targetId.
 */
package unnamed;

final class RecentEventFilter implements Predicate<EventMessage> {
  final long targetId;
  final long minTimestamp;

  /**
   * The arguments come timestamp first and id second, the reverse of the field order.
   */
  public RecentEventFilter(long minTimestamp, long targetId) {
    this.minTimestamp = minTimestamp;
    this.targetId = targetId;
  }

  @Override
  public final boolean matches(EventMessage message) {
    // Accepts only events after minTimestamp that carry a geofence event.
    if (message.timestamp <= minTimestamp
        || message.payload.geofenceEvent == null) {
      return false;
    }
    int eventSource = (message.payload.geofenceEvent.type);
    // Either id may match, but a null location rejects the event before any id is compared.
    if ((eventSource != 2 && eventSource != 9)
        || message.payload.geofenceEvent.location == null
        || (message.payload.geofenceEvent.location.id != targetId
            && message.referenceId != targetId)) {
      return false;
    }
    return true;
  }
}

package unnamed;

/**
 * The payload a player listener event hands over with its index (written from its caller:
 * IndexedListenerEvent casts its owner to it).
 */
public interface EventPayload {
}

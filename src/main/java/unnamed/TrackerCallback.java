/*
 * Marker interface extending IndexedList and declaring no members of its own.
 */
package unnamed;

public interface TrackerCallback extends IndexedList {
}

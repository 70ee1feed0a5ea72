/*
 * Abstract base type that adds no members of its own to SyncClock.
 */
package unnamed;

public abstract class BaseDelegate extends SyncClock {}

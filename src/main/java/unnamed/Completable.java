package unnamed;

/**
 * Generic hook notifying a receiver that something has happened.
 */
public interface Completable {
  /**
   * Invoked to signal that the awaited event has happened.
   */
  void onComplete();
}

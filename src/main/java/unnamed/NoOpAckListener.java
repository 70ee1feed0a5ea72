/*
 * Implements AckListener with both callbacks doing nothing, for callers that must pass a listener
 * but ignore the outcome.
 */
package unnamed;

public final class NoOpAckListener implements AckListener {
  /** @noinspection EmptyMethod */
  @Override
  public final void call(Object... objects) {}

  /** @noinspection EmptyMethod */
  @Override
  public final void onFailure() {}
}

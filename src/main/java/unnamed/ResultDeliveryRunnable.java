/*
 * Passes a held Result2 to RolloutsStateUpdater.updateRolloutsState when run; every mode takes the
 * same path, so the mode value does not change behavior.
 */
package unnamed;

public final class ResultDeliveryRunnable implements Runnable {

  public final int mode;
  public final RolloutsStateUpdater callback;
  public final Result2 result;

  public ResultDeliveryRunnable(RolloutsStateUpdater callback, Result2 result, int mode) {
    this.mode = mode;
    this.callback = callback;
    this.result = result;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        callback.updateRolloutsState(result);
        return;
      default:
        callback.updateRolloutsState(result);
        return;
    }
  }
}

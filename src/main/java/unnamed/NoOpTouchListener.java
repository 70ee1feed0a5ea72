/*
 * Touch listener whose kind value selects a branch, though every branch gives the same result.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch it receives.
public final class NoOpTouchListener implements View.OnTouchListener {
  /**
   * Every kind value behaves the same in onTouch.
   */
  public final int kind;

  public NoOpTouchListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent e) {
      switch (this.kind) {
        case 0:
          return true;
        default:
          return true;
      }
  }
}

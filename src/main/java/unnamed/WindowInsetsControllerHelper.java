/*
 * Controls whether the status and navigation bars use the light appearance, which draws dark
 * icons. Each setter writes to the WindowInsetsController and, when a window is attached, to the
 * decor view's legacy system UI visibility flags. The getter reads only the controller's
 * appearance bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/** An {@link AlarmHelper} implementation backed by a {@link WindowInsetsController}. */
public final class WindowInsetsControllerHelper extends AlarmHelper {

  public final WindowInsetsController insetsController;
  /**
   * The constructor does not set the window, so until it is assigned only the controller is
   * updated.
   */
  public Window window;

  public WindowInsetsControllerHelper(
      WindowInsetsController insetsController, AppEventHelper unused) {
    this.insetsController = insetsController;
  }

  @Override
  public final boolean isAppearanceLightStatusBars() {
    WindowInsetsController insetsController = this.insetsController;
    InsetsControllerCalls.prepare(insetsController);
    // An appearance with only APPEARANCE_LIGHT_STATUS_BARS set gives true; one with only light
    // navigation bars set gives false.
    return (insetsController.getSystemBarsAppearance()
            & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
  }

  @Override
  public final void setAppearanceLightNavigationBars(boolean darkIcons) {
    if (darkIcons) {
      Window window = this.window;
      if (window != null) {
        @SuppressWarnings("deprecation")
        View decorView = window.getDecorView();
        // OR sets only the light navigation bar bit and leaves the other visibility flags as they
        // were.
        decorView.setSystemUiVisibility(
            decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
      WindowInsetsController insetsController = this.insetsController;
      InsetsControllerCalls.setLightNavigationBars(insetsController);
    } else {
      Window window = this.window;
      if (window != null) {
        @SuppressWarnings("deprecation")
        View decorView = window.getDecorView();
        // AND with the complement clears just that bit, so other visibility flags are kept.
        decorView.setSystemUiVisibility(
            decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
      WindowInsetsController insetsController = this.insetsController;
      InsetsControllerCalls.clearLightNavigationBars(insetsController);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void setAppearanceLightStatusBars(boolean darkIcons) {
    if (darkIcons) {
      Window window = this.window;
      if (window != null) {
        @SuppressWarnings("deprecation")
        View decorView = window.getDecorView();
        // Same bitwise update as the navigation bar, applied to the status bar flag.
        decorView.setSystemUiVisibility(
            decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      WindowInsetsController insetsController = this.insetsController;
      InsetsControllerCalls.setLightStatusBars(insetsController);
    } else {
      Window window = this.window;
      if (window != null) {
        @SuppressWarnings("deprecation")
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
            decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      WindowInsetsController insetsController = this.insetsController;
      InsetsControllerCalls.clearLightStatusBars(insetsController);
    }
  }
}

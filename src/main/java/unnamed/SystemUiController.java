/*
 * Turns light status-bar and light navigation-bar appearance on and off for one Window by reading
 * and writing the system-UI visibility bits of its decor view. Both setters use clearSystemUiFlags
 * and setSystemUiFlags, which change only the given bits and keep the rest.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemUiController extends AlarmHelper {
    public final Window window;

    public SystemUiController(Window window, ml0 delegate) {
        this.window = window;
    }

    /**
     * Clears only the bits in i. For example, a value of 8208 with i of 16 leaves 8192.
     */
    public final void clearSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~i));
    }

    public final void setSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | i);
    }

    @Override // unnamed.AlarmHelper
    public final boolean isLightStatusBar() {
        return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override // unnamed.AlarmHelper
    public final void setLightNavigationBar(boolean z) {
        // Turning light mode on first clears FLAG_TRANSLUCENT_NAVIGATION and adds
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because the light flag takes effect only on a bar the
        // window draws itself. Turning it off clears only bit 16 and leaves the window flags
        // alone.
        if (z) {
            Window window = this.window;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlags(16);
            return;
        }
        clearSystemUiFlags(16);
    }

    @Override // unnamed.AlarmHelper
    public final void setLightStatusBar(boolean z) {
        // Same steps for the status bar, using FLAG_TRANSLUCENT_STATUS and bit 8192, the bit that
        // isLightStatusBar reads.
        if (z) {
            Window window = this.window;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }
}

/*
 * Relays changes of the default display to a VideoFrameDisplayCallback. startListening stores the
 * callback, registers with DisplayManager and at once reports the current default display, so the
 * callback has a value before any change arrives. stopListening unregisters and drops the
 * callback. Changes to other displays, as well as added and removed displays, are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Display;

public final class DisplayRotationListener
    implements DisplayManager.DisplayListener, DisplayWatcher {

    public final DisplayManager displayManager;
    public VideoFrameDisplayCallback callback;

    public DisplayRotationListener(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // Copying the field to a local keeps the null check and the call on the same reference,
        // even if stopListening clears the field in between.
        VideoFrameDisplayCallback callback = this.callback;
        if (callback != null
            && displayId == Display.DEFAULT_DISPLAY) {
            callback.onDisplayUpdated(
                displayManager.getDisplay(Display.DEFAULT_DISPLAY)
            );
        }
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void stopListening() {
        displayManager.unregisterDisplayListener(this);
        callback = null;
    }

    @Override
    public void startListening(VideoFrameDisplayCallback callback) {
        // The callback is stored before registering, so an event delivered right after
        // registration already finds it.
        this.callback = callback;

        Handler handler = DeviceSdkInfo.createHandler(null);
        displayManager.registerDisplayListener(
            this,
            handler
        );

        callback.onDisplayUpdated(
            displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        );
    }

}

/*
 * Turns orientation sensor callbacks into a check of the display's rotation. When the rotation
 * differs from the one stored in the shared RotationTracker, it records the new value and, 250 ms
 * later, posts an IndexedRunnable with index 5 through the barcode view's c field. Sensor ticks
 * that leave the rotation unchanged do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.BarcodeView;

public final class BarcodeOrientationListener extends OrientationEventListener {
    public final RotationTracker state;

    public BarcodeOrientationListener(RotationTracker state, Context context) {
        // The rate 3 is the sensor delay handed to OrientationEventListener; it equals
        // SensorManager.SENSOR_DELAY_NORMAL.
        super(context, 3);
        this.state = state;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        RotationTracker state = this.state;
        WindowManager windowManager = (WindowManager) state.windowManager;
        MultiTargetHandler multiTargetHandler = (MultiTargetHandler) state.callback;
        // Until both the window manager and the callback are set on the tracker, every sensor
        // event is ignored.
        if (windowManager == null || multiTargetHandler == null) {
            return;
        }
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // Only a real change reposts, so one turn of the device schedules at most one task per
        // rotation value.
        if (rotation != state.lastRotation) {
            state.lastRotation = rotation;
            BarcodeView barcodeView = (BarcodeView) multiTargetHandler.target;
            barcodeView.c.postDelayed(new IndexedRunnable(multiTargetHandler, 5), 250L);
        }
    }
}

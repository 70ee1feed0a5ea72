/*
 * Runs the scanning screen's lifecycle around a capture activity and its decorated barcode view.
 * The constructor registers a camera event dispatcher with the inner barcode view. It also creates
 * the beep manager, inactivity timer and main-thread handler that the helper objects reach through
 * this controller. The flags paused, destroyed and cameraClosing carry state between calls: pause
 * may set cameraClosing, and showErrorDialog then stays silent, so calling pause first suppresses
 * later error dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.bellezo.app.R;

public final class BarcodeScanController {

    public static final int MODE_DEFAULT = 0;
    public final CaptureActivity captureActivity;
    public int orientationLock = -1;
    public boolean finishWhenClosed = false;
    public boolean beepEnabled = true;
    public final DecoratedBarcodeView barcodeView;
    public final BeepManager beepManager;
    public String lastText = "";
    public final Handler handler;
    public final InactivityTimer inactivityTimer;
    public boolean paused = false;
    public boolean destroyed = false;
    public boolean cameraClosing = false;
    public final LocationListener2 delayedAction;

    public BarcodeScanController(CaptureActivity captureActivity, DecoratedBarcodeView barcodeView) {
        LocationListener2 loopAction = new LocationListener2(this, 17);
        this.delayedAction = loopAction;
        CaptureCallback capture = new CaptureCallback(this, 0);
        CameraEventDispatcher stateListener = new CameraEventDispatcher(this, 1);
        this.paused = false;
        this.captureActivity = captureActivity;
        this.barcodeView = barcodeView;
        barcodeView.getBarcodeView().w.add(stateListener);
        this.handler = new Handler();
        this.beepManager = new BeepManager(captureActivity, capture);
        this.inactivityTimer = new InactivityTimer(captureActivity);
    }

    public final void pause() {
        DecoratedBarcodeView view = this.barcodeView;
        SessionState session = view.getBarcodeView().a;
        // With no session, or one whose isReady is set, the activity finishes at once; otherwise
        // only cameraClosing is raised, which later blocks the dialog in showErrorDialog.
        if (session == null || session.isReady) {
            this.captureActivity.finish();
        } else {
            this.cameraClosing = true;
        }
        view.a.g();
        this.beepManager.close();
    }

    public final void showErrorDialog(String message) {
        CaptureActivity context = this.captureActivity;
        // A finishing activity or a set destroyed flag means no dialog is built at all.
        if (context.isFinishing() || this.destroyed) {
            return;
        }
        if (!this.cameraClosing) {
            String resolvedMessage = message;
            // An empty message is replaced by the generic camera framework error string, so the
            // dialog never shows blank text.
            if (resolvedMessage.isEmpty()) {
                resolvedMessage = context.getString(R.string.zxing_msg_camera_framework_bug);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.zxing_app_name));
            builder.setMessage(resolvedMessage);
            builder.setPositiveButton(R.string.zxing_button_ok, new DialogClickListener2(this, 2));
            builder.setOnCancelListener(new DialogCancelListener(this));
            builder.show();
        }
    }
}

/*
 * Relays surface lifecycle events to a BarcodeView: a resize stores the new width and height on
 * the view as a PreviewSize and then calls its e() method, a destroyed surface clears that stored
 * size, and creation does nothing.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.BarcodeView;

public final class BarcodeSurfaceCallback implements SurfaceHolder.Callback {
    public final BarcodeView barcodeView;

    public BarcodeSurfaceCallback(BarcodeView barcodeView) {
        this.barcodeView = barcodeView;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A null holder skips the update, so the stored size and e() are untouched.
        if (holder == null) {
            int ignored = CameraPreview.S;
        } else {
            PreviewSize size = new PreviewSize(width, height);
            CameraPreview preview = barcodeView;
            preview.I = size;
            preview.e();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        barcodeView.I = null;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {

    }
}

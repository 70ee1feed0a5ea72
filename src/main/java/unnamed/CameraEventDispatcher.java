/*
 * Routes camera lifecycle callbacks by the type code. With 0 each call is passed on to every
 * dispatcher in a BarcodeView's list w. With 1 it acts on a CaptureController. Any other value
 * updates a ViewfinderView. Most callbacks act only for some types: pause and resume do something
 * only for type 0, closing and errors for types 0 and 1, and frame refresh for types 0 and the
 * viewfinder.
 */
package unnamed;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.bellezo.app.R;

import java.util.ArrayList;

public final class CameraEventDispatcher {
    /**
     * Cast to BarcodeView, CaptureController or ViewfinderView according to type on each event, so
     * a target that doesn't fit its type code throws ClassCastException on the first callback that
     * uses it.
     */
    public final Object target;
    // 0 forwards to the BarcodeView's listeners, 1 drives a CaptureController, otherwise a ViewfinderView
    public final int type;

    public CameraEventDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 0 forwards and type 1 ignores the refresh. Any other type copies the framing rect and
     * preview size from the viewfinder's v into its w and x, then asks the view to redraw.
     */
    public final void refreshFrame() {
        switch (this.type) {
            case 0:
                // Each element of w is cast to this class. The size is read once before the loop,
                // so entries added while forwarding are not reached in this pass.
                ArrayList listeners = ((BarcodeView) this.target).w;
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventDispatcher) listener).refreshFrame();
                }
                return;
            case 1:
                return;
            default:
                ViewfinderView viewfinderView = (ViewfinderView) this.target;
                FramingPreview preview = viewfinderView.v;
                if (preview != null) {
                    Rect framingRect = viewfinderView.v.getFramingRect();
                    FrameSize previewSize = viewfinderView.v.getPreviewSize();
                    // Both values are updated together or not at all, so this call never pairs a
                    // new rect with an old size.
                    if (framingRect != null && previewSize != null) {
                        viewfinderView.w = framingRect;
                        viewfinderView.x = previewSize;
                    }
                }
                // Runs even when v is null or either value is missing, so the view still redraws
                // with whatever w and x it already held.
                viewfinderView.invalidate();
                return;
        }
    }

    private void onTorchChanged() {
    }

    private void onFlashChanged() {
    }

    private void onPreviewReady() {
    }

    private void onPauseSignal() {
    }

    private void onStopPreview() {
    }

    private void onStartPreview() {
    }

    /**
     * Only type 0 reacts, by forwarding the pause to each listed dispatcher; the other types
     * ignore it, and onResume below follows the same pattern.
     */
    public final void onPause() {
        switch (this.type) {
            case 0:
                ArrayList listeners = ((BarcodeView) this.target).w;
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventDispatcher) listener).onPause();
                }
                return;
            default:
                return;
        }
    }

    public final void onResume() {
        switch (this.type) {
            case 0:
                ArrayList listeners = ((BarcodeView) this.target).w;
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventDispatcher) listener).onResume();
                }
                return;
            default:
                return;
        }
    }

    /**
     * For type 1 the controller's activity is finished only when finishOnClose is set; otherwise
     * closing leaves it open.
     */
    public final void onClosed() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ArrayList listeners = ((BarcodeView) obj).w;
                int size = listeners.size();
                int index = 0;
                while (index < size) {
                    Object listener = listeners.get(index);
                    index++;
                    ((CameraEventDispatcher) listener).onClosed();
                }
                return;
            case 1:
                CaptureController controller = (CaptureController) obj;
                if (controller.finishOnClose) {
                    controller.activity.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Type 1 shows a fixed camera-error message from the string resource; the text of exc itself
     * is not shown.
     */
    public final void onError(Exception exc) {
        switch (this.type) {
            case 0:
                ArrayList listeners = ((BarcodeView) this.target).w;
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventDispatcher) listener).onError(exc);
                }
                return;
            case 1:
                CaptureController controller = (CaptureController) this.target;
                controller.showError(controller.activity.getString(R.string.zxing_msg_camera_framework_bug));
                return;
            default:
                return;
        }
    }

    private void onFailure(Exception exc) {
    }
}

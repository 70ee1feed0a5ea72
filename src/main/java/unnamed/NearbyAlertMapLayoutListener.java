/*
 * Handles a layout pass of the nearby-alert dialog's map container: it unregisters itself,
 * disposes the subscription the dialog holds if any, then calls the dialog's
 * startRunnableWithDelay, so that step follows the map view's layout.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * Kind 5 of GlobalLayoutDispatcher (the nearby-alert dialog's map layout), moved here verbatim:
 * nothing constructs it in this build (the dialog registers its own listener).
 */
public final class NearbyAlertMapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Stored untyped; case5 casts it to FragSetNearByNotificationAlertDialog, so any other object
     * throws ClassCastException.
     */
    public final Object target;

    public NearbyAlertMapLayoutListener(Object target) {
        this.target = target;
    }

    private void case5() {
        FragSetNearByNotificationAlertDialog dialog = (FragSetNearByNotificationAlertDialog) this.target;
        com.bellezo.app.databinding.FragTripAlertSetDialogBinding binding = dialog.binding;
        if (binding != null) {
            ViewTreeObserver viewTreeObserver = binding.lnrMapView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Unregistering makes it act once, or every later layout pass would dispose and
                // call startRunnableWithDelay again; with a null binding this step is skipped but
                // the rest still runs.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        LambdaObserver lambdaObserver = (LambdaObserver) dialog.disposable;
        if (lambdaObserver != null) {
            DisposableHelper.dispose(lambdaObserver);
        }
        dialog.startRunnableWithDelay();
    }

    @Override
    public final void onGlobalLayout() {
        case5();
    }
}

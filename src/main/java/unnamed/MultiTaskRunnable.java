/*
 * Runs one of several unrelated jobs, chosen by taskType and fed by payload, which run() casts to
 * the class each case expects. The jobs cover SDK initialization with an optional user reset, trip
 * timeouts, error toasts, a socket status update, buddy-map marker clicks, stack view refreshes
 * and showing the soft keyboard. A type with no case, such as 4, 5 or 7, makes run() do nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.UpdateOtoMessageStatus;
import com.bellezo.app.helper.OtoZenMarker$MarkerClass$MARKER_MODE;
import com.bellezo.app.helper.socket.SocketHelper;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.init.InitializationResult;
import com.dortelor.sdk.init.DortelorOptions;
import com.dortelor.sdk.trip.TripTimeoutListener;

import io.fenteno.views.presentation.containers.StackView;
import io.fenteno.views.presentation.containers.VStackView;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import velretor.com.blellibrary.clever.CleverTapConstant;
import com.google.android.gms.maps.CameraUpdateFactory;

// Runnable whose work is chosen by taskType
public final class MultiTaskRunnable implements Runnable {
    public final int taskType;
    /**
     * Its runtime class must match what the chosen case casts to, or run() throws
     * ClassCastException.
     */
    public final Object payload;

    // Dortelor initialization task; only the options are kept
    public MultiTaskRunnable(DortelorManager manager, DortelorOptions options, InitCallback callback) {
        // manager and callback are not stored, so run() for type 2 works from the options alone.
        this.taskType = 2;
        this.payload = options;
    }

    /**
     * The caller must pair the type with a payload of the matching class, for example 16 with a
     * View or 3 with a Throwable.
     */
    public MultiTaskRunnable(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                Dortelor.B((Dortelor) this.payload);
                return;
            case 1:
                ((TripTimeoutListener) this.payload).onTripTimeout();
                return;
            case 2:
                // Initializes the SDK singleton for App.instance with the stored options; the
                // result decides the logging below.
                InitializationResult result = Dortelor.getInstance(App.instance).initialize((DortelorOptions) this.payload);
                // The reset path runs only when crash detection is on and the production
                // preference is true, which is also its value when unset.
                if (TripController.isCrashDetectionEnabled() && PrefsHelper.getBoolean("IS_MOVED_TO_PRODUCTION", true)) {
                    DortelorManager manager = DortelorManager.getInstance();
                    IntLimiter callback = new IntLimiter(6);
                    manager.getClass();
                    // A reset is requested only for the US country, and its success handler
                    // receives the IntLimiter built above; any other country just logs its code.
                    if (App.isUsCountry()) {
                        Dortelor.getInstance(App.instance).reset().addOnFailureListener(new ResetFailureListener(0)).addOnSuccessListener(new ResetCallback(callback));
                    } else {
                        AppLogger.log("resetUser Country : " + App.getCountryCode());
                    }
                }
                AppLogger.log("initSDK isSuccessful : " + result.isSuccessful());
                // On success onInitSuccess runs and nothing more is logged; on failure the reason,
                // and the throwable when there is one, are logged through App.gson.
                if (result.isSuccessful()) {
                    DortelorManager.onInitSuccess();
                    return;
                }
                JsonParser gson = App.gson;
                AppLogger.log("initSDK getFailureReason : " + gson.h(result.getFailureReason()));
                if (result.getThrowable() != null) {
                    AppLogger.log("initSDK getThrowable : " + gson.h(result.getThrowable()));
                    return;
                }
                return;
            case 3:
                AppUtils.showToastOnMain(App.instance, ((Throwable) this.payload).getMessage());
                return;
            case 6:
                // The payload is the socket event's argument array, and only a non-empty first
                // argument is logged.
                Object[] args = (Object[]) this.payload;
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper socketHelper = SocketHelper.getInstance();
                    String socketMessage = args[0].toString();
                    socketHelper.getClass();
                    SocketHelper.logSocketApi("ON", "update-status-oto-message", "", socketMessage);
                }
                // The update event is posted only when some subscriber is registered for it.
                if (EventBusHelper.hasSubscriberFor(UpdateOtoMessageStatus.class)) {
                    EventBusHelper.post(new UpdateOtoMessageStatus());
                    return;
                }
                return;
            case 9:
                StackView.e((StackView) this.payload);
                return;
            case 12:
                MapTouchFrameLayout clickQueue = (MapTouchFrameLayout) this.payload;
                // Only the first queued MarkerClick is handled; the rest are dropped when the list
                // is cleared below.
                if (!clickQueue.markerListeners.isEmpty()) {
                    BuddiesMapFragment buddiesMapFragment = clickQueue.mapViewContext;
                    if (buddiesMapFragment != null) {
                        MarkerClick markerClick = (MarkerClick) clickQueue.markerListeners.get(0);
                        SwitchHolder findBuddyById = buddiesMapFragment.findBuddyById(markerClick.buddyId);
                        if (findBuddyById != null) {
                            OtoZenMarker$MarkerClass$MARKER_MODE mode = markerClick.mode;
                            if (mode == OtoZenMarker$MarkerClass$MARKER_MODE.INFO_WINDOW_CLICK) {
                                buddiesMapFragment.openBuddyTrip(markerClick.buddyId, CleverTapConstant.BuddyModule.BuddyProfileEnum.MARKER.getMessage());
                                findBuddyById.setInfoVisible(false);
                            } else if (mode == OtoZenMarker$MarkerClass$MARKER_MODE.GROUP_CLICK) {
                                // Fits the camera around every marker in the clicked group;
                                // LatLngBounds.Builder.build throws if no position was added.
                                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                                Iterator it3 = markerClick.markers.iterator();
                                while (it3.hasNext()) {
                                    boundsBuilder.include(((SwitchHolder) it3.next()).currentPosition);
                                }
                                LatLngBounds bounds = boundsBuilder.build();
                                // Posted to mapContainer so its width and height are read when the
                                // post runs; the padding comes from AppUtils.getMarkerSize with
                                // 0.2f.
                                buddiesMapFragment.mapContainer.post(() -> buddiesMapFragment.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.getMarkerSize(0.2f, buddiesMapFragment.mapContainer.getWidth(), buddiesMapFragment.mapContainer.getHeight()))));
                            } else if (mode == OtoZenMarker$MarkerClass$MARKER_MODE.CAR_GROUP_CLICK) {
                                if (markerClick.location != null) {
                                    float zoom = buddiesMapFragment.googleMap.getCameraPosition().zoom;
                                    // Raises the zoom to at least 16 and never lowers it: a camera
                                    // at 12 moves to 16, while one at 18 stays at 18.
                                    if (zoom < 16.0f) {
                                        zoom = 16.0f;
                                    }
                                    LatLng latLng = markerClick.location;
                                    java.util.Objects.requireNonNull(latLng, "location must not be null.");
                                    CameraPosition position = new CameraPosition(latLng, zoom, 0.0f, 0.0f);
                                    buddiesMapFragment.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
                                }
                            } else if (mode == OtoZenMarker$MarkerClass$MARKER_MODE.PIN_CLICK) {
                                // Markers are reset before the camera centers on the pinned
                                // buddy's current position with the same minimum zoom of 16.
                                buddiesMapFragment.resetBuddyMarkers();
                                float zoom2 = buddiesMapFragment.googleMap.getCameraPosition().zoom;
                                if (zoom2 < 16.0f) {
                                    zoom2 = 16.0f;
                                }
                                LatLng latLng2 = findBuddyById.currentPosition;
                                // A buddy with no current position makes this throw
                                // NullPointerException with this message.
                                java.util.Objects.requireNonNull(latLng2, "location must not be null.");
                                CameraPosition position2 = new CameraPosition(latLng2, zoom2, 0.0f, 0.0f);
                                // PinClickCameraCallback receives the buddy and 26 and is called
                                // back when the camera animation finishes or is cancelled.
                                buddiesMapFragment.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position2), new PinClickCameraCallback(findBuddyById, 26));
                            }
                        }
                    }
                }
                // Cleared on every path, including when the fragment or buddy is missing, so no
                // click carries over to the next run.
                clickQueue.markerListeners.clear();
                return;
            case 15:
                VStackView.redisplayChildren((VStackView) this.payload);
                return;
            case 16:
                View view = (View) this.payload;
                // Asks the input method service of the view's context to show the keyboard for
                // this view with the SHOW_IMPLICIT flag.
                androidx.core.content.ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}

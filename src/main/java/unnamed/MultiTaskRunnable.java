package unnamed;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import velretor.com.blellibrary.clever.CleverTapConstant;

// Runnable whose work is chosen by taskType
public final class MultiTaskRunnable implements Runnable {
    public final int taskType;
    public final Object payload;

    // Dortelor initialization task; only the options are kept
    public MultiTaskRunnable(DortelorManager manager, DortelorOptions options, InitCallback callback) {
        this.taskType = 2;
        this.payload = options;
    }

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
                InitializationResult result = Dortelor.getInstance(App.instance).initialize((DortelorOptions) this.payload);
                // The reset only happens when crash detection is on and the preference is true; a
                // missing preference counts as true. After that, the reset runs only for US users,
                // and other countries only log the country code.
                if (TripController.isCrashDetectionEnabled() && PrefsHelper.getBoolean("IS_MOVED_TO_PRODUCTION", true)) {
                    DortelorManager manager = DortelorManager.getInstance();
                    IntLimiter callback = new IntLimiter(6);
                    manager.getClass();
                    if (App.isUsCountry()) {
                        Dortelor.getInstance(App.instance).reset().addOnFailureListener(new ResetFailureListener(0)).addOnSuccessListener(new ResetCallback(callback));
                    } else {
                        AppLogger.log("resetUser Country : " + App.getCountryCode());
                    }
                }
                AppLogger.log("initSDK isSuccessful : " + result.isSuccessful());
                // Success is reported only after any reset has been started. The reset's own
                // result arrives later through its listeners.
                if (result.isSuccessful()) {
                    DortelorManager.onInitSuccess();
                    return;
                }
                JsonParser gson = App.gson;
                AppLogger.log("initSDK getFailureReason : " + gson.h(result.getFailureReason()));
                // The failure reason is always logged. The throwable is logged only when it is
                // present.
                if (result.getThrowable() != null) {
                    AppLogger.log("initSDK getThrowable : " + gson.h(result.getThrowable()));
                    return;
                }
                return;
            case 3:
                AppUtils.showToastOnMain(App.instance, ((Throwable) this.payload).getMessage());
                return;
            case 4:
                ActCheckInBinding actCheckInBinding = (ActCheckInBinding) this.payload;
                // The lock is the queue, so nothing else holding that lock can change it while it
                // is written out. Each element is followed by the separator, including the last
                // one. For example, "a" and "b" with "," are stored as "a,b,".
                synchronized (actCheckInBinding.queue) {
                    SharedPreferences.Editor edit = ((SharedPreferences) actCheckInBinding.prefs).edit();
                    String str = (String) actCheckInBinding.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) actCheckInBinding.queue).iterator();
                    while (it.hasNext()) {
                        sb.append((String) it.next());
                        sb.append((String) actCheckInBinding.separator);
                    }
                    // commit() writes synchronously on the thread running this task.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 5:
                QueueHolder queueHolder = (QueueHolder) this.payload;
                // Clearing the flag first lets a new settle request be queued while this one runs.
                queueHolder.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) queueHolder.owner;
                ScrollTask scrollTask = sideSheetBehavior.i;
                // While the scroller is still moving, this settles again toward the same item.
                // Otherwise state 2 is finished by calling w with the item.
                if (scrollTask != null && scrollTask.continueScrolling()) {
                    queueHolder.settleTo(queueHolder.item);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.w(queueHolder.item);
                    return;
                } else {
                    return;
                }
            case 6:
                Object[] args = (Object[]) this.payload;
                // Only a non-empty first argument is logged. The status event is posted whether or
                // not logging happened.
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper socketHelper = SocketHelper.getInstance();
                    String socketMessage = args[0].toString();
                    socketHelper.getClass();
                    SocketHelper.logSocketApi("ON", "update-status-oto-message", "", socketMessage);
                }
                if (EventBusHelper.hasSubscriberFor(UpdateOtoMessageStatus.class)) {
                    EventBusHelper.post(new UpdateOtoMessageStatus());
                    return;
                }
                return;
            case 7:
                VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) this.payload;
                Surface surface = surfaceHolder.surface;
                if (surface != null) {
                    // Video output is detached from every player before the surface and texture
                    // are released, so no player keeps drawing into a released surface.
                    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) surfaceHolder.listeners;
                    Iterator it2 = copyOnWriteArrayList.iterator();
                    while (it2.hasNext()) {
                        ((SurfaceListener) it2.next()).player.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // The fields are cleared so that a second run releases nothing twice.
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
                return;
            case 8:
                ((UpdatableComponent) this.payload).update();
                return;
            case 9:
                StackView.e((StackView) this.payload);
                return;
            case 10:
                ((uu4) this.payload).o();
                return;
            case 11:
                ((TextInputLayout) this.payload).d.requestLayout();
                return;
            case 12:
                MapTouchFrameLayout clickQueue = (MapTouchFrameLayout) this.payload;
                // Only the first pending click is handled, and then the whole queue is cleared.
                // Later clicks in the same batch are dropped.
                if (!clickQueue.markerListeners.isEmpty()) {
                    BuddiesMapFragment buddiesMapFragment = clickQueue.mapViewContext;
                    if (buddiesMapFragment != null) {
                        MarkerClick markerClick = (MarkerClick) clickQueue.markerListeners.get(0);
                        SwitchHolder findBuddyById = buddiesMapFragment.findBuddyById(markerClick.buddyId);
                        if (findBuddyById != null) {
                            OtoZenMarker$MarkerClass$MARKER_MODE mode = markerClick.mode;
                            if (mode == OtoZenMarker$MarkerClass$MARKER_MODE.INFO_WINDOW_CLICK) {
                                buddiesMapFragment.openBuddyTrip(markerClick.buddyId, CleverTapConstant.BuddyModule.BuddyProfileEnum.MARKER.getMessage());
                                findBuddyById.setHighlighted(false);
                            } else if (mode == OtoZenMarker$MarkerClass$MARKER_MODE.GROUP_CLICK) {
                                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                                Iterator it3 = ((CopyOnWriteArrayList) markerClick.markers).iterator();
                                while (it3.hasNext()) {
                                    boundsBuilder.include(((SwitchHolder) it3.next()).position);
                                }
                                LatLngBounds bounds = boundsBuilder.build();
                                // The bounds move is posted to the map container so it runs after
                                // the view has been laid out.
                                buddiesMapFragment.mapContainer.post(new MapTask(buddiesMapFragment, bounds, 0));
                            } else if (mode == OtoZenMarker$MarkerClass$MARKER_MODE.CAR_GROUP_CLICK) {
                                if (markerClick.location != null) {
                                    float zoom = buddiesMapFragment.googleMap.N().b;
                                    // The camera zooms in to at least level 16 but never zooms
                                    // out. A current zoom of 18 stays at 18.
                                    if (zoom < 16.0f) {
                                        zoom = 16.0f;
                                    }
                                    LatLng latLng = markerClick.location;
                                    java.util.Objects.requireNonNull(latLng, "location must not be null.");
                                    CameraPosition position = new CameraPosition(latLng, zoom, 0.0f, 0.0f);
                                    buddiesMapFragment.googleMap.m(CameraUpdates.newCameraPosition(position));
                                }
                            } else if (mode == OtoZenMarker$MarkerClass$MARKER_MODE.PIN_CLICK) {
                                buddiesMapFragment.resetBuddyMarkers();
                                float zoom2 = buddiesMapFragment.googleMap.N().b;
                                if (zoom2 < 16.0f) {
                                    zoom2 = 16.0f;
                                }
                                LatLng latLng2 = findBuddyById.position;
                                java.util.Objects.requireNonNull(latLng2, "location must not be null.");
                                CameraPosition position2 = new CameraPosition(latLng2, zoom2, 0.0f, 0.0f);
                                buddiesMapFragment.googleMap.o(CameraUpdates.newCameraPosition(position2), new CallbackAdapter3(findBuddyById, 26));
                            }
                        }
                    }
                }
                clickQueue.markerListeners.clear();
                return;
            case 13:
                ActBuddiesListBinding actBuddiesListBinding = (ActBuddiesListBinding) this.payload;
                String userId = null;
                boolean changed = false;
                // The mark is read and cleared under one lock, so each change is written at most
                // once. The write happens outside the lock.
                synchronized (actBuddiesListBinding.userIdRef) {
                    boolean isMarked = ((AtomicMarkableReference) actBuddiesListBinding.userIdRef).isMarked();
                    if (isMarked) {
                        String reference = (String) ((AtomicMarkableReference) actBuddiesListBinding.userIdRef).getReference();
                        ((AtomicMarkableReference) actBuddiesListBinding.userIdRef).set(reference, false);
                        changed = true;
                        userId = reference;
                    }
                }
                if (changed) {
                    ((CacheWriter) actBuddiesListBinding.store).writeUserData((String) actBuddiesListBinding.sessionId, userId);
                    return;
                }
                return;
            case 14:
                PersistedKeysMap persistedKeysMap = (PersistedKeysMap) this.payload;
                ((AtomicReference) persistedKeysMap.pendingWrite).set(null);
                Map keys = null;
                synchronized (persistedKeysMap) {
                    if (((AtomicMarkableReference) persistedKeysMap.keysRef).isMarked()) {
                        KeysMap keysMap = (KeysMap) ((AtomicMarkableReference) persistedKeysMap.keysRef).getReference();
                        synchronized (keysMap) {
                            // The entries are copied under the map's own lock, so the write uses a
                            // snapshot that later edits cannot change.
                            keys = Collections.unmodifiableMap(new HashMap(keysMap.entries));
                        }
                        ((AtomicMarkableReference) persistedKeysMap.keysRef).set((KeysMap) ((AtomicMarkableReference) persistedKeysMap.keysRef).getReference(), false);
                    }
                }
                if (keys != null) {
                    ActBuddiesListBinding actBuddiesListBinding2 = (ActBuddiesListBinding) persistedKeysMap.metadata;
                    ((CacheWriter) actBuddiesListBinding2.store).writeKeyData((String) actBuddiesListBinding2.sessionId, keys, persistedKeysMap.isInternal);
                    return;
                }
                return;
            case 15:
                VStackView.g((VStackView) this.payload);
                return;
            case 16:
                View view = (View) this.payload;
                // Flag 1 is SHOW_IMPLICIT.
                androidx.core.content.ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 17:
                ServiceBindRequest bindRequest = (ServiceBindRequest) this.payload;
                bindRequest.intent.getAction();
                // The request's task always completes with a null result.
                bindRequest.taskSource.trySetResult(null);
                return;
            case 18:
                ServiceWorker serviceWorker = (ServiceWorker) this.payload;
                serviceWorker.getClass();
                ((TaskQueue) serviceWorker.queue).enqueue(new ShareEtaHolder(serviceWorker, 18));
                return;
            case 19:
                DeferredTask.runDeferred((DeferredTask) this.payload);
                return;
            case 20:
                ScheduledJob.runScheduled((ScheduledJob) this.payload);
                return;
            case 21:
                PendingRefresh.runRefresh((PendingRefresh) this.payload);
                return;
            case 22:
                QueuedWork.runQueued((QueuedWork) this.payload);
                return;
            case 23:
                DelayedAction.runDelayed((DelayedAction) this.payload);
                return;
            case 24:
                RetryTask.runRetry((RetryTask) this.payload);
                return;
            case 25:
                WatchdogTask.runWatchdog((WatchdogTask) this.payload);
                return;
            case 26:
                BackgroundJob.runInBackground((BackgroundJob) this.payload);
                return;
            default:
                CleanupJob.runCleanup((CleanupJob) this.payload);
                return;
        }
    }
}

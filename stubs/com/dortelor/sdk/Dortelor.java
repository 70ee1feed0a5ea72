// Stand-in for the driving-detection SDK's entry class Dortelor: keeps the SDK's user, detection and trip state (no sensors, no vendor server).
package com.dortelor.sdk;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dortelor.sdk.crashdetection.api.CrashDetectionApi;
import com.dortelor.sdk.detectionupdates.UserActivityListener;
import com.dortelor.sdk.init.DortelorOptions;
import com.dortelor.sdk.init.InitializationResult;
import com.dortelor.sdk.pendingoperation.PendingOperation;
import com.dortelor.sdk.reset.ResetResult;
import com.dortelor.sdk.trip.StartTripCallback;
import com.dortelor.sdk.trip.StartTripResult;
import com.dortelor.sdk.trip.StopTripCallback;
import com.dortelor.sdk.trip.StopTripResult;
import com.dortelor.sdk.trip.TransportMode;
import com.dortelor.sdk.trip.TripTimeoutListener;
import com.dortelor.sdk.usercreation.UserCreationOptions;
import com.dortelor.sdk.usercreation.UserCreationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DortelorCallback;
import unnamed.DortelorEvent;
import unnamed.SdkInstance;
import unnamed.SdkSettings;
import unnamed.SdkStartCallback;
import unnamed.UserCreationParams;

public final class Dortelor implements SdkInstance {
    private static final String TAG = "Dortelor";
    private static final String PREFS = "dortelor_sdk";
    private static final long TOKEN_LIFETIME_MS = 3600000L;
    private static Dortelor instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final CrashDetectionApi crashDetectionApi = new CrashDetectionApi();
    private final List<DortelorEvent> events = new ArrayList<>();
    private DortelorOptions options;
    private UserActivityListener userActivityListener;
    private TripTimeoutListener tripTimeoutListener;
    private Notification notification;
    private Map<String, String> tripMetadata = Collections.emptyMap();
    private SdkSettings settings;
    private String apiToken;
    private String tripId;
    private OnInitCallback.InitIssue lastInitIssue;

    private Dortelor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized Dortelor getInstance(Context context) {
        if (instance == null) {
            instance = new Dortelor(context);
        }
        return instance;
    }

    // The instance, or null before getInstance (DortelorSupplier).
    public static synchronized Dortelor c() {
        return instance;
    }

    public synchronized InitializationResult initialize(DortelorOptions options) {
        if (options == null) {
            return new InitializationResult(false, "DortelorOptions missing", null);
        }
        this.options = options;
        this.notification = options.notification;
        this.userActivityListener = options.userActivityListener;
        crashDetectionApi.start(options.vehicleCrashListener, options.vehicleCrashDiagnosticListener);
        return new InitializationResult(true, null, null);
    }

    public synchronized boolean isInitialized() {
        return options != null;
    }

    public CrashDetectionApi getCrashDetectionApi() {
        return crashDetectionApi;
    }

    public synchronized SdkStatus getSdkStatus() {
        if (options == null) {
            return SdkStatus.UNINITIALIZED;
        }
        if (prefs.getString("user_id", null) == null) {
            return SdkStatus.INITIALIZED;
        }
        return prefs.getBoolean("detections_enabled", false) ? SdkStatus.DETECTIONS_ENABLED : SdkStatus.USER_CREATED;
    }

    public PendingOperation createUser(UserCreationOptions creationOptions) {
        PendingOperation operation = new PendingOperation();
        executor.execute(() -> {
            if (!isInitialized()) {
                operation.setError(new SdkException("SDK is not initialized"));
                return;
            }
            String authCode = creationOptions.getAuthCode();
            if ((authCode == null || authCode.isEmpty()) && UserCreationParams.create(creationOptions) == null) {
                operation.setError(new SdkException("No auth code or app credentials"));
                return;
            }
            String userId = UUID.randomUUID().toString();
            apiToken = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).putLong("token_expires_at", System.currentTimeMillis() + TOKEN_LIFETIME_MS).commit();
            Map<String, String> userInfo = new HashMap<>();
            userInfo.put("userId", userId);
            operation.setResult(new UserCreationResult(userInfo));
        });
        return operation;
    }

    public PendingOperation enableDetections() {
        PendingOperation operation = new PendingOperation();
        executor.execute(() -> {
            if (prefs.getString("user_id", null) == null) {
                operation.setError(new SdkException("No user: call createUser first"));
                return;
            }
            B(this);
            operation.setResult(getSdkStatus());
        });
        return operation;
    }

    public PendingOperation reset() {
        PendingOperation operation = new PendingOperation();
        executor.execute(() -> {
            String removed = prefs.getString("user_id", null);
            j(this);
            prefs.edit().clear().commit();
            apiToken = null;
            operation.setResult(new ResetResult(removed));
        });
        return operation;
    }

    // Turns detections on (enableDetections body, MultiTaskRunnable kind 0).
    public static void B(Dortelor sdk) {
        sdk.prefs.edit().putBoolean("detections_enabled", true).commit();
    }

    // Turns detections on (SdkActionRunner kind 0).
    public static void b0(Dortelor sdk) {
        B(sdk);
    }

    // Turns detections off (SdkActionRunner kind 1).
    public static void a0(Dortelor sdk) {
        sdk.prefs.edit().putBoolean("detections_enabled", false).commit();
    }

    // Shutdown (ShutdownRunnable): detections off, any trip ended, crash listeners no longer told.
    public static void j(Dortelor sdk) {
        a0(sdk);
        synchronized (sdk) {
            sdk.tripId = null;
        }
        CrashDetectionApi.e(sdk.crashDetectionApi);
    }

    // Initializes with the given options and tells the callback (StartTask kind 1).
    public static void f(Dortelor sdk, DortelorOptions options, long startTime, DortelorCallback callback) {
        InitializationResult result = sdk.initialize(options);
        callback.onResult(result, result.isSuccessful() ? null : new SdkException(result.getFailureReason()));
    }

    private synchronized StartTripResult startTrip(Map metadata, TransportMode transportMode) throws SdkException {
        if (prefs.getString("user_id", null) == null) {
            throw new SdkException("No user: call createUser first");
        }
        if (tripId != null) {
            throw new SdkException("A trip is already in progress");
        }
        tripId = UUID.randomUUID().toString();
        if (metadata != null) {
            O(this, metadata);
        }
        return new StartTripResult(tripId, System.currentTimeMillis());
    }

    private synchronized StopTripResult stopTrip() throws SdkException {
        if (tripId == null) {
            throw new SdkException("No trip in progress");
        }
        StopTripResult result = new StopTripResult(tripId, System.currentTimeMillis());
        tripId = null;
        return result;
    }

    // Starts a trip (StartTripTask kind 0).
    public static void D(Dortelor sdk, StartTripCallback callback, TransportMode transportMode, Map metadata) {
        try {
            callback.onResult(sdk.startTrip(metadata, transportMode), null);
        } catch (SdkException e) {
            callback.onResult(null, e);
        }
    }

    // Starts a trip (StartTripTask kind 1).
    public static void m(Dortelor sdk, DortelorCallback callback, Map metadata, TransportMode transportMode) {
        try {
            callback.onResult(sdk.startTrip(metadata, transportMode), null);
        } catch (SdkException e) {
            callback.onResult(null, e);
        }
    }

    // Stops the trip (DortelorCallbackRunnable kind 0).
    public static void X(Dortelor sdk, StopTripCallback callback) {
        try {
            callback.onResult(sdk.stopTrip(), null);
        } catch (SdkException e) {
            callback.onResult(null, e);
        }
    }

    public static void T(Dortelor sdk, UserActivityListener listener) {
        synchronized (sdk) {
            sdk.userActivityListener = listener;
        }
    }

    // Stores the app's own id for the SDK user.
    public static void r(Dortelor sdk, String externalUserId) {
        sdk.prefs.edit().putString("external_user_id", externalUserId).commit();
    }

    public static void s(Dortelor sdk, TokenResultCallback callback) {
        String token;
        long expiresAt = sdk.prefs.getLong("token_expires_at", 0L);
        synchronized (sdk) {
            token = sdk.apiToken;
        }
        if (token != null && expiresAt > System.currentTimeMillis()) {
            callback.onSuccess(new Token(token, expiresAt));
        } else {
            callback.onFailure();
        }
    }

    public static void w(Dortelor sdk, TripTimeoutListener listener) {
        synchronized (sdk) {
            sdk.tripTimeoutListener = listener;
        }
    }

    public static void H(Dortelor sdk, Notification notification) {
        synchronized (sdk) {
            sdk.notification = notification;
        }
    }

    // Hands over pending detections: with no vendor server here, nothing is handed over.
    public static void A(Dortelor sdk, SubmitDetectionsCallback callback) {
        callback.onSubmitDetections(false);
    }

    // Asks for an upload of pending data (no vendor server here): only the request time is kept.
    public static void o() {
        Dortelor sdk = c();
        if (sdk != null) {
            sdk.prefs.edit().putLong("upload_requested_at", System.currentTimeMillis()).apply();
        }
    }

    @SuppressWarnings("unchecked")
    public static void O(Dortelor sdk, Map metadata) {
        synchronized (sdk) {
            sdk.tripMetadata = new HashMap<String, String>(metadata);
        }
    }

    public static void G(Dortelor sdk, SdkSettings settings, String token) {
        synchronized (sdk) {
            sdk.settings = settings;
            sdk.apiToken = token;
        }
    }

    public static void N(Dortelor sdk, SdkSettings settings, String token) {
        G(sdk, settings, token);
    }

    public static void L(SdkStartCallback callback, SdkStatus sdkStatus) {
        callback.onStarted(sdkStatus);
    }

    public static void S(UserLinker linker, String installationId, UserLinkerCallback callback) {
        if (linker.link(installationId)) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    // Records an initialization issue.
    public static void n(Dortelor sdk, String reason, OnInitCallback.InitIssue issue) {
        synchronized (sdk) {
            sdk.lastInitIssue = issue;
        }
        Log.w(TAG, "Init issue " + issue + ": " + reason);
    }

    // Keeps an SDK event.
    public static void U(Dortelor sdk, Object source, DortelorEvent event) {
        synchronized (sdk) {
            sdk.events.add(event);
        }
    }
}

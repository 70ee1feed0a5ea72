/*
 * Adapter whose single delegate field is read as a different type by each method. When built from
 * a ProcessRecord, it creates a RefreshScheduler with a handler on a new HandlerThread and a
 * RefreshTask for the app's name, then registers a background listener tied to itself. When built
 * from any object, it only stores it: onResponse forwards to a measurement object, accept sends
 * TelemetryData through a telemetry service, and get unwraps a Provider and rejects null. ofStatus
 * wraps a consent value parsed from a one-character code. Each method casts the delegate, so one
 * called on the wrong type fails with ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.firebase_auth_api.zzg;
import com.google.android.gms.measurement.internal.flags.zzjh;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.Map;

public final class TokenRefresher implements ClientCall, Provider, ResponseCallback {
    public final Object delegate;

    public TokenRefresher(ProcessRecord app) {
        // The app is checked as active both before setup and again just before its name is read
        // for the refresh task.
        app.ensureActive();
        RefreshScheduler refresher = new RefreshScheduler();
        Object[] args = new Object[0];
        RefreshScheduler.LOGGER.log("Initializing TokenRefresher", args);
        // The thread has to be started before getLooper, which returns null for a thread that is
        // not running; 10 is passed as the thread priority.
        HandlerThread thread = new HandlerThread("TokenRefresher", 10);
        thread.start();
        Looper looper = thread.getLooper();
        refresher.handler = new zzg(looper);
        app.ensureActive();
        String name = app.name;
        refresher.refreshTask = new RefreshTask(refresher, name);
        this.delegate = refresher;
        // Background monitoring is set up with the application context before a listener wrapping
        // this instance is added.
        BackgroundMonitor.init((Application)app.context.getApplicationContext());
        BackgroundMonitor.INSTANCE.addListener(new RefreshListener(this, 1));
    }

    public TokenRefresher(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Valid only when the delegate is the measurement object. All five arguments are passed on
     * unchanged.
     */
    @Override
    public void onResponse(String tag, int code, IOException error, byte[] body, Map headers) {
        ((com.google.android.gms.measurement.internal.b)this.delegate).H(tag, code, error, body, headers);
    }

    @Override
    public void accept(Object client, Object completion) {
        // The delegate must be TelemetryData. It is written into a parcel obtained from the
        // service and sent as call 1, and the task completes with null only after that send
        // returns.
        try {
            ServiceClient serviceClient = (TelemetryClient)client;
            TaskCompletionSource source = (TaskCompletionSource)completion;
            zaa service = (TelemetryService)serviceClient.getService();
            Parcel parcel = service.zaa();
            zac.zac(parcel, (TelemetryData)this.delegate);
            service.zad(1, parcel);
            source.setResult((Object)null);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown as it is through the generic
            // helper, so callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    public static TokenRefresher ofStatus(String status) {
        zzjh consent;
        // Only a one-character status is parsed through ConsentCodes. A null, empty or longer
        // string gives UNINITIALIZED; for example "ab" has length 2 and maps to UNINITIALIZED.
        if(!TextUtils.isEmpty(status) && status.length() <= 1) {
            consent = ConsentCodes.fromCode(status.charAt(0));
        } else {
            consent = zzjh.UNINITIALIZED;
        }

        TokenRefresher refresher = new TokenRefresher(consent);
        return refresher;
    }

    @Override
    public Object get() {
        Provider provider = (Provider)this.delegate;
        Object value = provider.get();
        ProvidedComponent component = (ProvidedComponent)value;
        // A null from the wrapped provider raises NullPointerException rather than being returned.
        if(component == null) {
            NullPointerException exception = new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            throw exception;
        } else {
            return component;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type only lets callers write throw rethrow(...), since the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

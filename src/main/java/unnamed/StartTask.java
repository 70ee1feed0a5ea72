/*
 * A Runnable that branches on kind. Kind 0 builds a ServiceLauncher from the timestamp, the
 * context and the owner, and launches it with the payload as an Intent. Any other kind calls
 * Dortelor.f with the owner, the context as options, the timestamp, and the payload as a callback.
 * The fields are untyped, so their runtime types must match the kind, or run throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.init.DortelorOptions;

public final class StartTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final long timestamp;
    public final Object payload;

    public StartTask(Object owner, Object context, long timestamp, Object payload, int i) {
        this.kind = i;
        this.owner = owner;
        this.context = context;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public final void run() {
        long existingTime = this.timestamp;
        Object context = this.context;
        Object param = this.owner;
        Object sdk = this.payload;
        switch (this.kind) {
            case 0:
                int i = com.dortelor.sdk.c.f;
                ServiceLauncher.launch(new ServiceLauncher(existingTime, (Context) context, (com.dortelor.sdk.c) param), (Intent) sdk);
                return;

            default:
                DortelorCallback callback = (DortelorCallback) sdk;
                Dortelor.f((Dortelor) param, (DortelorOptions) context, existingTime, callback);
        }
    }
}

/*
 * Captures an SDK instance, a callback, a transport mode and a metadata map so the call can run
 * later through execute. Kind 0 routes to the static D with callback, mode and metadata, and any
 * other kind routes to the static m with callback, metadata and mode. The two constructors take
 * their arguments in those same orders.
 */
package unnamed;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.trip.StartTripCallback;
import com.dortelor.sdk.trip.TransportMode;

import java.util.Map;

/**
 * Defers one Dortelor call. Each constructor fixes kind together with the callback type, so the
 * cast in execute always matches.
 */
public final class StartTripTask implements SdkAction {

    public final Dortelor sdk;
    public final Map metadata;
    /**
     * Typed as Object because it holds either callback type; kind tells execute which cast
     * applies.
     */
    public final Object callback;
    public final TransportMode transportMode;
    public final int kind;

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                Dortelor.D(sdk, (StartTripCallback) callback, transportMode, metadata);
                break;
            default:
                Dortelor.m(sdk, (DortelorCallback) callback, metadata, transportMode);
                break;
        }
    }

    public StartTripTask(Dortelor sdk, StartTripCallback callback, TransportMode transportMode, Map metadata) {
        this.kind = 0;
        this.sdk = sdk;
        this.callback = callback;
        this.transportMode = transportMode;
        this.metadata = metadata;
    }

    public StartTripTask(Dortelor sdk, DortelorCallback callback, Map metadata, TransportMode transportMode) {
        this.kind = 1;
        this.sdk = sdk;
        this.callback = callback;
        this.metadata = metadata;
        this.transportMode = transportMode;
    }
}

/*
 * Runs one of three background jobs, chosen by the kind set in its constructor, and the generic
 * fields hold that job's inputs. Kind 0 sends a push token request, stores whether it succeeded
 * and routes failures by error type. Kind 1 fetches user properties from a measurement service and
 * converts them to a bundle. It delivers a bundle to the receiver in a finally block, empty when
 * the fetch fails. Kind 2 fetches the properties into an AtomicReference while holding its lock,
 * then notifies a waiting thread. It stores an empty list when the service is absent or the call
 * throws a RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.zzp;
import com.helpshift.network.exception.HSRootApiException;
import com.helpshift.network.exception.NetworkException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyTask implements Runnable {
    // 0 syncs a push token, 1 loads user properties into a bundle, 2 loads them into an AtomicReference.
    public final int kind;
    /**
     * Holds the request origin for kind 1, the result holder for kind 2 and the sender for kind 0.
     */
    public final Object first;
    /**
     * A string passed to the service for kinds 1 and 2; the request builder for kind 0.
     */
    public final Object second;
    public final Object third;
    /**
     * For kind 0, true marks a deregister request, whose outcome is never stored; kinds 1 and 2
     * pass it to the service unchanged.
     */
    public final boolean flag;
    public final Object fourth;
    /**
     * The service client for kinds 1 and 2; for kind 0, the binding whose task holder receives
     * auth failures.
     */
    public final Object owner;

    public UserPropertyTask(MeasurementServiceClient owner, String first, String second, zzp third, boolean flag, zzdo fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.owner = owner;
    }

    public UserPropertyTask(MeasurementServiceClient owner, AtomicReference first, String second, String third, zzp fourth, boolean flag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.owner = owner;
    }

    public UserPropertyTask(CheerSheetBinding owner, PersonaSubmitObserver first, PersonPropertyBuilder second, boolean flag, OverlayWrapper third, SyncCallback fourth) {
        this.kind = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The callback is reached through the wrapper's delegate, so third must wrap a
                // SyncCallback.
                SyncCallback syncCallback = (SyncCallback) ((OverlayWrapper) this.third).delegate;
                boolean deregister = this.flag;
                CheerSheetBinding cheerSheetBinding = (CheerSheetBinding) this.owner;
                try {
                    ResultEntry result = ((PersonaSubmitObserver) this.first).send((PersonPropertyBuilder) this.second);
                    // A successful deregister request leaves the stored flag alone.
                    if (!deregister) {
                        int status = result.statusCode;
                        // Status 200 through 299 inclusive counts as synced; anything else stores
                        // false.
                        syncCallback.storage.put(Boolean.valueOf(status >= 200 && status < 300), "push_token_synced");
                    }
                } catch (HSRootApiException e) {
                    // Any API failure on a register request marks the token unsynced before the
                    // error is sorted.
                    if (!deregister) {
                        syncCallback.storage.put(Boolean.FALSE, "push_token_synced");
                        NetworkErrorType errorType = e.a;
                        // The switch map turns the exception's enum ordinal into a case number.
                        // Cases 1 and 2 go to the callback's network error handler, 3 and 4 report
                        // an invalid or missing auth token, and any other case is only logged.
                        int code = NetworkExceptionSwitchMap.$SwitchMap$com$helpshift$network$exception$NetworkException[((NetworkException) errorType).ordinal()];
                        switch (code) {
                            case 1:
                            case 2:
                                ((SyncCallback) this.fourth).handleNetworkError(errorType);
                                break;
                            default: {
                                CrashlyticsTaskHolder crashlyticsTaskHolder = (CrashlyticsTaskHolder) cheerSheetBinding.taskHolder;
                                switch (code) {
                                    case 3:
                                        crashlyticsTaskHolder.reportAuthFailure("invalid user auth token");
                                        break;
                                    case 4:
                                        crashlyticsTaskHolder.reportAuthFailure("missing user auth token");
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            }
                        }
                        AppLogger.log("pshTknManagr", "HSRootApiException in syncing push token", e);
                    } else {
                        // Deregister failures are only logged.
                        AppLogger.log("pshTknManagr", "Network error for deregister push token request", e);
                    }
                }
                return;
            }
            case 1: {
                zzp data = (zzp) this.third;
                String origin = (String) this.first;
                zzdo receiver = (zzdo) this.fourth;
                MeasurementServiceClient client = (MeasurementServiceClient) this.owner;
                // Starts empty, so the receiver gets an empty bundle when the service is missing
                // or the call throws.
                Bundle bundle = new Bundle();
                try {
                    try {
                        MeasurementService service = client.service;
                        if (service != null) {
                            bundle = MeasurementUtils.toBundle(service.getUserProperties(origin, (String) this.second, this.flag, data));
                            // The client is marked active only after a successful fetch.
                            client.markActive();
                        } else {
                            client.getLogger().errors.log("Failed to get user properties; not connected to service", origin, (String) this.second);
                        }
                    } catch (RemoteException e) {
                        client.getLogger().errors.log("Failed to get user properties; remote exception", origin, e);
                    }
                    // Returning inside the try still runs the finally, so delivery happens on
                    // every path out of it.
                    return;
                } finally {
                    client.getUtils().deliverBundle(receiver, bundle);
                }
            }
            default: {
                AtomicReference atomicReference = (AtomicReference) this.first;
                // Holding the reference's monitor lets the notify below wake a thread waiting on
                // the same object.
                synchronized (atomicReference) {
                    try {
                        MeasurementServiceClient client = (MeasurementServiceClient) this.owner;
                        MeasurementService service = client.service;
                        if (service != null) {
                            if (TextUtils.isEmpty(null)) {
                                atomicReference.set(service.getUserProperties((String) this.second, (String) this.third, this.flag, (zzp) this.fourth));
                            } else {
                                atomicReference.set(service.queryUserProperties(null, (String) this.second, (String) this.third, this.flag));
                            }
                            ((MeasurementServiceClient) this.owner).markActive();
                            return;
                        }
                        // Without a connected service, the waiter reads an empty list instead of
                        // no value.
                        client.getLogger().errors.logDetailed("(legacy) Failed to get user properties; not connected to service", null, (String) this.second, (String) this.third);
                        atomicReference.set(Collections.EMPTY_LIST);
                    } catch (RemoteException e) {
                        ((MeasurementServiceClient) this.owner).getLogger().errors.logDetailed("(legacy) Failed to get user properties; remote exception", null, (String) this.second, e);
                        atomicReference.set(Collections.EMPTY_LIST);
                    } finally {
                        // The finally block runs on every exit, including the early return after
                        // success, so the waiting thread is released whether or not data arrived.
                        atomicReference.notify();
                    }
                }
                return;
            }
        }
    }
}

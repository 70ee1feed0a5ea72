/*
 * Delivers the result of binding a Google Play services client. A failed ConnectionResult is
 * forwarded to the client and, when present, to the object returned by GmsClient.zzc. isValid
 * accepts the bound binder only when its interface descriptor equals the client's service
 * descriptor and the client can wrap it in an interface that passes one of two zzn calls.
 */
package unnamed;

import com.google.android.gms.common.internal.GmsClient;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class GmsServiceConnection extends PendingCallback {
    public final GmsClient client2;
    public final IBinder service;

    public GmsServiceConnection(GmsClient client, int statusCode, IBinder service, Bundle bundle) {
        super(client, statusCode, bundle);
        this.client2 = client;
        this.service = service;
    }

    @Override
    public final void onConnectionResult(ConnectionResult result) {
        // When GmsClient.zzc returns non-null, its onConnectionFailed runs before the client's
        // own.
        if (GmsClient.zzc(this.client2) != null) {
            GmsClient.zzc(this.client2).onConnectionFailed(result);
        }
        this.client2.onConnectionFailed(result);
    }

    @Override
    public final boolean isValid() {
        String str;
        try {
            Checks.checkNotNull(this.service);
            str = this.service.getInterfaceDescriptor();
        } catch (RemoteException e) {
            return false;
        }
        // A mismatched or null descriptor rejects the binder; the result of the second
        // getServiceDescriptor call is discarded.
        if (!this.client2.getServiceDescriptor().equals(str)) {
            this.client2.getServiceDescriptor();
            return false;
        }

        IInterface serviceInterface = this.client2.createServiceInterface(this.service);
        // The wrapped interface must be non-null, and zzn must return true with 2,4 or with 3,4.
        // Only then is zzg called with null and, if zzb returns non-null, its onConnected receives
        // the connection hint.
        if (serviceInterface != null && (GmsClient.zzn(this.client2, 2, 4, serviceInterface) || GmsClient.zzn(this.client2, 3, 4, serviceInterface))) {
            GmsClient.zzg(this.client2, null);
            Bundle connectionHint = this.client2.getConnectionHint();
            if (GmsClient.zzb(this.client2) != null) {
                GmsClient.zzb(this.client2).onConnected(connectionHint);
            }
            return true;
        }
        return false;
    }
}

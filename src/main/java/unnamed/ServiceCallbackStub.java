/*
 * Binder receiver for ServiceCallback calls that relays two of them to another service. Each
 * carries a ServiceInterface binder and an optional Bundle, and call 3 also carries a string. The
 * arguments are re-marshalled under the ServiceInterface descriptor and sent synchronously to that
 * service as call 5 or 4, and then a no-exception reply is written.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceCallbackStub extends Binder implements ServiceCallback {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        Bundle bundle;
        String descriptor = ServiceCallback.DESCRIPTOR;
        // Codes 1 to 16777215 must start with the ServiceCallback interface token; a mismatch
        // makes enforceInterface throw before anything else is read.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface(descriptor);
        }
        // This code lies outside the checked range, so it carries no token and is answered with
        // only the descriptor.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        Bundle bundle2 = null;
        if (code != 2) {
            if (code != 3) {
                return super.onTransact(code, parcel, reply, flags);
            }
            ServiceInterface service = ServiceInterfaceStub.asInterface(parcel.readStrongBinder());
            String text = parcel.readString();
            int hasBundle = parcel.readInt();
            // A non-zero int means a Bundle follows; forwarding writes the same scheme, 1 followed
            // by the bundle, or 0 alone.
            if (hasBundle != 0) {
                bundle2 = Bundle.CREATOR.createFromParcel(parcel);
            }
            // The binder must resolve to a RemoteServiceProxy for this cast, and getClass makes a
            // null binder fail here before any parcel is obtained.
            RemoteServiceProxy serviceProxy = (RemoteServiceProxy) service;
            serviceProxy.getClass();
            Parcel data = Parcel.obtain();
            Parcel response = Parcel.obtain();
            try {
                data.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
                data.writeString(text);
                if (bundle2 != null) {
                    data.writeInt(1);
                    bundle2.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Flag 0 makes the call wait for the reply, and readException rethrows an
                // exception written by the remote side; the finally block recycles both parcels
                // either way.
                serviceProxy.remote.transact(5, data, response, 0);
                response.readException();
            } finally {
                response.recycle();
                data.recycle();
            }
        } else {
            ServiceInterface service2 = ServiceInterfaceStub.asInterface(parcel.readStrongBinder());
            int hasBundle2 = parcel.readInt();
            if (hasBundle2 != 0) {
                bundle = Bundle.CREATOR.createFromParcel(parcel);
            } else {
                bundle = null;
            }
            RemoteServiceProxy serviceProxy2 = (RemoteServiceProxy) service2;
            serviceProxy2.getClass();
            Parcel data2 = Parcel.obtain();
            Parcel response2 = Parcel.obtain();
            try {
                data2.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
                if (bundle != null) {
                    data2.writeInt(1);
                    bundle.writeToParcel(data2, 0);
                } else {
                    data2.writeInt(0);
                }
                serviceProxy2.remote.transact(4, data2, response2, 0);
                response2.readException();
            } finally {
                response2.recycle();
                data2.recycle();
            }
        }
        reply.writeNoException();
        return true;
    }
}

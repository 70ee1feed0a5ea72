/*
 * Binder client for RemoteDataService. Each method sends a transaction through zzB, using code 2
 * or 1 and the parcel from zza(), and decodes the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

public final class RemoteServiceProxy extends zza implements RemoteDataService {
    public RemoteServiceProxy(IBinder binder, String descriptorName) {
        super(binder, descriptorName);
    }

    @Override
    public final int getRemoteInt() throws RemoteException {
        // Code 2 replies with one int, and the reply parcel is recycled only after that int has
        // been read.
        Parcel reply = zzB(2, zza());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final ObjectWrapper getRemoteObject() throws RemoteException {
        return ParcelReader.readObjectWrapper(zzB(1, zza()));
    }
}

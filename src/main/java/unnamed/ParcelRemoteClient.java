/*
 * Binder proxy for two remote calls, transaction codes 2 and 3, that share one argument layout.
 * Each call gets a parcel from zza, writes a wrapper, a string, an int and a second wrapper, sends
 * the parcel through zzB, and turns the returned binder into an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class ParcelRemoteClient extends zza {
    public final ObjectWrapper callRemoteOp2(ObjectWrapperUtils wrapper, String name, int value, ObjectWrapperUtils otherWrapper) throws RemoteException {
        Parcel parcel = this.zza();
        // Parcels are read back in write order, so the remote side must read the arguments in this
        // same order, or they would be misread.
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        zzc.zze(parcel, otherWrapper);
        return WrapperBinders.asInterface(this.zzB(2, parcel));
    }

    public final ObjectWrapper callRemoteOp3(ObjectWrapperUtils wrapper, String name, int value, ObjectWrapperUtils otherWrapper) throws RemoteException {
        Parcel parcel = this.zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        zzc.zze(parcel, otherWrapper);
        return WrapperBinders.asInterface(this.zzB(3, parcel));
    }

    public ParcelRemoteClient(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

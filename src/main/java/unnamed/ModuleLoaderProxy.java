/*
 * Binder proxy with three calls that each build a Parcel from zza(), write the wrapper, name and
 * int in that order, and pass it to zzB. Transaction codes are 2, 8 and 4, and the variant with
 * options writes a second wrapper last. Each reply is read by WrapperReader.fromParcel. The remote
 * side reads arguments in write order, so the order must not change.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class ModuleLoaderProxy extends zza {
    public ModuleLoaderProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    public final wi2 newInstance(IObjectWrapperUtils wrapper, String name, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(i);
        return WrapperReader.fromParcel(zzB(2, parcel));
    }

    public final wi2 newInstanceWithOptions(IObjectWrapperUtils wrapper, String name, int i, IObjectWrapperUtils options) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(i);
        zzc.zze(parcel, options);
        return WrapperReader.fromParcel(zzB(8, parcel));
    }

    public final wi2 newInstanceWithLoader(IObjectWrapperUtils wrapper, String name, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(i);
        return WrapperReader.fromParcel(zzB(4, parcel));
    }

}

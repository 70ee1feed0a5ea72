/*
 * A client-side Binder proxy for the remote measurement service. Each method takes a fresh request
 * Parcel from the inherited a_(), writes its arguments in a fixed order, and sends it with a
 * numeric transaction code. Methods with no result send through zzb. Methods that return something
 * send through zza, decode the reply Parcel, recycle it, and return the decoded value. The code
 * and the write order of each call must match what the service side reads, or the arguments will
 * be misread.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzok;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbu implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The base class receives this interface descriptor string, which names the remote
        // interface.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    public final void flushData(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        // The transaction code and the order of writes for each call are fixed by the remote side,
        // and every method below depends on that match.
        zzb(26, data);
    }

    public final List getConditionalUserProperties(String str, String str2, zzp appInfo) throws RemoteException {
        Parcel data = a_();
        data.writeString(str);
        data.writeString(str2);
        zzbw.zza(data, appInfo);
        Parcel reply = zza(16, data);
        // The reply is decoded into a typed list with zzaf.CREATOR before it is recycled, so the
        // returned list is all that survives.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzaf.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final List getConditionalUserPropertiesByOrigin(String str, String str2, String str3) throws RemoteException {
        Parcel data = a_();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = zza(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzaf.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final List getEventsWithBundle(Bundle bundle, zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        // For this call appInfo is written before the bundle, while setDefaults writes the bundle
        // first; the order belongs to each transaction.
        zzbw.zza(data, bundle);
        Parcel reply = zza(24, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zznk.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final zzak getSessionId(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        Parcel reply = zza(21, data);
        // This reply holds a single parcelable, which the zzbw helper reads through zzak.CREATOR
        // instead of as a list.
        zzak result = zzbw.zza(reply, zzak.CREATOR);
        reply.recycle();
        return result;
    }

    public final List getUserProperties(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel data = a_();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        // The boolean goes through the zzbw helper and not through a raw Parcel call.
        zzbw.zza(data, z);
        Parcel reply = zza(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzok.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final void initialize(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(25, data);
    }

    public final void logEvent(zzbh event, zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, event);
        zzbw.zza(data, appInfo);
        zzb(1, data);
    }

    public final void logSessionEvent(long j, String str, String str2, String str3) throws RemoteException {
        Parcel data = a_();
        // This call writes only a raw long and three strings, with no appInfo.
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        zzb(10, data);
    }

    public final List getUserPropertiesByName(String str, String str2, boolean z, zzp appInfo) throws RemoteException {
        Parcel data = a_();
        data.writeString(str);
        data.writeString(str2);
        zzbw.zza(data, z);
        zzbw.zza(data, appInfo);
        Parcel reply = zza(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzok.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final void setConditionalUserProperty(zzaf conditionalProperty, zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, conditionalProperty);
        zzbw.zza(data, appInfo);
        zzb(12, data);
    }

    public final void disconnectAll(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(4, data);
    }

    public final void onActivityStarted(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(18, data);
    }

    public final void onActivityStopped(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(20, data);
    }

    public final void resetData(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(6, data);
    }

    public final void setConsent(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(27, data);
    }

    public final void setDefaults(Bundle bundle, zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, bundle);
        // The bundle comes before appInfo here, the reverse of getEventsWithBundle.
        zzbw.zza(data, appInfo);
        zzb(19, data);
    }

    public final void setUserProperty(zzok userProperty, zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, userProperty);
        zzbw.zza(data, appInfo);
        zzb(2, data);
    }

    public final byte[] getEventBytes(zzbh event, String str) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, event);
        data.writeString(str);
        Parcel reply = zza(9, data);
        // The reply is read as a raw byte array.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    public final String getAppInstanceId(zzp appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        Parcel reply = zza(11, data);
        // The reply is read as a single string, which may be null if the service wrote none.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}

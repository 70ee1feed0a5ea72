package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbu implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    public final void flushData(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(26, data);
    }

    public final List getConditionalUserProperties(String str, String str2, zzo appInfo) throws RemoteException {
        Parcel data = a_();
        data.writeString(str);
        data.writeString(str2);
        zzbw.zza(data, appInfo);
        Parcel reply = zza(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final List getConditionalUserPropertiesByOrigin(String str, String str2, String str3) throws RemoteException {
        Parcel data = a_();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = zza(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final List getEventsWithBundle(Bundle bundle, zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzbw.zza(data, bundle);
        Parcel reply = zza(24, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final zzaj getSessionId(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        Parcel reply = zza(21, data);
        zzaj result = zzbw.zza(reply, zzaj.CREATOR);
        reply.recycle();
        return result;
    }

    public final List getUserProperties(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel data = a_();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        zzbw.zza(data, z);
        Parcel reply = zza(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzon.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final void initialize(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(25, data);
    }

    public final void logEvent(zzbf event, zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, event);
        zzbw.zza(data, appInfo);
        zzb(1, data);
    }

    public final void logSessionEvent(long j, String str, String str2, String str3) throws RemoteException {
        Parcel data = a_();
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        zzb(10, data);
    }

    public final List getUserPropertiesByName(String str, String str2, boolean z, zzo appInfo) throws RemoteException {
        Parcel data = a_();
        data.writeString(str);
        data.writeString(str2);
        zzbw.zza(data, z);
        zzbw.zza(data, appInfo);
        Parcel reply = zza(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzon.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final void setConditionalUserProperty(zzae conditionalProperty, zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, conditionalProperty);
        zzbw.zza(data, appInfo);
        zzb(12, data);
    }

    public final void disconnectAll(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(4, data);
    }

    public final void onActivityStarted(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(18, data);
    }

    public final void onActivityStopped(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(20, data);
    }

    public final void resetData(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(6, data);
    }

    public final void setConsent(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        zzb(27, data);
    }

    public final void setDefaults(Bundle bundle, zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, bundle);
        zzbw.zza(data, appInfo);
        zzb(19, data);
    }

    public final void setUserProperty(zzon userProperty, zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, userProperty);
        zzbw.zza(data, appInfo);
        zzb(2, data);
    }

    public final byte[] getEventBytes(zzbf event, String str) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, event);
        data.writeString(str);
        Parcel reply = zza(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    public final String getAppInstanceId(zzo appInfo) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, appInfo);
        Parcel reply = zza(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}

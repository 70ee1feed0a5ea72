/*
 * Passes a binder and its interface descriptor unchanged to the zza base constructor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MapsBinderProxy extends zza {
    public MapsBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

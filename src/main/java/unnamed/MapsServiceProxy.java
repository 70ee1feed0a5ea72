/*
 * Thin binder proxy that passes the IBinder and its interface descriptor to the zza superclass.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MapsServiceProxy extends zza {

  public MapsServiceProxy(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }
}

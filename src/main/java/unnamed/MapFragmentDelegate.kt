/*
 * Keeps a SupportMapFragment and its MapFragmentDelegateProxy and forwards map requests to that
 * proxy. getMapAsync wraps the caller's callback in a MapReadyCallbackStub, writes it into a
 * parcel and sends the parcel as call 12.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Maps fragment delegate (library internal: asks the map delegate for the map), moved out of
 * MetadataSource (kind 23).
 */
class MapFragmentDelegate {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor(fragment: SupportMapFragment, delegate: MapFragmentDelegateProxy) {
        kind = 23
        inherit = delegate
        // A null fragment fails here, after inherit has been set but before defaults is assigned.
        Preconditions.checkNotNull(fragment)
        defaults = fragment
    }

    fun getMapAsync(callback: MapReadyCallback) {
        try {
            val delegate: zza = inherit as MapFragmentDelegateProxy
            val stub = MapReadyCallbackStub(callback)
            val parcel = delegate.zza()
            zzc.zzg(parcel, stub)
            delegate.zzc(12, parcel)
            return
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}

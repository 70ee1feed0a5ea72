/*
 * Maps a geographic LatLng to a screen Point through the projection delegate held in target.
 * toScreenLocation writes the LatLng into a parcel taken from the delegate, passes it with 2 to
 * zzJ, and reads a strong binder from the reply. It wraps that binder and unwraps it into the
 * Point. A RemoteException is rethrown as the unchecked RuntimeRemoteException.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.InsightsDetailFragment
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import retrofit2.HttpException
import java.util.LinkedHashSet

// Google Maps Projection.toScreenLocation over the binder delegate: moved verbatim from CompositeCallback (a library kind; the library's own copy does this work at run time).
class GmsProjectionDelegate {

    /**
     * The delegate is cast to ProjectionDelegate on every call rather than stored typed.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * A null latLng fails in checkNotNull before any parcel is taken.
     */
    fun toScreenLocation(latLng: LatLng): Point {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(latLng)
        try {
            val delegate = target as ProjectionDelegate
            val parcel = delegate.zza()
            // The LatLng has to be in the parcel before it is sent.
            zzc.zze(parcel, latLng)
            val reply = delegate.zzJ(2, parcel)
            val wrapped = ObjectWrappers.asInterface(reply.readStrongBinder())
            // The reply parcel is recycled only after the binder has been read from it.
            reply.recycle()
            return ObjectWrappers.unwrap(wrapped) as Point
        } catch (e: RemoteException) {
            // RuntimeRemoteException is unchecked, so callers need no try/catch for a remote
            // failure.
            throw RuntimeRemoteException(e)
        }
    }

}

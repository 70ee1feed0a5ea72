/*
 * Looks up the enter-transition callback of one of two fragments, each read from the c field of an
 * object given to the constructor; flag picks which one.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.RemoteException
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.b0
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

// Shared-element callback step of a fragment transition (androidx.fragment internals), moved out of
// TripActionTask (its taskType 1, which nothing constructs).
class FragmentTransitionCallbackTask(
    @JvmField val inFragment: Any?,
    @JvmField val out: Any?,
    @JvmField val extra: Any?,
    @JvmField val flag: Boolean
) : Runnable {
    override fun run() {
        // All casts run first, so a null or wrongly typed extra, inFragment or out throws before
        // any fragment is read.
        val messageData = extra as MessageData
        val inmessage = inFragment as b0
        val outmessage = out as b0
        val transitionImpl = TransitionHelper.impl
        val enteringFragment: Fragment = inmessage.c
        val exitingFragment: Fragment = outmessage.c
        // true takes the fragment from out, false the one from inFragment.
        if (flag) {
            exitingFragment.getEnterTransitionCallback()
        } else {
            enteringFragment.getEnterTransitionCallback()
        }
    }
}

/*
 * Returns PooledKey objects to a pool: release clears both parts, then offers the key to the
 * ArrayDeque held in target, so whoever takes it next gets an empty key. target must be an
 * ArrayDeque of PooledKey, and any other value, including null, fails the cast. release is
 * synchronized on the pool instance, so concurrent releases do not touch the deque at the same
 * time.
 */
package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import android.app.Activity
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActCancelSubscription
import com.bellezo.app.activities.restore.ActRestore
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResponse
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.formatOrdinalDate
import velretor.com.blellibrary.clever.CleverTapConstant
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import okhttp3.ResponseBody

/**
 * A pool of two-part keys (release puts a cleared key back), moved out of CallbackAdapter: nothing
 * in this build constructs it.
 */
class PooledKeyPool(@JvmField val target: Any?) {

    @Synchronized
    fun release(key: PooledKey) {
        // Clearing both parts before the key is queued means a pooled key holds no reference to
        // its former values.
        key.primary = null
        // The deque is unbounded, so offer always accepts. A key released twice is queued twice
        // and could be handed out to two users.
        key.secondary = null
        (target as ArrayDeque<PooledKey>).offer(key)
    }
}

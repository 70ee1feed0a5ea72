/*
 * Releases per-key locks tracked by a map from safe key to HeldLock, where each entry counts the
 * threads interested in that key. The map and a small pool of reusable HeldLock objects are set up
 * only for kind 19, and release casts primary and secondary to those types. Release lowers a key's
 * count under the monitor of this object. When the count reaches zero it removes the entry and
 * offers the lock object to the pool. The key's lock is unlocked only after that monitor has been
 * left.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.NotFoundException
import com.google.zxing.ReaderException
import com.google.zxing.ResultMetadataType
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.eventbus.messages.NewLocationAdded
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RefreshBuddy
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.SendSafetyNotificationResponse
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.registerforpush.RegisterForPushResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.framework.updateprofileresponse.UpdateProfileResponse
import com.bellezo.app.helper.Constant
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URI
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects
import kotlin.math.abs
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker
import unnamed.CleverTapTracker as AnalyticsTracker
import unnamed.AppUtils
import unnamed.AppUtils as Utils

/**
 * Glide per-key disk cache write locks (library internal), kind 19. Moved out of CrashlyticsTaskHolder.
 */
class DiskCacheWriteLocker {
    /**
     * Chooses the setup in the one-argument constructor: 19 is the only value that creates the map
     * and the pool.
     */
    @JvmField
    var kind: Int = 0
    /**
     * For kind 19, a HashMap from safe key to HeldLock, read and changed by release only inside
     * synchronized(this).
     */
    @JvmField
    var primary: Any? = null
    /**
     * For kind 19, a LockPool whose pool deque keeps released HeldLock objects for reuse.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores the values as given, with no setup; release later casts primary to a HashMap and
     * secondary to a LockPool.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Delegates with both fields null, then fills them only for kind 19; any other kind leaves
     * them null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            19 -> {
                primary = HashMap<Any, Any>()
                secondary = LockPool()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun release(safeKey: String?) {
        // Declared outside the synchronized block so the lock can still be unlocked after the
        // monitor is released.
        var ibCache: HeldLock? = null

        synchronized(this) {
            val value = (primary as HashMap<String?, Any?>)[safeKey]
            Arguments.checkNotNull(value, "Argument must not be null")
            ibCache = value as HeldLock

            // A count below 1 means no thread is registered for this key, so the method throws
            // instead of letting the count go negative.
            val count = ibCache!!.interestedThreads
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, "
                            + "safeKey: " + safeKey + ", interestedThreads: "
                            + ibCache!!.interestedThreads
                )
            }
            // Example: with 2 interested threads, the first release leaves 1 and keeps the entry;
            // the second release leaves 0 and removes it.
            ibCache!!.interestedThreads = count - 1
            if (ibCache!!.interestedThreads == 0) {
                val removed: HeldLock =
                    (primary as HashMap<String?, Any?>).remove(safeKey) as HeldLock

                // The entry removed from the map must be the same HeldLock that was read and
                // decremented above; a different one throws.
                if (!removed.equals(ibCache)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + ibCache
                                + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                // Keep a few released locks for reuse
                val lockPool = secondary as LockPool
                // Takes the deque's own monitor, nested inside the monitor of this object, while
                // it checks the pool size and adds to the pool.
                synchronized(lockPool.pool as ArrayDeque<HeldLock>) {
                    // Caps the pool at 10: when 10 locks are already pooled, the removed lock is
                    // not kept.
                    if ((lockPool.pool as ArrayDeque<HeldLock>).size < 10) {
                        (lockPool.pool as ArrayDeque<HeldLock>).offer(removed)
                    }
                }
            }
        }
        // Runs after synchronized(this) has ended, so the map's monitor is not held while
        // unlocking; if any check above threw, this line is never reached.
        ibCache!!.lock.unlock()
    }
}

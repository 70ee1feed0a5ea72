/*
 * Decides the next step after a permission is granted. For a location permission (foreground, OS
 * 10 or background), it asks the screen held in secondary to request the first permission still
 * listed in App's pending permissions. Once that list is empty, or for any other permission in
 * primary, it tells the screen to continue its flow. primary must hold a non-null
 * Constant.PermissionEnum and secondary a PermissionScreen, because both are cast on each grant.
 * Both are public vars, so the values used are the ones they hold when the grant arrives, not the
 * ones given at construction.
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

/** CrashlyticsTaskHolder as a permission callback (PermissionListener; nothing of the app passes it as one). */
class PendingPermissionCallback(@JvmField var secondary: Any?, @JvmField var primary: Any?) : PermissionListener {
    /**
     * Example: with primary LOCATION_BACKGROUND and pending permissions [A, B], only A is
     * requested; with none pending, the flow continues. With a non-location primary, the flow
     * continues even while permissions are pending. Each grant call issues at most one request,
     * always the first in the list.
     */
    override fun onPermissionsGranted() {
        // For the three location permissions, the first pending permission is requested next.
        // continueFlow runs when none remain, and for every other permission.
        if (primary as Constant.PermissionEnum == Constant.PermissionEnum.LOCATION || primary as Constant.PermissionEnum == Constant.PermissionEnum.LOCATION_OS_10 || primary as Constant.PermissionEnum == Constant.PermissionEnum.LOCATION_BACKGROUND) {
            // The list is only tested for emptiness here. The permission to request comes from a
            // second getPendingPermissions call and is cast to PermissionEnum, so each entry must
            // be one.
            val list = App.getPendingPermissions()
            // An empty list sends the location case down the same continueFlow path as every other
            // permission.
            if (!list.isEmpty()) {
                (secondary as PermissionScreen).requestPermission(
                    App.getPendingPermissions().get(0) as Constant.PermissionEnum
                )
            } else {
                (secondary as PermissionScreen).continueFlow()
            }
        } else {
            (secondary as PermissionScreen).continueFlow()
        }
    }
}

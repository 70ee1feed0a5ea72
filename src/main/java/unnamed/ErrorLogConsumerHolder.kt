/*
 * Bundles an ErrorLogConsumer with a boolean flag under the fixed type code 16. The class does no
 * work of its own: its one constructor fills the three public fields, and callers read them back,
 * casting target to the type they expect.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder
import android.content.Context
import android.graphics.Point
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import com.google.android.datatransport.Priority
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.maps.model.CameraPosition
import com.helpshift.log.ILogger
import com.journeyapps.barcodescanner.CaptureActivity
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.eventbus.messages.ContinueSpotLightForMe
import com.bellezo.app.eventbus.messages.NoonLightStatus
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.service.BackUpService
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.room.Room
import androidx.room.RoomDatabase
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture
import com.helpshift.network.exception.HSRootApiException
import com.helpshift.network.exception.NetworkException
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.labellocation.ActSearchLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActCancelAceableSubscription
import com.bellezo.app.activities.membership.ActCancelSubscription
import com.bellezo.app.activities.membership.ActCancelWebSubscription
import com.bellezo.app.activities.membership.ActSubscription
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.adapters.ClickType
import com.bellezo.app.backuprestoredao.BackUpDatabase
import com.bellezo.app.backuprestoredao.BackUpDatabase_Impl
import com.bellezo.app.backuprestoredao.BackupLocationReminderData
import com.bellezo.app.eventbus.messages.CancelSubscriptionsEvent
import com.bellezo.app.eventbus.messages.OtherScreenOpenType
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.backup.BackUpRestoreResponse
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteResponse
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.osrmsnap.OSRMSnapAPIRoutes
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData
import com.bellezo.app.helper.chart.FamilyWDSChart
import com.bellezo.app.helper.getcontactlist.ContactListFetcher
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.Serializable
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import velretor.com.blellibrary.ble.model.DriveScoreParameter
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipActionEnum
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCardEvents

// a library holder built on an ErrorLogConsumer with a flag (type 16): moved verbatim from CallbackHolder (a library kind; the library's own copy does this work at run time).
class ErrorLogConsumerHolder {
    /**
     * Starts at 0 in the declaration, but the only constructor overwrites it with 16. Every
     * instance therefore begins with 16, though the field is a var and any caller may change it
     * later.
     */
    @JvmField
    var type: Int = 0

    /**
     * Declared as Any?, so readers must cast it back to ErrorLogConsumer before use. Right after
     * construction it holds a non-null consumer, but as a var it can later be replaced or set to
     * null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kept exactly as passed in. Nothing in this class reads it, so its meaning depends on whoever
     * picks the holder up.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * This sets type 16 through the (target, type) constructor before the flag is set.
     */
    constructor(errorLogConsumer: ErrorLogConsumer, flag: Boolean)  {
        // The code is fixed and does not depend on either argument, so a caller cannot build a
        // holder of another type through this constructor.
        this.type = 16
        // The parameter has a non-null Kotlin type, so a Java caller passing null gets a
        // NullPointerException before any field is assigned.
        this.target = errorLogConsumer
        // None of the three assignments reads another field, so their order does not change the
        // resulting state.
        this.flag = flag
    }

}

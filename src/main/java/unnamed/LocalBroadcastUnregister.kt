/*
 * Unregisters the receiver held in the shared instance's target from a broadcast registry that
 * keeps two maps: one from each receiver to its records, one from each action to the records
 * listening for it. The shared instance must be set before unsubscribeAll runs. The receiver's
 * record list is removed first, and each record's filter then names the actions whose lists are
 * searched for entries of that same receiver. Both maps are edited while holding the receivers
 * map's lock. Afterwards target is null, so a second call finds nothing to unregister.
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

// LocalBroadcastManager.unregisterReceiver (drops every registration of the receiver): moved verbatim from CallbackHolder (a library kind; the library's own copy does this work at run time).
class LocalBroadcastUnregister {
    @JvmField
    var type: Int = 0

    @JvmField
    var target: Any? = null

    /**
     * Only cleared here by unsubscribeAll, at the start of every call.
     */
    @JvmField
    var flag: Boolean = false

    companion object {
        @JvmField
        var instance: LocalBroadcastUnregister? = null

        @JvmStatic
        fun unsubscribeAll(context: Context) {
            // Throws NullPointerException when no instance has been set.
            val holder = instance!!
            holder.flag = false
            // target must be null or an ActionKey; null skips all the unregistering and goes
            // straight to clearing target.
            if (holder.target as ActionKey? != null) {
                val broadcastManager = ActCheckInBinding.getInstance(context)
                val actionKey = instance!!.target as ActionKey
                val receivers = broadcastManager.receivers as HashMap<Any?, Any?>
                // The action lists are changed inside this same lock too, although they live in a
                // separate map.
                synchronized(receivers) {
                    // Null when the receiver was never registered or was already removed; nothing
                    // else changes then.
                    val list = receivers.remove(actionKey) as ArrayList<Any?>?
                    if (list != null) {
                        for (i in list.size - 1 downTo 0) {
                            val record = list[i] as ReceiverRecord
                            // Marks the record as no longer registered; matching records in the
                            // action lists are marked too.
                            record.dead = true
                            // Each action the record's filter listens for has its own list in the
                            // actions map, so each of those lists is searched.
                            for (i1 in 0 until record.filter.countActions()) {
                                val action = record.filter.getAction(i1)
                                val actions = broadcastManager.actions as HashMap<Any?, Any?>
                                val list2 = actions[action] as ArrayList<Any?>?
                                if (list2 != null) {
                                    // Walks backward so removeAt does not shift entries still to
                                    // be checked: for [A, B, A] with A the receiver, index 2
                                    // removes A giving [A, B], index 1 keeps B, index 0 removes A,
                                    // leaving [B].
                                    for (i2 in list2.size - 1 downTo 0) {
                                        val record2 = list2[i2] as ReceiverRecord
                                        // Compares by identity, so only records of this very
                                        // receiver object are removed, even if another receiver is
                                        // equal to it.
                                        if (record2.receiver === actionKey) {
                                            record2.dead = true
                                            list2.removeAt(i2)
                                        }
                                    }
                                    // An action with no receivers left loses its key, so the map
                                    // keeps no empty lists.
                                    if (list2.size <= 0) {
                                        actions.remove(action)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Cleared even when nothing was registered, so target never keeps pointing at an
            // unregistered receiver.
            instance!!.target = null
        }
    }

}

/*
 * Runs one of two jobs, chosen by kind, with target and argument cast to what that job needs. Kind
 * 15 takes an ActDashboard and a trip response, clicks the trip layout, and sends the response
 * through TripResponseCallable on the io scheduler to a DashboardConsumer on the main thread. Kind
 * 27 takes the App and a map, starts analytics with them and then sets up Ods. Each of those two
 * steps catches its own exceptions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.adapters.ClickType
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.eventbus.messages.OtherScreenOpenType
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RefreshBuddySafetyPermissionStatus
import com.bellezo.app.eventbus.messages.UserNotInATripCloseScreen
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.PolyLineClass
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import nl.dionsegijn.konfetti.xml.KonfettiView
import ods.Ods
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Kinds 15 and 27 of DispatchRunnable4, moved out: nothing in this build constructs them.
 */
class OrphanDispatchRunnable(
   @JvmField val kind: Int,
   @JvmField val target: Any?,
   @JvmField val argument: Any?
) : Runnable {

   /**
    * Needed for the cast of argument to HashMap<String, Any?> in kind 27, which the runtime cannot
    * check beyond HashMap itself.
    */
   @Suppress("UNCHECKED_CAST")
   override fun run() {
      // There is no else branch: a kind other than 15 or 27 returns without doing anything and
      // throws nothing.
      when (kind) {
         15 -> {
            // target must be an ActDashboard here, or the cast throws before anything runs.
            val dashboard = target as ActDashboard
            // Switches to the drive tab first. The trip response is then processed off the main
            // thread and observed back on it.
            dashboard.myTripLayout.performClick()
            // argument may be null and is passed on as given, with 0 as the second constructor
            // value.
            val callable = TripResponseCallable(argument as MyTripOtozenResponse?, 0)
            io.reactivex.Single.fromCallable(callable)
               .subscribeOn(BackgroundSchedulers.io)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(DashboardConsumer(dashboard, 6))
         }
         27 -> {
            // The map and the App may both be null here; the nullable casts pass null on instead
            // of throwing.
            val map = argument as HashMap<String, Any?>?
            val app = target as App?
            try {
               // Analytics comes first. Its failure is printed and caught, so Ods below is still
               // set up.
               AnalyticsInitializer.initialize(app, map)
            } catch (e: Exception) {
               e.printStackTrace()
            }
            // The files directory comes from App.instance, not from target, so this step does not
            // depend on the App passed in.
            try {
               // Initialised with the app files directory and a 3000 value.
               Ods.initalise(App.instance.filesDir.toString(), 3000L)
            } catch (e: Exception) {
               e.printStackTrace()
            }
         }
      }
   }
}

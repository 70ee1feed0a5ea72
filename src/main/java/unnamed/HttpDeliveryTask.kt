/*
 * Forwards an HTTP outcome to the static helpers on HttpCallTask. Kind 2 passes an HttpResponse to
 * deliverResponse, and kind 3 passes an IOException to deliverFailure. target and argument are
 * stored untyped and cast only when run executes. The kind given at construction must therefore
 * match what was stored; a mismatch throws ClassCastException at run time, not when the task is
 * built.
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

/**
 * HTTP call response and failure delivery (library internal), moved out of DispatchRunnable4
 * kinds 2 and 3.
 */
class HttpDeliveryTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

   /**
    * Each call to run makes exactly one delivery, chosen by kind, so running the same task twice
    * delivers the result twice.
    */
   override fun run() {
      // Any kind other than 2 or 3 matches no branch, and run returns without delivering anything.
      when (kind) {
         // For example, HttpDeliveryTask(2, call, response).run() ends in
         // HttpCallTask.deliverResponse(call, response). A null target or argument fails the
         // non-null cast with a NullPointerException before delivery.
         2 -> HttpCallTask.deliverResponse(target as HttpCallTask, argument as HttpResponse)
         // The failure path accepts only an IOException. Any other Throwable stored in argument,
         // such as a RuntimeException, throws ClassCastException here instead of being delivered.
         3 -> HttpCallTask.deliverFailure(target as HttpCallTask, argument as IOException)
      }
   }
}

/*
 * Runs one of many small deferred actions, chosen by an integer kind. run() casts target and
 * argument to the types that kind expects and calls into them, so every caller must pair a kind
 * with matching objects or a ClassCastException is thrown. The actions forward task results to
 * listeners, hand maps to screens, place confetti relative to a frame, fit a map camera to bounds,
 * replace drawn paths, close screens when a buddy event matches, and route dashboard navigation
 * from event objects. Several cases only set up later work: they post runnables to the main looper
 * or start Rx chains that deliver on the main thread.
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
 * Runs one of several small deferred actions; [kind] selects the action,
 * [target] and [argument] are its two inputs.
 */
class DispatchRunnable4(
   @JvmField val kind: Int,
   @JvmField val target: Any?,
   @JvmField val argument: Any?
) : Runnable {

   /**
    * Generic Task and OnCompleteListener casts can't be checked at runtime, so the warning is
    * suppressed. A wrong pairing shows up as a ClassCastException when the object is first used.
    */
   @Suppress("UNCHECKED_CAST")
   override fun run() {
      // Only the path-removal loop of kind 10 advances index. Every other case, including the
      // check in kind 13, sees it at zero.
      var index = 0
      // Kinds 2, 3, 4 and 15 have no case of their own, so they run the else branch, like any
      // other unlisted value.
      when (kind) {
         // The non-null assertion requires the task to have failed before this runs; a task with
         // no exception throws NullPointerException here.
         0 -> (argument as OnFailureListener).onFailure((target as com.google.android.gms.tasks.Task<*>).exception!!)
         1 -> {
            // The finished task itself goes to the listener, which reads the result or error from
            // it.
            val task = target as com.google.android.gms.tasks.Task<Any?>
            (argument as OnCompleteListener<Any?>).onComplete(task)
         }
         5 -> {
            // The screen serves as the map-ready callback, so the fragment delivers its map to it
            // once the map is available.
            val map = target as ActAddLabelLocationMap
            (argument as SupportMapFragment).getMapAsync(map)
         }
         6 -> {
            // Same map hand-off as kind 5, for the label-location screen.
            val location = target as ActAddLocation
            (argument as SupportMapFragment).getMapAsync(location)
         }
         7 -> {
            val location = target as ActAddLocation
            val intent = argument as Intent
            // A missing or null data extra skips the whole case, so nothing is saved.
            val serializableExtra = intent.getSerializableExtra("data") as LocationClassResponse?
            if (serializableExtra != null) {
               // hasExtra together with a false default sends both an absent flag and an explicit
               // false to onLocationSaved.
               if (intent.hasExtra("isForFixedLocation") && intent.getBooleanExtra("isForFixedLocation", false)) {
                  location.saveLocation(serializableExtra)
               } else {
                  location.onLocationSaved(serializableExtra)
               }
            }
         }
         8 -> {
            // The confetti origin is the frame's window position as fractions of the screen. For
            // example, a frame at (270, 960) on a 1080 by 1920 screen gives relativeX 0.25 and a y
            // fraction of 0.5.
            val position = IntArray(2)
            val score = target as ActBuddyDriveScore
            score.driverScoreFrame!!.getLocationInWindow(position)
            val x = position[0].toFloat()
            val y = position[1].toFloat()
            // Width comes from the system display metrics, but height comes from AppUtils, so the
            // two fractions use different sources.
            val screenHeight = AppUtils.getScreenHeight().toFloat()
            val relativeX = x / Resources.getSystem().displayMetrics.widthPixels
            // Posting to the main looper runs the emitter on the UI thread after this action
            // returns. Mode 0 sets it apart from kind 21, which passes 1.
            Handler(Looper.getMainLooper()).post(ConfettiEmitter(score, y / screenHeight, relativeX, argument as KonfettiView, 0))
         }
         9 -> {
            val score = target as ActBuddyDriveScore
            val width = score.mapFrame!!.width
            // The height is the gap between the layout and the map frame, made absolute so their
            // order can't make it negative. For example, a layout of 1600 and a frame of 1200 give
            // 400.
            val height = Math.abs(score.mapLayout!!.height - score.mapFrame!!.height)
            // The camera move is skipped while either size is zero, which is the case before the
            // views are measured.
            if (width > 0 && height > 0) {
               val bounds: LatLngBounds = (argument as LatLngBounds.Builder).build()
               // This form sizes the bounds to the map's own view. The only extra input is
               // padding, taken from getMarkerSize with 0.2 and the measured size.
               score.googleMap!!.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.getMarkerSize(0.2f, width, height)))
            }
         }
         10 -> {
            val handler = target as BackgroundAction
            val tric = argument as TripRelatedInfoClass
            // The case does nothing unless the trip info has estimated path points.
            if (tric.estimatePathSize > 0) {
               // Removes every drawn path except the speeding ones, then draws the estimated path.
               val list = ArrayList<PolyLineClass>()
               var activity: ActBuddyDriveScore
               do {
                  // The listener is read and cast again on each pass, so it must be an
                  // ActBuddyDriveScore.
                  activity = handler.listener as ActBuddyDriveScore
                  // The loop ends once index reaches the list size. An empty list breaks at once,
                  // and the estimate is still drawn.
                  if (index >= activity.polyLines.size) {
                     break
                  }
                  val plc = activity.polyLines[index] as PolyLineClass
                  if (plc.polyLineEnum != Constant.PolyLineEnum.SPEEDING_PATH) {
                     val polyline = plc.polyline
                     try {
                        // Removing a line from the map can raise RemoteException, which is
                        // rethrown unchecked as RuntimeRemoteException.
                        polyline!!.remove()
                     } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                     }
                     // Lines are only collected here, which keeps the index positions stable while
                     // the loop runs.
                     list.add(plc)
                  }
                  index++
               } while (true)
               // Removal happens after the loop. Speeding paths stay both drawn and in the list.
               activity.polyLines.removeAll(list)
               // The estimate is drawn only after the clear-out, so the new path is not among
               // those removed.
               activity.drawEstimatedPath(tric)
            }
         }
         11 -> {
            val trip = target as ActChooseETANearbyPlaceForTrip
            val data: GetBuddyData? = trip.buddyData
            if (data != null) {
               val userBuddyId = data.userBuddyId
               // The screen closes only when the deleted buddy's id matches, ignoring case. A null
               // local buddy or id leaves it open.
               if (userBuddyId != null
                  && userBuddyId.equals((argument as DeletedBuddyCloseScreen).userBuddyId, ignoreCase = true)) {
                  trip.finish()
               }
            }
         }
         12 -> {
            val dashboard = target as ActDashboard
            // A null event skips every route below.
            val type = argument as OtherScreenOpenType?
            if (type != null) {
               val clickType = type.clickType
               // Each of these click types opens the buddies screen with the event's navigation
               // object and then returns.
               if (clickType == ClickType.SET_TRIP_ALERT
                  || clickType == ClickType.GIVE_ACCESS
                  || clickType == ClickType.TRIP_START_STOP_PUSH
                  || clickType == ClickType.SOS_VIEW_LOCATION
                  || clickType == ClickType.SOS_BUTTON_CANCEL
                  || clickType == ClickType.CRASH_BUTTON_CANCEL
                  || clickType == ClickType.CRASH_VIEW_LOCATION
                  || clickType == ClickType.NEAR_BY_NOTIFICATION) {
                  dashboard.openBuddiesScreen(type.buddyNavigationClass)
                  return
               }
            }
            // The profile tab is opened first, then the settings screen is started with type
            // PERMISSION_STATUS.
            if (type != null && type.clickType == ClickType.APP_CHECK_STATUS) {
               dashboard.openProfileScreen(PushNavigationClass())
               val intent = Intent(dashboard, ActOtoSetting::class.java)
               intent.putExtra("type", "PERMISSION_STATUS")
               dashboard.startActivity(intent)
            } else {
               if (type != null) {
                  val clickType = type.clickType
                  val weeklyScreen = ClickType.VIEW_WEEKLY_SCREEN
                  // VIEW_WEEKLY_SCREEN goes to insights. VIEW_DRIVES goes to my trips with the
                  // drive flag set.
                  if (clickType == weeklyScreen || clickType == ClickType.VIEW_DRIVES) {
                     val pnc = PushNavigationClass()
                     if (type.clickType == weeklyScreen) {
                        pnc.gotoMyInsights = true
                        dashboard.navigateToInsights(pnc)
                        return
                     }
                     pnc.isGotoMyDrive = true
                     dashboard.openMyTripScreen(pnc)
                     return
                  }
               }
               // Past-screen clicks need a buddy navigation object. Its buddy id and UUID are
               // copied onto a fresh PushNavigationClass.
               if (type != null && type.buddyNavigationClass != null
                  && type.clickType == ClickType.VIEW_BUDDY_PAST_SCREEN) {
                  val pnc = PushNavigationClass()
                  val buddyNavigationClass = type.buddyNavigationClass!!
                  pnc.userBuddyId = buddyNavigationClass.userBuddyId
                  pnc.UUID = buddyNavigationClass.UUID
                  dashboard.openMyTripScreen(pnc)
               }
            }
         }
         13 -> {
            val dashboard = target as ActDashboard
            val screen = argument as AppsFlyScreen
            // Any screen type without a case below falls to the empty else and does nothing.
            val enumById = Constant.AppsFlyScreenTypes.getEnumById(screen.screenType)
            when (enumById) {
               // These trip screens open the drive view after one second through
               // DashboardNavigationRunnable mode 1.
               Constant.AppsFlyScreenTypes.MY_TRIPS,
               Constant.AppsFlyScreenTypes.TRIP_DETAIL,
               Constant.AppsFlyScreenTypes.BUDDY_TRIP_NAVIGATION -> {
                  val pnc = PushNavigationClass()
                  pnc.isCleverTapPush = true
                  pnc.isGotoMyDrive = true
                  // Only TRIP_DETAIL sets a notification type. The other two carry the buddy trip
                  // id and the buddy id instead.
                  if (enumById == Constant.AppsFlyScreenTypes.TRIP_DETAIL) {
                     pnc.type = NotificationType.TRIPS_DETAIL.message
                  } else {
                     pnc.UUID = screen.buddyTripID
                     pnc.userBuddyId = screen.userBuddyId
                  }
                  Handler(Looper.getMainLooper()).postDelayed(DashboardNavigationRunnable(dashboard, pnc, 1), 1000L)
                  // The stored screen is replaced with a new default AppsFlyScreen after the
                  // navigation is queued.
                  App.instance.appsFlyScreen = AppsFlyScreen()
               }
               Constant.AppsFlyScreenTypes.REPORTS,
               Constant.AppsFlyScreenTypes.DRIVE_SCORE,
               Constant.AppsFlyScreenTypes.BUDDY_WDS_NAVIGATION,
               Constant.AppsFlyScreenTypes.FAMILY_INSIGHTS_NAVIGATION -> {
                  val pnc = PushNavigationClass()
                  pnc.isCleverTapPush = true
                  // DRIVE_SCORE and REPORTS take the else branch. Family insights and buddy WDS
                  // set a buddy id and the matching insights flag.
                  if (enumById != Constant.AppsFlyScreenTypes.DRIVE_SCORE
                     && enumById != Constant.AppsFlyScreenTypes.REPORTS) {
                     if (enumById == Constant.AppsFlyScreenTypes.FAMILY_INSIGHTS_NAVIGATION) {
                        // The literal "-2" is used as the buddy id for family insights.
                        pnc.userBuddyId = "-2"
                        pnc.gotoFamilyInsights = true
                     } else {
                        pnc.userBuddyId = screen.userBuddyId
                        pnc.gotoBuddyInsights = true
                     }
                  } else {
                     // REPORTS sets the report flag to true. For DRIVE_SCORE it is index != 0, and
                     // index is 0 here, so it is false.
                     pnc.isGotoMyReportScreen = if (enumById == Constant.AppsFlyScreenTypes.REPORTS) true else index != 0
                     pnc.gotoMyInsights = true
                  }
                  // Insights navigation runs through mode 2 after the same one-second delay.
                  Handler(Looper.getMainLooper()).postDelayed(DashboardNavigationRunnable(dashboard, pnc, 2), 1000L)
                  App.instance.appsFlyScreen = AppsFlyScreen()
               }
               Constant.AppsFlyScreenTypes.PARKING_LOCATION -> {
                  (dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment?)?.updateDestinationMarkers(dashboard, true)
                  App.instance.appsFlyScreen = AppsFlyScreen()
               }
               // These open the before-trip screen and leave the stored screen in place.
               Constant.AppsFlyScreenTypes.SAFETY_ALERTS,
               Constant.AppsFlyScreenTypes.SPEEDING_ALERTS,
               Constant.AppsFlyScreenTypes.AUDIO_MESSAGES,
               Constant.AppsFlyScreenTypes.LOCATION_REMINDERS,
               Constant.AppsFlyScreenTypes.CALENDAR_REMINDERS -> dashboard.openBeforeTripScreen(PushNavigationClass())
               Constant.AppsFlyScreenTypes.EMERGENCY_CRASH -> {
                  // Without the feature, the stored screen is only cleared and no screen opens.
                  if (App.isFeatureAvailable()) {
                     dashboard.openBeforeTripScreen(PushNavigationClass())
                  } else {
                     App.instance.appsFlyScreen = AppsFlyScreen()
                  }
               }
               Constant.AppsFlyScreenTypes.DYNAMIC_PAYWALL -> {
                  // Only free plans call the paywall API, which runs on the io scheduler and
                  // delivers to MediaHelper mode 5 on the main thread.
                  if (App.getPlanType() == Constant.PlanType.FREE) {
                     val request = CommonRequest()
                     request.userId = App.getUserId()
                     // The paywall id is read from the stored screen before the reset below
                     // replaces it.
                     request.dymanicPaywallId = App.instance.appsFlyScreen.paywallId
                     ApiClient.getInstance().getApiService().applyDynamicPaywall(request)
                        .subscribeOn(BackgroundSchedulers.io)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MediaHelper(5))
                  }
                  App.instance.appsFlyScreen = AppsFlyScreen()
               }
               Constant.AppsFlyScreenTypes.FAVORITE_PLACES -> {
                  val intent = Intent(dashboard, ActOtoSetting::class.java)
                  intent.putExtra("type", "FAVOURITE_PLACE")
                  // The settings screen opens through the dashboard's launcher with type
                  // FAVOURITE_PLACE and the flag extra set to false.
                  intent.putExtra(IntentExtras2.EXTRA_FLAG, false)
                  dashboard.settingsLauncher.launch(intent)
                  App.instance.appsFlyScreen = AppsFlyScreen()
               }
               // These open the profile screen and keep the stored screen unchanged.
               Constant.AppsFlyScreenTypes.MY_ACCOUNT,
               Constant.AppsFlyScreenTypes.SAFETY_CHECK_LIST,
               Constant.AppsFlyScreenTypes.BACKUP,
               Constant.AppsFlyScreenTypes.HELP,
               Constant.AppsFlyScreenTypes.MANAGE_YOUR_PLAN -> dashboard.openProfileScreen(PushNavigationClass())
               Constant.AppsFlyScreenTypes.LICENSING_LOG_FEATURE,
               Constant.AppsFlyScreenTypes.REFER_FRIEND -> {
                  // This uses the same feature gate as EMERGENCY_CRASH, but opens the profile
                  // screen instead.
                  if (App.isFeatureAvailable()) {
                     dashboard.openProfileScreen(PushNavigationClass())
                  } else {
                     App.instance.appsFlyScreen = AppsFlyScreen()
                  }
               }
               // The tab cases only set tabIndex on the stored screen (0, 1 or 2) and don't
               // replace it.
               Constant.AppsFlyScreenTypes.ME_SCREEN,
               Constant.AppsFlyScreenTypes.ME_SCREEN_NEXT_TRIP_MODE,
               Constant.AppsFlyScreenTypes.BUDDY_LIVE_SCREEN -> App.instance.appsFlyScreen.tabIndex = 0
               Constant.AppsFlyScreenTypes.ME_SCREEN_DND,
               Constant.AppsFlyScreenTypes.BUDDY_NOTIFY_ME,
               Constant.AppsFlyScreenTypes.BUDDY_TRIP_ALERT,
               Constant.AppsFlyScreenTypes.BUDDY_REAL_TIME_SPEED_ALERT,
               Constant.AppsFlyScreenTypes.BUDDY_PHONE_USAGE_ALERT -> App.instance.appsFlyScreen.tabIndex = 1
               Constant.AppsFlyScreenTypes.ME_SCREEN_PRIVACY,
               Constant.AppsFlyScreenTypes.BUDDY_GIVE_ACCESS -> App.instance.appsFlyScreen.tabIndex = 2
               else -> {
               }
            }
         }
         14 -> {
            val base: ActBase = target as ActDashboard
            val completed = argument as PurchaseCompleted
            // The sticky event is removed before anything else, so later subscribers don't receive
            // it again.
            App.eventBus.removeStickyEvent(completed)
            // Membership navigation happens only for purchasers and only when the event asks for
            // it.
            if (App.getMemberShipType() == Constant.MemberShipType.PURCHASER && completed.isNeedToOpenMemberShipScreen) {
               base.navigateWithMembership(PushNavigationClass(), DialogMemberShipClass())
            }
         }
         16 -> {
            val context: Context = target as ActDashboard
            // A past-trip notification is rebuilt from one history item, with exactly one trip
            // data entry holding the check-in details.
            val ptnc = PastTripNotificationClass()
            val nhc = argument as NotificationHistoryClass
            ptnc.UUID = nhc.UUID
            ptnc.userBuddyId = nhc.userBuddyId
            ptnc.createdAt = nhc.createdAt
            val data = NotificationTripData()
            data.type = nhc.type
            data.checkInDistance = nhc.checkInDistance
            data.checkInAddress = nhc.checkInAddress
            data.check_in_latitude = nhc.check_in_latitude
            data.check_in_longitude = nhc.check_in_longitude
            ptnc.tripNotificationDataList.add(data)
            // The drive score screen gets the rebuilt notification and the buddy's name.
            val intent = Intent(context, ActBuddyDriveScore::class.java)
            intent.putExtra("pastTripNotification", ptnc)
            intent.putExtra("name", nhc.buddyName)
            context.startActivity(intent)
         }
         17 -> {
            val dashboard = target as ActDashboard
            val pnc = PushNavigationClass()
            pnc.isGotoMyDrive = true
            // isOpenReport picks insights with the report flag. Otherwise the case opens my trips,
            // and both paths keep the drive flag.
            if (!(argument as OpenDriveScreenFromLog).isOpenReport) {
               dashboard.openMyTripScreen(pnc)
            } else {
               pnc.gotoMyInsights = true
               pnc.isGotoMyReportScreen = true
               dashboard.navigateToInsights(pnc)
            }
         }
         18 -> {
            val dashboard = target as ActDashboard
            // StringCallable mode 0 processes the nullable string on the io scheduler.
            // CallbackAdapter3 mode 6 gets the result on the main thread.
            val callable = StringCallable(argument as String?, 0)
            io.reactivex.Single.fromCallable(callable)
               .subscribeOn(BackgroundSchedulers.io)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(CallbackAdapter3(dashboard, 6))
         }
         19 -> {
            // Same map hand-off as kind 5, for the map-location screen.
            val location = target as ActMapLocation
            (argument as SupportMapFragment).getMapAsync(location)
         }
         20 -> {
            val location = target as ActMapLocation
            // Same deleted-buddy close check as kind 11, reading the buddy from this screen.
            val data: GetBuddyData? = location.buddy
            if (data != null) {
               val userBuddyId = data.userBuddyId
               if (userBuddyId != null
                  && userBuddyId.equals((argument as DeletedBuddyCloseScreen).userBuddyId, ignoreCase = true)) {
                  location.finish()
               }
            }
         }
         21 -> {
            val position = IntArray(2)
            // Same confetti placement as kind 8, using this screen's drive score frame and emitter
            // mode 1.
            val score = target as ActMyDriveScore
            score.driveScoreFrame.getLocationInWindow(position)
            val x = position[0].toFloat()
            val y = position[1].toFloat()
            val screenHeight = AppUtils.getScreenHeight().toFloat()
            val relativeX = x / Resources.getSystem().displayMetrics.widthPixels
            Handler(Looper.getMainLooper()).post(ConfettiEmitter(score, y / screenHeight, relativeX, argument as KonfettiView, 1))
         }
         22 -> {
            val score = target as ActMyDriveScore
            val width = score.mapView.width
            // The height starts from the map layout and switches to the map view's own height once
            // the map fragment has a view.
            var height = Math.abs(score.mapLayout.height)
            val mapFragment: Fragment? = score.mapFragment
            if (mapFragment != null && mapFragment.view != null) {
               height = Math.abs(score.mapView.height)
            }
            // The zero-size guard is the same as in kind 9.
            if (width > 0 && height > 0) {
               val bounds: LatLngBounds = (argument as LatLngBounds.Builder).build()
               // Unlike kind 9, this passes the width and height explicitly, with padding from the
               // same 0.2 factor.
               score.googleMap!!.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, width, height, AppUtils.getMarkerSize(0.2f, width, height)))
            }
         }
         23 -> {
            val message = target as ActOtoMessage
            val data: GetBuddyData? = message.buddy
            if (data != null) {
               // The message screen closes when the buddy id matches, ignoring case, and the event
               // has userType "1" or busyMode other than "0". For example, userType "0" with
               // busyMode "2" still closes it.
               val buddyId = data.buddyId
               val screen = argument as UserNotInATripCloseScreen
               if (buddyId.equals(screen.buddyId, ignoreCase = true)
                  && (screen.userType == "1" || screen.busyMode != "0")) {
                  message.finish()
               }
            }
         }
         24 -> {
            val flow = target as ActShareBuddyFlow
            val response = argument as GetSingleBuddyResponse
            // The stored trip status is updated using the request name and the buddy id from the
            // response, synchronously within run().
            App.instance.appDatabase.getMyTripOtoZenDao().updateTripStatus(flow.request.name, response.getData().userBuddyId)
         }
         25 -> {
            val detail = target as ActTripDetail
            // Same deleted-buddy close check as kind 11, for the trip detail screen.
            val data: GetBuddyData? = detail.buddyData
            if (data != null) {
               val userBuddyId = data.userBuddyId
               if (userBuddyId != null
                  && userBuddyId.equals((argument as DeletedBuddyCloseScreen).userBuddyId, ignoreCase = true)) {
                  detail.finish()
               }
            }
         }
         26 -> {
            val detail = target as ActTripDetail
            val status = argument as RefreshBuddySafetyPermissionStatus?
            if (status != null) {
               val userBuddyId = status.userBuddyId
               if (userBuddyId != null && userBuddyId.isNotEmpty()) {
                  val safetyPermissionStatus = status.safetyPermissionStatus
                  if (safetyPermissionStatus != null && safetyPermissionStatus.isNotEmpty() && detail.buddyData != null
                     && !detail.isFinishing
                     && status.userBuddyId.equals(detail.buddyData.userBuddyId, ignoreCase = true)) {
                     // Only the in-memory buddy object is changed here.
                     detail.buddyData.safetyPermissionStatus = status.safetyPermissionStatus
                  }
               }
            }
         }
         else -> {
            AddressFormatter.getInstance()
            val text = argument as String?
            val formatted = AddressFormatter.format(text)
            val view = target as TextView
            view.text = formatted
            AddressFormatter.getInstance()
            // A second formatting of the same text is stored as the view's tag.
            view.tag = AddressFormatter.format(text)
         }
      }
   }
}

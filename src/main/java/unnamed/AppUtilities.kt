/*
 * Holds app-wide helpers and a struct codec in one class whose behaviour depends on an integer
 * type. The companion schedules an immediate alarm broadcast to SocketDozeModeReceiver, shrinks
 * and EXIF-rotates a photo file for display, picks a meeting platform link out of free text, and
 * routes socket events by name to event-bus posts, trip state or a calendar acknowledgement.
 * registerSocketListeners binds each socket event to an indexed SocketEventListener, and
 * onSocketConnected repeats that binding after each connect. read and write pick one struct layout
 * from type, so a struct written under one type value decodes only under the same value. The
 * meeting extractors fill a BleMeetingModel from regex matches.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Build
import android.os.PowerManager
import android.util.DisplayMetrics
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RealTimePushRefresh
import com.bellezo.app.eventbus.messages.RefreshBuddySafetyPermissionStatus
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent
import com.bellezo.app.framework.SocketRequestClass
import com.bellezo.app.framework.SocketResponseClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.receiver.SocketDozeModeReceiver
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import velretor.com.blellibrary.ble.model.BleMeetingModel
import velretor.com.blellibrary.ble.model.MobileNumberModel
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.proxy.AppLaunchModel

public class AppUtilities : SpotlightListener, PermissionListener, Codec, SpotlightCallback {
  public companion object {
    /**
     * Filled on the first getInstance call with a type-25 instance and returned by every later
     * call; getInstance is the only code here that sets it.
     */
    @JvmField
    public var instance: AppUtilities? = null

    @JvmField
    public var defaultInstance: AppUtilities? = null

    /**
     * Preset with type 4. Like TYPE_ONE (1) and TYPE_TWO (2), this value matches none of the read
     * or write branches, so all three instances use the else layout, the venue type and likelihood
     * struct.
     */
    @JvmField
    public val TYPE_FOUR: AppUtilities = AppUtilities(4)

    @JvmField
    public val TYPE_ONE: AppUtilities = AppUtilities(1)

    @JvmField
    public val VISIBILITY_PROPAGATION_KEYS: Array<String> = arrayOf<String>(
      "android:visibilityPropagation:visibility", "android:visibilityPropagation:center")

    @JvmField
    public val TYPE_TWO: AppUtilities = AppUtilities(2)

    /**
     * Schedules a one-shot broadcast to SocketDozeModeReceiver at the current time, with the two
     * strings stored as the "args" and "type" extras. Both may be null; they are put into the
     * intent as given.
     */
    @JvmStatic
    public fun scheduleDozeAlarm(args: String?, type: String?) {
      val alarmManager = App.instance.getSystemService("alarm") as AlarmManager?
      val sdkInt = Build.VERSION.SDK_INT
      // From API 31 on, exact alarms depend on canScheduleExactAlarms; below that the exact path
      // is always taken. On API 31+ the !! means a missing AlarmManager throws here.
      val canScheduleExactAlarms = if (sdkInt >= 31) alarmManager!!.canScheduleExactAlarms() else true
      val intent = Intent(App.instance, SocketDozeModeReceiver::class.java)
      intent.putExtra("args", args)
      intent.putExtra("type", type)
      // Masking the current milliseconds with 268435455 keeps the low 28 bits, so the request code
      // is a non-negative Int that changes every millisecond. Calls a few milliseconds apart
      // therefore get separate PendingIntents instead of updating one shared intent.
      val requestCode = (System.currentTimeMillis() and 268435455L).toInt()
      val formatter: DecimalFormat = AppUtils.distanceFormat
      // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added there.
      // FLAG_UPDATE_CURRENT replaces the extras if an intent with the same request code already
      // exists.
      val broadcast = if (sdkInt >= 31) {
        PendingIntent.getBroadcast(App.instance, requestCode, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
      }
      else {
        PendingIntent.getBroadcast(App.instance, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
      }
      // With no AlarmManager nothing is scheduled. This check only matters below API 31, because
      // on newer versions the !! above has already required a manager.
      if (alarmManager != null) {
        if (canScheduleExactAlarms) {
          // setAlarmClock with the current time as trigger fires at once as an exact alarm clock,
          // and the same PendingIntent also serves as the show intent. The early return stops the
          // inexact fallback from scheduling a second alarm.
          alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(System.currentTimeMillis(), broadcast), broadcast)
          return
        }
        // Without exact-alarm permission, an RTC_WAKEUP alarm at the current time is used instead.
        // The system may deliver it later than requested.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), broadcast)
      }
    }

    @JvmStatic
    public fun loadScaledBitmap(activity: FragmentActivity, path: String): Bitmap? {
      val displayMetrics = DisplayMetrics()
      activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
      var maxHeight = displayMetrics.heightPixels.toFloat()
      var maxWidth = displayMetrics.widthPixels.toFloat()
      // Screens 1080 px wide or wider are treated as exactly 1080 x 1920, so larger displays do
      // not enlarge the target. Narrower screens keep their own size.
      if (maxWidth >= 1080f) {
        maxHeight = 1920f
        maxWidth = 1080f
      }

      val options = BitmapFactory.Options()
      // The first pass reads only the size: with inJustDecodeBounds set, decodeFile fills outWidth
      // and outHeight and returns no pixels.
      options.inJustDecodeBounds = true
      var bitmap: Bitmap? = BitmapFactory.decodeFile(path, options)
      val outHeight = options.outHeight
      val outWidth = options.outWidth
      val imageWidth = outWidth.toFloat()
      val imageHeight = outHeight.toFloat()
      val imageRatio = imageWidth / imageHeight
      val maxRatio = maxWidth / maxHeight
      val targetHeight: Int
      val targetWidth: Int
      // An image already within both limits keeps its size. Otherwise an image whose ratio is
      // narrower than the screen's is fitted to the height, and a wider one to the width. Example:
      // 4000 x 3000 has ratio 1.33 against 1080/1920 = 0.5625, so it goes to the width branch and
      // gets 1080/4000 x 3000 = 810 high.
      if (!(imageHeight > maxHeight) && !(imageWidth > maxWidth)) {
        targetHeight = outHeight
        targetWidth = outWidth
      }
      else if (imageRatio < maxRatio) {
        // Example for a tall image: 1000 x 4000 gives 1920/4000 x 1000 = 480 wide and 1920 high.
        targetWidth = (maxHeight / imageHeight * imageWidth).toInt()
        targetHeight = maxHeight.toInt()
      }
      else {
        // When the two ratios are exactly equal, the height is simply maxHeight, which equals the
        // width-scaled height anyway.
        targetHeight = (if (imageRatio > maxRatio) maxWidth / imageWidth * imageHeight else maxHeight).toInt()
        targetWidth = maxWidth.toInt()
      }

      var scaledBitmap: Bitmap? = null
      // When the file can't be decoded, BitmapFactory reports -1 for both sizes. Those values pass
      // through the keep-size branch unchanged, so both targets are -1 and the user is asked for
      // another photo.
      if (targetWidth <= 0 && targetHeight <= 0) {
        val dialogBuilder = AlertDialogBuilder(activity)
        dialogBuilder.setMessage(R.string.please_select_proper_photo)
        dialogBuilder.setPositiveText(R.string.ok)
        dialogBuilder.show()
        return null
      }

      var sampleSize: Int
      // A sample size of 1 decodes at full resolution. Otherwise the smaller of the rounded height
      // and width ratios is taken, which is the one that shrinks less. For 4000 x 3000 to 1080 x
      // 810, both ratios are 3.70, which rounds to 4.
      if (outHeight <= targetHeight && outWidth <= targetWidth) {
        sampleSize = 1
      }
      else {
        sampleSize = Math.round(imageHeight / targetHeight)
        val widthRatio = Math.round(imageWidth / targetWidth)
        if (sampleSize >= widthRatio) {
          sampleSize = widthRatio
        }
      }

      // Grow the sample size until the decoded image holds at most twice the target pixel count
      val totalPixels = (outWidth * outHeight).toFloat()
      val maxPixels = (targetWidth * targetHeight * 2).toFloat()
      // Example: 12,000,000 pixels / 16 = 750,000. That is below 1080 x 810 x 2 = 1,749,600, so
      // the sample size stays 4 and the decode comes out at 1000 x 750.
      while (totalPixels / (sampleSize * sampleSize) > maxPixels) {
        sampleSize++
      }

      options.inSampleSize = sampleSize
      options.inJustDecodeBounds = false
      options.inDither = false
      options.inPurgeable = true
      options.inInputShareable = true
      // A 16 KB scratch buffer is handed to the decoder for its temporary use.
      options.inTempStorage = ByteArray(16384)
      try {
        bitmap = BitmapFactory.decodeFile(path, options)
      }
      catch (e: OutOfMemoryError) {
        e.printStackTrace()
        return null
      }

      try {
        scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
      }
      catch (e: OutOfMemoryError) {
        e.printStackTrace()
        return null
      }

      val width = targetWidth.toFloat()
      // After the real decode, options.outWidth and outHeight hold the sampled size. These are
      // therefore the factors from decoded size to target size, e.g. 1080/1000 = 1.08 on both
      // axes.
      val scaleX = width / options.outWidth
      val height = targetHeight.toFloat()
      val scaleY = height / options.outHeight
      val centerX = width / 2f
      val centerY = height / 2f
      val matrix = Matrix()
      matrix.setScale(scaleX, scaleY, centerX, centerY)
      val canvas = Canvas(scaledBitmap!!)
      canvas.setMatrix(matrix)
      // The decoded bitmap is drawn centred, and the matrix scales it about the centre, so it
      // fills the target exactly. FILTER_BITMAP_FLAG smooths the resampling.
      canvas.drawBitmap(bitmap!!, centerX - bitmap.width / 2, centerY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
      try {
        // Rotation from the EXIF tag is a separate pass on the already scaled bitmap. For 90 and
        // 270 degrees, width and height swap, e.g. 1080 x 810 becomes 810 x 1080. Any other
        // orientation value, flips included, leaves an identity matrix.
        val orientation = ExifInterface(path).getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED)
        val rotation = Matrix()
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
          rotation.postRotate(90f)
        }
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
          rotation.postRotate(180f)
        }
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
          rotation.postRotate(270f)
        }

        scaledBitmap = Bitmap.createBitmap(scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height, rotation, true)
      }
      catch (e: IOException) {
        // If the EXIF data can't be read, the scaled bitmap is kept without rotation.
        e.printStackTrace()
      }

      val stream = ByteArrayOutputStream()
      // Compressing to JPEG at quality 85 and decoding the bytes again returns a fresh bitmap that
      // carries JPEG compression. decodeByteArray returns null if the bytes can't be decoded.
      scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 85, stream)
      val bytes = stream.toByteArray()
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @JvmStatic
    public fun getInstance(): AppUtilities {
      if (instance == null) {
        instance = AppUtilities(25)
      }

      return instance!!
    }

    @JvmStatic
    public fun classifyMeetingPlatform(text: String?, model: BleMeetingModel) {
      if (model.getStrVirtualLocation() == null || model.getStrVirtualLocation().isEmpty()) {
        // Insertion order fixes the search order: every WebEx match is tried before any
        // GoToMeeting match, and so on. When text holds links for two platforms, the one earlier
        // in this list wins.
        val patterns = LinkedHashMap<String, Pattern>()
        patterns.put("WebEx", MeetingPatterns.WEBEX)
        patterns.put("GoToMeeting", MeetingPatterns.GOTO_MEETING)
        patterns.put("Zoom", MeetingPatterns.ZOOM)
        patterns.put("Microsoft Teams", MeetingPatterns.MICROSOFT_TEAMS)
        patterns.put("Google Meet", MeetingPatterns.GOOGLE_MEET)
        l@ for (entry in patterns.entries) {
          if (text != null) {
            val matcher: Matcher? = entry.value.matcher(text)
            if (matcher != null) {
              while (matcher.find()) {
                // Skip matches that do not name a known meeting platform
                if (matcher.group() == null || matcher.group().length <= 0 ||
                    !matcher.group().lowercase(Locale.getDefault()).contains("webex") && !matcher.group().lowercase(Locale.getDefault())
                      .contains("zoom") && !matcher.group().lowercase(Locale.getDefault())
                      .contains("microsoft") && !matcher.group().lowercase(Locale.getDefault())
                      .contains("teams") && (!matcher.group().lowercase(Locale.getDefault())
                      .contains("meet") || !matcher.group().lowercase(Locale.getDefault())
                      .contains("google")) && (!matcher.group().lowercase(Locale.getDefault())
                      .contains("gotomeeting") && !matcher.group().lowercase(Locale.getDefault())
                      .contains("gotomeet") || matcher.group().lowercase(Locale.getDefault())
                      .contains("invitation"))) {
                  // Example: a match containing "zoom" is kept even if it also says "invitation".
                  // A match with "meet" but not "google" is skipped unless another keyword
                  // appears. A GoToMeeting match containing "invitation" is skipped.
                  continue
                }

                var link = matcher.group()
                // Only GoToMeeting links are rewritten, swapping the www host for the global one.
                // The bridge is set to the map key, e.g. "Zoom".
                if (entry.key.toString() == "GoToMeeting") {
                  link = link.replace("www.gotomeeting.com", "global.gotomeeting.com")
                }

                model.setStrVirtualLocation(link)
                model.setBridge(entry.key.toString())
                // The labelled break leaves both the match loop and the platform loop, so only the
                // first accepted match is stored.
                break@l
              }
            }
          }
        }
      }

      // A found or previously set location on a meeting that is not all-day keeps its bridge.
      // Every other case ends with bridge "GENERAL", including an all-day meeting with a Zoom
      // link, whose link stays stored.
      if (model.getStrVirtualLocation() != null && !model.getStrVirtualLocation().isEmpty() && !model.isAllDay()) {
        return
      }

      model.setBridge("GENERAL")
    }

    @JvmStatic
    public fun performSocketAction(args: String?, eventName: String) {
      if (eventName.equals("send-message-to-driver", true)) {
        val response = App.gson.fromJson(OtoMessageResponse::class.java, args) as OtoMessageResponse?
        App.playOtoMessage(response)
      }
      else if (eventName.equals("safety-permission-status-update", true)) {
        val response = App.gson.fromJson(SocketResponseClass::class.java, args) as SocketResponseClass?

        if (response != null && EventBusHelper.hasSubscriber(RefreshBuddySafetyPermissionStatus::class.java) && response.safetyPermissionStatus != null) {
          val status = RefreshBuddySafetyPermissionStatus()
          status.userBuddyId = response.userBuddyId
          status.safetyPermissionStatus = response.safetyPermissionStatus!!
          EventBusHelper.post(status)
        }
      }
      else if (eventName.equals("real-time-update-location", true)) {
        val gson = App.gson
        val response = gson.fromJson(SocketResponseClass::class.java, args) as SocketResponseClass?

        if (response != null) {
          TripController.getInstance()
          val message = "REAL_TIME_UPDATE_LOCATION socketRequestResponse: " + gson.toJson(response)
          TripController.logAlexaEvent("performSocketAction", message)
          gson.toJson(response)
          val eventManager = TripSosEventManager.getInstance()
          // Live tracking on the shared TripSosEventManager is set from the payload's
          // startRealTimeUpdate on every such event.
          eventManager.isLiveTracking = response.startRealTimeUpdate
          val socketHelper = SocketHelper.getInstance()

          synchronized(socketHelper) {
            // connectedFlag makes the CleverTap trip-seen event fire once. The first real-time
            // update after the flag is set clears it under the SocketHelper lock, so later updates
            // skip tracking until the flag is set again.
            if (socketHelper.connectedFlag) {
              socketHelper.connectedFlag = false
              // The tracker singleton is created under the class lock if it is missing. The event
              // is sent with an empty property map.
              val tracker = synchronized(CleverTapTracker::class.java) {
                if (CleverTapTracker.instance == null) {
                  CleverTapTracker.instance = CleverTapTracker()
                }
                CleverTapTracker.instance
              }
              tracker.trackEvent(CleverTapConstant.CleverTapModule.USER, HashMap<String, Any>(),
                CleverTapConstant.UserModule.UserEvents.SOCKET_STATE_TRIP_SEEN)
            }
          }

          // The trip counts as seen once any viewer is among the manager's known users
          var index = 0
          var seen = true
          // Example: viewers [u1, u2], with u2 in speedLimitGrantedUsers, stop at index 1 with
          // seen true. An empty viewer list leaves the loop at once with seen false.
          while (true) {
            if (index >= response.tripSeenByViewer.size) {
              seen = false
              break
            }

            val viewerId = response.tripSeenByViewer[index]
            if (eventManager.speedLimitGrantedUsers.contains(viewerId)) {
              break
            }

            index++
          }

          // isReady is recomputed on each event, so a later event can set it back to false.
          eventManager.isReady = seen
        }
      }
      else if (eventName.equals("live_24_7_update_location_receive", true)) {
        val response = App.gson.fromJson(SocketResponseClass::class.java, args) as SocketResponseClass?

        if (response != null) {
          TripController.getInstance()
          val message = "LIVE_24_7_UPDATE_LOCATION_RECEIVE socketRequestResponse: " + response.userId
          TripController.logAlexaEvent("performSocketAction", message)

          // The 24/7 update is posted with isFromTrip left at its default. The only difference
          // from the trigger branch below is that flag.
          if (EventBusHelper.hasSubscriber(UpdateLiveLocationDataEvent::class.java)) {
            val event = UpdateLiveLocationDataEvent()
            event.socketRequestResponse = response
            EventBusHelper.post(event)
          }
        }
      }
      else if (eventName.equals("real-time-update-trigger", true)) {
        val response = App.gson.fromJson(SocketResponseClass::class.java, args) as SocketResponseClass?

        if (response != null) {
          TripController.getInstance()
          val message = "REAL_TIME_UPDATE_TRIGGER socketRequestResponse: " + response.userId
          TripController.logAlexaEvent("performSocketAction", message)

          if (EventBusHelper.hasSubscriber(UpdateLiveLocationDataEvent::class.java)) {
            val event = UpdateLiveLocationDataEvent()
            event.isFromTrip = true
            event.socketRequestResponse = response
            EventBusHelper.post(event)
          }
        }
      }
      else if (eventName.equals("update-location-trigger", true)) {
        // The payload is not read here; a bare RealTimePushRefresh is posted only when someone
        // subscribes.
        if (EventBusHelper.hasSubscriber(RealTimePushRefresh::class.java)) {
          EventBusHelper.post(RealTimePushRefresh())
        }
      }
      else if (eventName.equals("get-calendar", true)) {
        // The "calendar-ack" reply carries only the current user id. SocketEmitCallback receives
        // the request and index 1.
        val request = SocketRequestClass()
        request.userId = App.getUserId()
        SocketHelper.getInstance().emit("calendar-ack", request.toString(),
          SocketEmitCallback(request, 1))
      }
      else if (eventName == "66" && TripState2.hasBluetoothPermissions(App.instance) && TripState2.hasLocationPermissions(App.instance, true)) {
        val launchModel = AppLaunchModel()
        launchModel.setUserIds(args)
        launchModel.setAction("velretor.com.blellibrary_IN_RANGE")
        launchModel.setType(9)
        CallbackAdapter3.getInstance().handleLaunchModel(App.instance, launchModel)
      }
    }

    @JvmStatic
    public fun isDeviceIdleMode2(): Boolean {
      return (App.instance.applicationContext.getSystemService("power") as PowerManager).isDeviceIdleMode
    }
  }

  // Selects which behaviour this shared instance has, e.g. which struct the adapter reads and writes
  @JvmField
  public val type: Int

  public constructor(type: Int) {
    this.type = type
  }

  /**
   * The context is ignored. Type 0 matches no read or write branch, so such an instance uses the
   * else layout.
   */
  public constructor(context: Context) {
    this.type = 0
  }

  /**
   * Binds each socket event name to a listener. SocketEventListener receives this instance and an
   * index from 0 to 6, and update-status-oto-message uses SocketEventListener2 with 2. Every name
   * is cleared with removeListener before addListener, on every call, including the repeats from
   * onSocketConnected.
   */
  public fun registerSocketListeners() {
    SocketHelper.getInstance().removeListener("send-message-to-driver")
    SocketHelper.getInstance()
      .addListener("send-message-to-driver", SocketEventListener(this, 0))
    SocketHelper.getInstance().removeListener("update-status-oto-message")
    SocketHelper.getInstance()
      .addListener("update-status-oto-message", SocketEventListener2(2))
    SocketHelper.getInstance().removeListener("update-location-trigger")
    SocketHelper.getInstance().addListener("update-location-trigger", SocketEventListener(this, 1))
    SocketHelper.getInstance().removeListener("get-calendar")
    SocketHelper.getInstance().addListener("get-calendar", SocketEventListener(this, 2))
    SocketHelper.getInstance().removeListener("real-time-update-location")
    SocketHelper.getInstance().addListener("real-time-update-location", SocketEventListener(this, 3))
    SocketHelper.getInstance().removeListener("real-time-update-trigger")
    SocketHelper.getInstance().addListener("real-time-update-trigger", SocketEventListener(this, 4))
    SocketHelper.getInstance().removeListener("safety-permission-status-update")
    SocketHelper.getInstance()
      .addListener("safety-permission-status-update", SocketEventListener(this, 5))
    SocketHelper.getInstance().removeListener("live_24_7_update_location_receive")
    SocketHelper.getInstance()
      .addListener("live_24_7_update_location_receive", SocketEventListener(this, 6))
  }

  /** A socket connect has succeeded: the app's socket event listeners are registered again. */
  public fun onSocketConnected() {
    registerSocketListeners()
  }

  /**
   * The model argument is ignored. Any spotlight shown marks both the family and the SOS family
   * spotlight as shown, by storing the SHOWN id under both keys.
   */
  public override fun markSpotlightShown(model: SpotlightModel?) {
    val types = SpotLightTypes.SHOWN
    PrefsHelper.setString("IS_SHOWN_FAMILY_SPOTLIGHT", types.id)
    PrefsHelper.setString("IS_SHOWN_SOS_FAMILY_SPOTLIGHT", types.id)
  }

  /**
   * Lifecycle hook with no work; onStop, onResume and onPause are empty as well.
   */
  public fun onStart() {
  }

  public fun onStop() {
  }

  // Kind 5 asks for the location permissions from ActBase; nothing more happens once they are granted.
  public override fun onPermissionsGranted() {
  }

  /**
   * Stores an access code. Each ACCESS_CODE match is lower-cased, stripped of the
   * ACCESS_CODE_LABEL pattern, then stripped of CLEANUP, and written to the model. With several
   * matches the last one wins; with none, the model is left unchanged.
   */
  public fun extractMeetingLinks(text: String, model: BleMeetingModel) {
    val matcher = MeetingPatterns.ACCESS_CODE.matcher(text)
    while (matcher.find()) {
      val lowered = matcher.group().lowercase(Locale.getDefault())
      val labelPattern = MeetingPatterns.ACCESS_CODE_LABEL
      val cleaned = lowered.replace(labelPattern.toString().toRegex(), "").lowercase(Locale.getDefault())
      val cleanupPattern = MeetingPatterns.CLEANUP
      cleaned.replace(cleanupPattern.toString().toRegex(), "")

      AppLogger2.debug()
      // The label is removed after lower-casing, so the label pattern is applied to lower-case
      // text.
      model.setStrAccessCode(matcher.group().lowercase(Locale.getDefault()).replace(labelPattern.toString().toRegex(), "")
        .lowercase(Locale.getDefault()).replace(cleanupPattern.toString().toRegex(), ""))
    }
  }

  /**
   * Dismissal needs no handling; only markSpotlightShown records state.
   */
  public override fun onSpotlightDismissed(model: SpotlightModel?) {
  }

  /**
   * Decodes one struct for this instance's type. It reads field headers until one with type id 0
   * ends the struct. A field with an unknown id, or with a type id other than the one expected for
   * that id, is skipped through SkipUnknown.skip, so input with extra or mistyped fields still decodes.
   * Required fields are checked only at the end marker, so a missing one raises
   * IllegalStateException only after the whole struct has been consumed.
   */
  @Throws(IOException::class)
  public override fun read(protocol: ThriftProtocol): Any {
    when (this.type) {
      // HardEvent layout: field 1 is an i64 timestamp (type id 10, read with readI64), field 2 an
      // i32 magnitude (8), and field 3 an optional string (11). The nested negative checks handle
      // id 3 in the innermost block and id 1 at the bottom.
      7 -> {
        val builder = HardEventBuilder('\u0000', 4)
        while (true) {
          val field = protocol.readFieldBegin()
          val typeId = field.type
          if (typeId.toInt() == 0) {
            // Only timestamp and magnitude are required; when field 3 is absent, builder.d stays
            // unset.
            if (builder.b_2 == null) {
              throw IllegalStateException("Required field 'timestamp' is missing")
            }
            if (builder.c == null) {
              throw IllegalStateException("Required field 'magnitude' is missing")
            }
            return HardEvent(builder)
          }

          val fieldId = field.id
          if (fieldId.toInt() != 1) {
            if (fieldId.toInt() != 2) {
              if (fieldId.toInt() != 3) {
                SkipUnknown.skip(protocol, typeId)
                continue
              }
              if (typeId.toInt() == 11) {
                builder.d = protocol.readString()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }
            if (typeId.toInt() == 8) {
              builder.c = protocol.readI32()
              continue
            }
            SkipUnknown.skip(protocol, typeId)
            continue
          }
          if (typeId.toInt() == 10) {
            builder.b_2 = protocol.readI64()
            continue
          }
          SkipUnknown.skip(protocol, typeId)
        }
      }

      // HardEvents layout: field 1 is a list (type id 15) of HardEvent structs, each decoded by
      // HardEvent.ADAPTER. An empty list still sets the required field.
      9 -> {
        val builder = HardEventsBuilder()
        while (true) {
          val field = protocol.readFieldBegin()
          val typeId = field.type
          if (typeId.toInt() == 0) {
            if (builder.a == null) {
              throw IllegalStateException("Required field 'hard_events' is missing")
            }
            return HardEvents(builder)
          }

          if (field.id.toInt() != 1) {
            SkipUnknown.skip(protocol, typeId)
            continue
          }
          if (typeId.toInt() == 15) {
            // The list header's element count is used both as the ArrayList capacity and as the
            // loop bound. The element type in the header is not checked.
            val listHeader = protocol.readListBegin()
            val size = listHeader.size
            val list = ArrayList<HardEvent>(size)
            for (index in 0 until size) {
              list.add(HardEvent.ADAPTER.read(protocol) as HardEvent)
            }
            builder.a = list
            continue
          }
          SkipUnknown.skip(protocol, typeId)
        }
      }

      // No fields are expected here: field headers are read until type id 0, then an EmptyStruct
      // is returned.
      13 -> {
        while (protocol.readFieldBegin().type.toInt() != 0) {
        }
        return EmptyStruct()
      }

      // Nine optional struct fields (type id 12), each decoded by its own type's adapter. A
      // repeated id overwrites the earlier value, and build() runs without any required-field
      // checks.
      14 -> {
        val builder = AppStatusBuilder(2)
        while (true) {
          val field = protocol.readFieldBegin()
          val typeId = field.type
          if (typeId.toInt() == 0) {
            return builder.build()
          }

          when (field.id.toInt()) {
            1 -> {
              if (typeId.toInt() == 12) {
                builder.personProperty = PersonProperty.ADAPTER.read(protocol) as PersonProperty
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            2 -> {
              if (typeId.toInt() == 12) {
                builder.created = CreatedEdge.ADAPTER.read(protocol) as CreatedEdge
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            3 -> {
              if (typeId.toInt() == 12) {
                builder.registeredHub = RegisteredHubEdge.ADAPTER.read(protocol) as RegisteredHubEdge
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            4 -> {
              if (typeId.toInt() == 12) {
                builder.registeredPerson = RegisteredPersonEdge.ADAPTER.read(protocol) as RegisteredPersonEdge
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            5 -> {
              if (typeId.toInt() == 12) {
                builder.registeredSensor = RegisteredSensorEdge.FACTORY.read(protocol) as RegisteredSensorEdge
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            6 -> {
              if (typeId.toInt() == 12) {
                builder.sensorProperty = SensorPropertyKey.propertyAdapter.read(protocol) as SensorPropertyKey
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            7 -> {
              if (typeId.toInt() == 12) {
                builder.deleted = DeletedEdge.ADAPTER.read(protocol) as DeletedEdge
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            8 -> {
              if (typeId.toInt() == 12) {
                builder.installed = PersonInstall.ADAPTER.read(protocol) as PersonInstall
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            9 -> {
              if (typeId.toInt() == 12) {
                builder.activated = SdkActivatedEdge.SERIALIZER.read(protocol) as SdkActivatedEdge
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            else -> {
              SkipUnknown.skip(protocol, typeId)
              continue
            }
          }
        }
      }

      // Same as branch 13, but returns EmptyMessage.
      19 -> {
        while (protocol.readFieldBegin().type.toInt() != 0) {
        }
        return EmptyMessage()
      }

      // Credentials layout: strings 1 to 3 and i64 4 are required. They are checked in id order at
      // the stop marker, so when several are missing, 'user_id' is the one reported. Fields 5 to 8
      // are optional.
      20 -> {
        val builder = CredentialsBuilder(10)
        while (true) {
          val field = protocol.readFieldBegin()
          val typeId = field.type
          if (typeId.toInt() == 0) {
            if (builder.b == null) {
              throw IllegalStateException("Required field 'user_id' is missing")
            }
            if (builder.c == null) {
              throw IllegalStateException("Required field 'token' is missing")
            }
            if (builder.d == null) {
              throw IllegalStateException("Required field 'refresh_token' is missing")
            }
            if (builder.e == null) {
              throw IllegalStateException("Required field 'expires_at' is missing")
            }
            return Credentials(builder)
          }

          when (field.id.toInt()) {
            1 -> {
              if (typeId.toInt() == 11) {
                builder.b = protocol.readString()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            2 -> {
              if (typeId.toInt() == 11) {
                builder.c = protocol.readString()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            3 -> {
              if (typeId.toInt() == 11) {
                builder.d = protocol.readString()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            4 -> {
              if (typeId.toInt() == 10) {
                builder.e = protocol.readI64()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            // Field 5 is the only optional i64; fields 6 to 8 are optional strings.
            5 -> {
              if (typeId.toInt() == 10) {
                builder.f = protocol.readI64()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            6 -> {
              if (typeId.toInt() == 11) {
                builder.i = protocol.readString()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            7 -> {
              if (typeId.toInt() == 11) {
                builder.q = protocol.readString()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            8 -> {
              if (typeId.toInt() == 11) {
                builder.v = protocol.readString()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }

            else -> {
              SkipUnknown.skip(protocol, typeId)
              continue
            }
          }
        }
      }

      // ContactRecord layout: four optional strings, ids 1 to 4 going into builder fields b to e.
      // None is required, so an empty struct still decodes.
      22 -> {
        val builder = ContactRecordBuilder(7)
        while (true) {
          val field = protocol.readFieldBegin()
          val typeId = field.type
          if (typeId.toInt() == 0) {
            return ContactRecord(builder)
          }

          val fieldId = field.id
          if (fieldId.toInt() != 1) {
            if (fieldId.toInt() != 2) {
              if (fieldId.toInt() != 3) {
                if (fieldId.toInt() != 4) {
                  SkipUnknown.skip(protocol, typeId)
                  continue
                }
                if (typeId.toInt() == 11) {
                  builder.e = protocol.readString()
                  continue
                }
                SkipUnknown.skip(protocol, typeId)
                continue
              }
              if (typeId.toInt() == 11) {
                builder.d = protocol.readString()
                continue
              }
              SkipUnknown.skip(protocol, typeId)
              continue
            }
            if (typeId.toInt() == 11) {
              builder.c = protocol.readString()
              continue
            }
            SkipUnknown.skip(protocol, typeId)
            continue
          }
          if (typeId.toInt() == 11) {
            builder.b = protocol.readString()
            continue
          }
          SkipUnknown.skip(protocol, typeId)
        }
      }

      // Field 1 is a byte (type id 3) stored as owner. Field 2 is the confidence struct, whose two
      // byte fields go to nested.b and nested.c.
      24 -> {
        val builder = PersonPropertyBuilder(12, false)
        outer@ while (true) {
          val field = protocol.readFieldBegin()
          val typeId = field.type
          if (typeId.toInt() == 0) {
            return builder.buildActivity()
          }

          val fieldId = field.id
          if (fieldId.toInt() != 1) {
            if (fieldId.toInt() != 2) {
              SkipUnknown.skip(protocol, typeId)
              continue
            }
            if (typeId.toInt() == 12) {
              // The nested struct is read inline with its own loop. Its end marker stores the
              // result in builder.value, and continue@outer resumes the outer struct, so the outer
              // loop never sees that inner marker.
              val nested = ActivityConfidenceBuilder(11)
              while (true) {
                val nestedField = protocol.readFieldBegin()
                val nestedTypeId = nestedField.type
                if (nestedTypeId.toInt() == 0) {
                  builder.value = nested.build()
                  continue@outer
                }

                val nestedFieldId = nestedField.id
                if (nestedFieldId.toInt() != 1) {
                  if (nestedFieldId.toInt() != 2) {
                    SkipUnknown.skip(protocol, nestedTypeId)
                    continue
                  }
                  if (nestedTypeId.toInt() == 3) {
                    nested.c = protocol.readByte()
                    continue
                  }
                  SkipUnknown.skip(protocol, nestedTypeId)
                  continue
                }
                if (nestedTypeId.toInt() == 3) {
                  nested.b = protocol.readByte()
                  continue
                }
                SkipUnknown.skip(protocol, nestedTypeId)
              }
            }
            // A field 2 of any type other than struct is skipped whole.
            SkipUnknown.skip(protocol, typeId)
            continue
          }
          if (typeId.toInt() == 3) {
            builder.owner = protocol.readByte()
            continue
          }
          SkipUnknown.skip(protocol, typeId)
        }
      }

      // SdkFlagConfig layout: one optional bool (type id 2) at field 1.
      27 -> {
        val builder = SdkFlagConfigBuilder()
        while (true) {
          val field = protocol.readFieldBegin()
          val typeId = field.type
          if (typeId.toInt() == 0) {
            return SdkFlagConfig(builder)
          }

          if (field.id.toInt() != 1) {
            SkipUnknown.skip(protocol, typeId)
            continue
          }
          if (typeId.toInt() == 2) {
            builder.a = protocol.readBool()
            continue
          }
          SkipUnknown.skip(protocol, typeId)
        }
      }

      else -> {
        // VenueTypeLikelihood layout, used by every type value not listed above. Field 1 is an i16
        // venueType (type id 6) and field 2 a double likelihood (4); both are required.
        val builder = VenueTypeLikelihoodBuilder(15)
        while (true) {
          val field = protocol.readFieldBegin()
          val typeId = field.type
          if (typeId.toInt() == 0) {
            if (builder.b == null) {
              throw IllegalStateException("Required field 'venueType' is missing")
            }
            if (builder.c == null) {
              throw IllegalStateException("Required field 'likelihood' is missing")
            }
            return VenueTypeLikelihood(builder)
          }

          val fieldId = field.id
          if (fieldId.toInt() != 1) {
            if (fieldId.toInt() != 2) {
              SkipUnknown.skip(protocol, typeId)
              continue
            }
            if (typeId.toInt() == 4) {
              builder.c = protocol.readDouble()
              continue
            }
            SkipUnknown.skip(protocol, typeId)
            continue
          }
          if (typeId.toInt() == 6) {
            builder.b = protocol.readI16()
            continue
          }
          SkipUnknown.skip(protocol, typeId)
        }
      }
    }
  }

  public fun extractMeetingNumbers(text: String, model: BleMeetingModel) {
    val matcher = MeetingPatterns.HOST_KEY.matcher(text)
    while (matcher.find()) {
      val group = matcher.group()
      val cleanupPattern = MeetingPatterns.CLEANUP
      val cleaned = group.replace(cleanupPattern.toString().toRegex(), "").lowercase(Locale.getDefault())
      val labelPattern = MeetingPatterns.HOST_KEY_LABEL
      cleaned.replace(labelPattern.toString().toRegex(), "")

      AppLogger2.debug()
      model.setStrHostKey(matcher.group().replace(cleanupPattern.toString().toRegex(), "")
        .lowercase(Locale.getDefault()).replace(labelPattern.toString().toRegex(), ""))
    }
  }

  @Throws(IOException::class)
  public override fun write(protocol: ThriftProtocol, value: Any?) {
    when (this.type) {
      7 -> {
        val event = value as HardEvent
        protocol.writeFieldBegin(1, 10.toByte())
        // Field 1 (i64) carries event.time and field 2 (i32) carries event.type, which read stores
        // as 'magnitude'. The helper receives the time together with field 2's header values.
        SharedOutlines.writeI64ThenFieldBegin(event.time, protocol, 2, 8.toByte())
        protocol.writeI32(event.type)
        val identifier = event.message
        // The message is optional and left out when null; read does not require field 3.
        if (identifier != null) {
          protocol.writeFieldBegin(3, 11.toByte())
          protocol.writeString(identifier)
        }

        protocol.writeByte(0.toByte())
        return
      }

      9 -> {
        val hardEvents = value as HardEvents
        protocol.writeFieldBegin(1, 15.toByte())
        // List header: element type 12 (struct) and the count. Each element is then written inline
        // in branch 7's layout with its own stop byte, and the final stop byte ends HardEvents.
        protocol.writeListBegin(12.toByte(), hardEvents.hardEvents.size)
        for (event in hardEvents.hardEvents as List<HardEvent>) {
          protocol.writeFieldBegin(1, 10.toByte())
          SharedOutlines.writeI64ThenFieldBegin(event.time, protocol, 2, 8.toByte())
          protocol.writeI32(event.type)
          val identifier = event.message
          if (identifier != null) {
            protocol.writeFieldBegin(3, 11.toByte())
            protocol.writeString(identifier)
          }

          protocol.writeByte(0.toByte())
        }

        protocol.writeByte(0.toByte())
        return
      }

      // An empty struct is only its stop byte, matching read branches 13 and 19.
      13 -> {
        protocol.writeByte(0.toByte())
        return
      }

      14 -> {
        // Each present member becomes field 1 to 9 with type id 12, in the id order read expects.
        // Edge members nest two id structs as fields 1 and 2. Each of those holds an optional
        // string field 1 and is closed by its own stop byte, and a second stop byte closes the
        // member.
        val record = value as DataUnit
        if (record.personProperty != null) {
          protocol.writeFieldBegin(1, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val member = record.personProperty
          val first = member.personId
          if (first.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeFieldBegin(2, 12.toByte())
          // The property struct is written by BindingResult.ADAPTER; sensorProperty below is
          // handled the same way with SensorProperty.ADAPTER.
          BindingResult.ADAPTER.write(protocol, member.property)
          protocol.writeByte(0.toByte())
        }

        val memberB = record.created
        if (memberB != null) {
          protocol.writeFieldBegin(2, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val first = memberB.first
          if (first.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeFieldBegin(2, 12.toByte())
          val second = memberB.second
          if (second.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(second.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeByte(0.toByte())
        }

        val memberC = record.registeredHub
        if (memberC != null) {
          protocol.writeFieldBegin(3, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val first = memberC.first
          if (first.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeFieldBegin(2, 12.toByte())
          val second = memberC.second
          if (second.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(second.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeByte(0.toByte())
        }

        val memberD = record.registeredPerson
        if (memberD != null) {
          protocol.writeFieldBegin(4, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val first = memberD.first
          if (first.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeFieldBegin(2, 12.toByte())
          val second = memberD.second
          if (second.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(second.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeByte(0.toByte())
        }

        val memberE = record.registeredSensor
        if (memberE != null) {
          protocol.writeFieldBegin(5, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val first = memberE.hub
          if (first.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeFieldBegin(2, 12.toByte())
          val second = memberE.sensor
          if (second.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(second.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeByte(0.toByte())
        }

        val memberF = record.sensorProperty
        if (memberF != null) {
          protocol.writeFieldBegin(6, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val first = memberF.sensorId
          if (first.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeFieldBegin(2, 12.toByte())
          SensorProperty.ADAPTER.write(protocol, memberF.property)
          protocol.writeByte(0.toByte())
        }

        val memberG = record.deleted
        if (memberG != null) {
          protocol.writeFieldBegin(7, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val first = memberG.first
          if (first.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.value)
          }

          protocol.writeByte(0.toByte())
          // For a deleted edge, fields 2 and 3 are i32s. The helper receives memberG.second with
          // field 3's header values, third is written last, and one stop byte closes the member.
          protocol.writeFieldBegin(2, 8.toByte())
          FieldWriteOutlines.writeI32ThenFieldBegin(8.toByte(), 3, protocol, memberG.second)
          protocol.writeI32(memberG.third)
          protocol.writeByte(0.toByte())
        }

        val memberH = record.installed
        if (memberH != null) {
          protocol.writeFieldBegin(8, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val first = memberH.person
          // The install edges check id instead of value on their id structs; otherwise the layout
          // is the same.
          if (first.id != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.id)
          }

          protocol.writeByte(0.toByte())
          protocol.writeFieldBegin(2, 12.toByte())
          val second = memberH.install
          if (second.id != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(second.id)
          }

          protocol.writeByte(0.toByte())
          protocol.writeByte(0.toByte())
        }

        val memberI = record.activated
        if (memberI != null) {
          protocol.writeFieldBegin(9, 12.toByte())
          protocol.writeFieldBegin(1, 12.toByte())
          val first = memberI.person
          if (first.value != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(first.value)
          }

          protocol.writeByte(0.toByte())
          protocol.writeFieldBegin(2, 12.toByte())
          val second = memberI.install
          if (second.id != null) {
            protocol.writeFieldBegin(1, 11.toByte())
            protocol.writeString(second.id)
          }

          protocol.writeByte(0.toByte())
          protocol.writeByte(0.toByte())
        }

        // Null members are left out entirely; this byte ends the DataUnit.
        protocol.writeByte(0.toByte())
        return
      }

      19 -> {
        protocol.writeByte(0.toByte())
        return
      }

      20 -> {
        // Fields 1 to 4 are written unconditionally, matching the four required checks in read.
        // Fields 5 to 8 are written only when non-null.
        val credentials = value as Credentials
        protocol.writeFieldBegin(1, 11.toByte())
        protocol.writeString(credentials.a)
        protocol.writeFieldBegin(2, 11.toByte())
        protocol.writeString(credentials.b)
        protocol.writeFieldBegin(3, 11.toByte())
        protocol.writeString(credentials.c)
        protocol.writeFieldBegin(4, 10.toByte())
        protocol.writeI64(credentials.d)
        val field5Value = credentials.e
        if (field5Value != null) {
          protocol.writeFieldBegin(5, 10.toByte())
          protocol.writeI64(field5Value)
        }

        val field6Value = credentials.f
        if (field6Value != null) {
          protocol.writeFieldBegin(6, 11.toByte())
          protocol.writeString(field6Value)
        }

        val field7Value = credentials.g
        if (field7Value != null) {
          protocol.writeFieldBegin(7, 11.toByte())
          protocol.writeString(field7Value)
        }

        val field8Value = credentials.h
        if (field8Value != null) {
          protocol.writeFieldBegin(8, 11.toByte())
          protocol.writeString(field8Value)
        }

        protocol.writeByte(0.toByte())
        return
      }

      22 -> {
        // All four strings are optional; an all-null record writes only the stop byte.
        val contact = value as ContactRecord
        if (contact.a != null) {
          protocol.writeFieldBegin(1, 11.toByte())
          protocol.writeString(contact.a)
        }

        val second = contact.b
        if (second != null) {
          protocol.writeFieldBegin(2, 11.toByte())
          protocol.writeString(second)
        }

        val third = contact.c
        if (third != null) {
          protocol.writeFieldBegin(3, 11.toByte())
          protocol.writeString(third)
        }

        val fourth = contact.d
        if (fourth != null) {
          protocol.writeFieldBegin(4, 11.toByte())
          protocol.writeString(fourth)
        }

        protocol.writeByte(0.toByte())
        return
      }

      24 -> {
        // Field 1 is a byte and field 2 the confidence struct, as read branch 24 expects.
        val activity = value as MotionActivityRecord
        protocol.writeFieldBegin(1, 3.toByte())
        MiscUtils.writeByteField(12.toByte(), 2, protocol, activity.activity as Byte)
        val confidence = activity.confidence as ActivityConfidence
        // Both confidence bytes are optional and are written only when set.
        if (confidence.a != null) {
          protocol.writeFieldBegin(1, 3.toByte())
          protocol.writeByte(confidence.a)
        }

        val secondConfidence = confidence.b
        if (secondConfidence != null) {
          FieldWriteOutlines.writeByteField(3.toByte(), 2, protocol, secondConfidence)
        }

        // These two stop bytes close the confidence struct and then the record.
        protocol.writeByte(0.toByte())
        protocol.writeByte(0.toByte())
        return
      }

      27 -> {
        val config = value as SdkFlagConfig
        // The optional bool goes out under type id 2 as one byte, 1 for true and 0 for false. A
        // null value leaves the field out.
        if (config.a != null) {
          protocol.writeFieldBegin(1, 2.toByte())
          protocol.writeByte(if (config.a) 1.toByte() else 0.toByte())
        }

        protocol.writeByte(0.toByte())
        return
      }

      else -> {
        // Venue type goes out as i16 field 1 and likelihood as double field 2. Both are always
        // written, so read's required checks pass. The helper receives a together with field 2's
        // header values.
        val likelihood = value as VenueTypeLikelihood
        protocol.writeFieldBegin(1, 6.toByte())
        MiscUtils.writeShortField(4.toByte(), 2, protocol, likelihood.a)
        protocol.writeDouble(likelihood.b)
        protocol.writeByte(0.toByte())
        return
      }
    }
  }

  /**
   * Collects every PHONE_NUMBER match into a list without duplicates, after stripping spaces,
   * hyphens, parentheses, the "Audio Connection" label and %20. The first number found also
   * becomes the model's main number. The list is always stored, and is empty when nothing matched.
   */
  public fun extractPhoneNumbers(text: String, model: BleMeetingModel) {
    val matcher = MeetingPatterns.PHONE_NUMBER.matcher(text)
    val mobileNumbers = ArrayList<MobileNumberModel>()
    while (matcher.find()) {
      val mobileNumber = MobileNumberModel()
      matcher.group().replace("Audio Connection \n", "")
      AppLogger2.debug()
      mobileNumber.setStrMobileNo(matcher.group().replace(" ", "")
        .replace("-", "").replace("(", "").replace(")", "").replace(
          "Audio Connection \n", "").replace("%20", ""))
      // Duplicate detection relies on MobileNumberModel's equality.
      if (!mobileNumbers.contains(mobileNumber)) {
        mobileNumbers.add(mobileNumber)
      }
    }

    // With no matches, the main number keeps whatever value it had before.
    if (!mobileNumbers.isEmpty()) {
      model.setStrMobileNo(mobileNumbers[0].getStrMobileNo())
    }

    model.setListMobileNo(mobileNumbers)
  }

  public fun onResume() {
  }

  public fun onPause() {
  }
}

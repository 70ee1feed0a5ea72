/*
 * Decodes an image source with the platform ImageDecoder and returns the result only when it is an
 * AnimatedImageDrawable. The function is a static entry point (JvmStatic on an object), so Java
 * code calls AnimatedImageDecoder.decodeAnimatedDrawable directly, without INSTANCE. No state is
 * kept between calls, so concurrent decodes share nothing held by this object. ImageDecoder exists
 * only from API level 28, so callers must reach this only on such devices.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.activities.restore.ActRestore
import com.bellezo.app.activities.setting.ActEditProfile
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.eventbus.messages.UpdateLocationInMap
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe as TripAlertFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.framework.UserPreferences
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.ChooseLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getalllocation.GetAllLocationResponse
import com.bellezo.app.framework.login.LoginResponse
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.framework.updateprofileresponse.UpdateProfileResponse
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.MemberShipType
import com.bellezo.app.helper.Constant.OnBoardingProgress
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.helper.Constant.PlanType
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.helper.socket.SocketHelper as SocketManager
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.net.URI
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.CheerMessageSource
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.CheerTypeEnum
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.DefaultModeEnum
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.LicensingLogSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.RegistrationModule.RegistrationEvents
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.TripEnum
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.AppLaunchSource
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import velretor.com.blellibrary.proxy.BleProxy.LoginLogoutStatus
import unnamed.AppEventHelper as CleverTapProfileHelper
import unnamed.AppUtils as Utils
import unnamed.AppUtils

/**
 * Glide animated image decoding helper (library internal). Moved out of CallbackHandler.
 */
object AnimatedImageDecoder {

    /**
     * Fails with IOException when the decoder returns a drawable that is not animated, so
     * callers never receive a static image in place of an animated one.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decodeAnimatedDrawable(source: ImageDecoder.Source, requestedWidth: Int, requestedHeight: Int, options: en3): el {
        // The requested width, height and options go unchanged into the object passed as
        // decodeDrawable's second argument, the platform's header-decoded hook. The platform calls
        // that hook after reading the image header and before decoding pixels. decodeDrawable
        // itself throws IOException for a source it cannot read or decode, and that failure
        // reaches the caller unchanged.
        val decodeDrawable: Drawable = ImageDecoder.decodeDrawable(source, h71(requestedWidth, requestedHeight, options))
        // A still image, for example a single-frame PNG, decodes to a plain static drawable and is
        // refused here.
        if (decodeDrawable !is AnimatedImageDrawable) {
            // The message includes the drawable's toString, so logs show which drawable type came
            // back. @Throws makes this checked IOException visible to Java callers along with the
            // decoder's own.
            throw IOException("Received unexpected drawable type for animated image, failing: $decodeDrawable")
        }
        // This point is reached only for an AnimatedImageDrawable, so the returned object always
        // holds an animated drawable.
        return el(decodeDrawable, 0)
    }
}

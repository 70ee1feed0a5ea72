/*
 * Serves as a ViewPump fallback view creator for a tag name. It first tries each class-name prefix
 * from the library's static list, using the inflater it was built with. It returns the first view
 * made that way. If no prefix yields a view, it asks a second static call to create the view from
 * the bare name.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.cryption.CryptHandler
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.ActAlreadyPersonaForUser
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.onboarding.ActReferralDiscount
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.eventbus.messages.RefreshBuddyListScreen
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.ExternalTriggerResponseModel
import com.bellezo.app.framework.GetTeenDriveResponse
import com.bellezo.app.framework.SearchPlaceAddLocationClass
import com.bellezo.app.framework.SocketRequestClass
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.addupdateprofile.AddUpdateProfileResponse
import com.bellezo.app.framework.choosedestinationlocation.ChooseLocationResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetSuggestedBuddyResponse
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteResponse
import com.bellezo.app.framework.googleplace.geocoder.GoogleGeocoderResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.Constant.AfOnboardingFinishedType
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.EmergencyType
import com.bellezo.app.helper.Constant.MemberShipType
import com.bellezo.app.helper.Constant.OnBoardingProgress
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.helper.Constant.SetupWizardType
import com.bellezo.app.helper.socket.SocketHelper
import io.fenteno.models.PLYProduct
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.disposables.Disposable
import velretor.com.blellibrary.ble.model.SOSApiModel
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import unnamed.CleverTapTracker as CleverTapHelper
import io.github.inflationx.viewpump.FallbackViewCreator

/**
 * ViewPump's view creation by known class-name prefixes, moved out of MultiCallback here; the
 * library's own copy runs inside the ViewPump jar.
 */
class ViewPumpViewCreator : FallbackViewCreator {

    /**
     * Always 2 for an instance built by this constructor.
     */
    val id: Int
    /**
     * Despite its name, this holds the inflater passed to the constructor, and onCreateView casts
     * it back to that type.
     */
    val viewGroup: Any?

    constructor(inflater: io.github.inflationx.viewpump.internal.a) {
        this.id = 2
        this.viewGroup = inflater
    }

    /**
     * Only name and attrs reach the creation calls below; parent and context do not affect the
     * result.
     */
    override fun onCreateView(
        parent: View?, name: String, context: Context, attrs: AttributeSet?
    ): View? {
        // Starts as null so that an empty prefix list goes straight to the bare-name call.
        var result: View? = null
        // Makes the inflater the receiver, so createView inside the loop resolves against it and
        // this refers to it in the bare-name call.
        with(viewGroup as io.github.inflationx.viewpump.internal.a) {
            // Tries each known prefix in turn. A missing class only moves on to the next prefix.
            for (prefix in io.github.inflationx.viewpump.internal.a.f) {
                // The try is used as an expression: a view or null from createView becomes result
                // directly.
                result = try {
                    createView(name, prefix, attrs)
                } catch (ignored: ClassNotFoundException) {
                    // Skips the null check and goes to the next prefix. result still holds null
                    // here, because the loop stops as soon as it is non-null. Exceptions other
                    // than ClassNotFoundException are not caught and leave onCreateView.
                    continue
                }
                // A null return, like a missing class, moves on to the next prefix. For example,
                // with two prefixes where the first throws ClassNotFoundException and the second
                // returns a view, that view is kept and the bare-name call is never made.
                if (result != null) break
            }
            // If no prefix matched, a fallback creates the view by its bare name.
            if (result == null) {
                // Reached when every prefix threw ClassNotFoundException or returned null, or when
                // the list is empty.
                result = io.github.inflationx.viewpump.internal.a.b(this, name, attrs)
            }
        }
        // Can still be null if the bare-name call also returns null.
        return result
    }
}

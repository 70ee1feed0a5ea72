/*
 * Keeps CleverTap's queued in-app JSON array. getJsonStore reads it from the StoreHolder's
 * preferences under inApp, decrypted with AES-GCM, and caches it on that store. pollJsonObject
 * takes entries from the front and addAllJsonObjects appends at the back, and both then save the
 * whole array. Those two are synchronized on this object. When there is no inAppStore, each call
 * works on a new empty array that is never saved.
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

/**
 * CleverTap's in-app notification store (load, poll and append the cached JSON array), moved out
 * of MultiCallback here; the library's own copy runs inside the CleverTap jar.
 */
class CleverTapInAppStore {

    /**
     * The constructor always sets id to 1. viewGroup holds the StoreHolder that every method casts
     * it to.
     */
    val id: Int
    val viewGroup: Any?

    constructor(config: CleverTapInstanceConfig, storeRegistry: StoreHolder) {
        this.id = 1
        this.viewGroup = storeRegistry
    }

    /**
     * Removes and returns the oldest entry and persists the shortened array. It returns null when
     * the store is empty or the entry is not a JSONObject.
     */
    @Synchronized
    fun pollJsonObject(): JSONObject? {
        val jsonStore = getJsonStore()
        if (jsonStore.items.size == 0) {
            return null
        }
        // Takes the front entry: [A, B, C] returns A and leaves [B, C]. [B, C] is saved even when
        // A is not a JSONObject and null is returned.
        val popped: Any? = jsonStore.remove(0)
        (viewGroup as StoreHolder).inAppStore?.saveArray(jsonStore)
        return popped as? JSONObject
    }

    @Synchronized
    fun addAllJsonObjects(jsonArray: JsonArrayHolder) {
        val jsonStore = getJsonStore()
        val inputSize: Int = jsonArray.items.size
        for (i in 0 until inputSize) {
            try {
                jsonStore.put(jsonArray.get(i))
            } catch (e: Exception) {
                e.message
                // Only the message is read and a log call made. The failing entry is skipped and
                // the loop carries on with the rest.
                SdkLogger.log()
            }
        }
        (viewGroup as StoreHolder).inAppStore?.saveArray(jsonStore)
    }

    // Loads the stored in-app array once and keeps it cached afterwards
    fun getJsonStore(): JsonArrayHolder {
        with(viewGroup as StoreHolder){
            // With no inAppStore, a new empty array is returned and nothing is cached, so any
            // change made to it is lost.
            val storage = inAppStore ?: return JsonArrayHolder()
            // The cached object itself is returned, so poll and add change this same array, and
            // the next read sees those changes.
            storage.cachedArray?.apply {
                return this
            }

            val rawStore: String? = storage.preferences.readString("inApp", "")
            // A missing, empty or blank value gives an empty array without any decryption.
            val jsonStore = if (rawStore.isNullOrEmpty() || rawStore.isBlank()) {
                JsonArrayHolder()
            } else {
                try {
                    // The stored string is AES-GCM decrypted into the array. Any exception while
                    // decrypting or building the holder gives an empty array instead.
                    JsonArrayHolder(storage.cryptHandler.decrypt(rawStore, CryptHandler.EncryptionAlgorithm.AES_GCM))
                } catch (e: Exception) {
                    JsonArrayHolder()
                }
            }
            // Even an empty array from a missing or unreadable value is cached, so while it stays
            // set, later calls return it without reading preferences again.
            storage.cachedArray = jsonStore
            return jsonStore
        }

    }
}

/*
 * Decides which profile keys count as identities for the CleverTap login flow, and answers lookups
 * against that choice. The secondary constructor does all the work once: it splits the saved keys,
 * builds a set from the config's keys, compares the two, picks the active set and saves it when
 * nothing was saved. isIdentity and getIdentitySet then read the chosen set from value, while
 * current holds the config used for their log lines. Both methods cast value, so they depend on
 * value holding an IdentitySet.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase_Impl
import coil3.request.CachePolicy
import coil3.Extras
import coil3.getExtra
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.target.ViewTarget
import coil3.size.Precision
import coil3.size.Scale
import com.bumptech.glide.load.EncodeStrategy
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.eventbus.messages.RefreshBuddyName
import com.bellezo.app.eventbus.messages.RefreshNotification
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe as TripAlertFragment
import unnamed.BuddyTripFragment
import com.bellezo.app.fragments.reportissue.ActReportIssue
import com.bellezo.app.framework.AccuWeatherModel
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.UploadAudioData
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.socket.SocketHelper as SocketManager
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.proxy.BleProxy
import unnamed.CleverTapTracker
import unnamed.CleverTapTracker as AnalyticsTracker
import io.reactivex.SingleObserver
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.android.exoplayer2.extractor.Extractor
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.validation.ValidationResultFactory
import com.clevertap.android.sdk.validation.ValidationResultStack
import unnamed.IdentityKeySet as IdentitySet
import unnamed.IdentityRepository as IdentityRepo

/**
 * CleverTap configurable identity repository (library internal: picks the active identity keys
 * from preferences, config or defaults), moved out of CheerActionHandler (kind 15).
 */
class CleverTapConfigurableIdentityRepo(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var current: Any?
) : IdentityRepo {

    /**
     * Kind 15 chooses the active identity keys in this order: saved preferences, then config, then
     * the defaults. When both saved and configured sets are non-empty and differ, error 531 is
     * pushed, but the saved set still wins. For example, saved "Email" and config "Phone" gives an
     * error, and "Email" stays active.
     */
    constructor(config: CleverTapInstanceConfig, loginInfo: CleverTapLoginInfoProvider, validationStack: ValidationResultStack) : this(15, null, config) {
        // The saved keys come back as one string, which is split at each comma into the entries
        // given to IdentitySet. Whether that set's keys are empty is what counts as nothing saved
        // further down.
        val savedKeys = loginInfo.getCachedIdentityKeys()
        val prefSet = IdentitySet(Pattern.compile(",").split(savedKeys))
        config.log("ON_USER_LOGIN", "ConfigurableIdentityRepoPrefIdentitySet [$prefSet]")
        // The config's identityKeys go into a second set built the same way, so the two sets can
        // be compared with != below.
        val configSet = IdentitySet(config.identityKeys)
        config.log("ON_USER_LOGIN", "ConfigurableIdentityRepoConfigIdentitySet [$configSet]")
        val prefIdentities = prefSet.keys
        // The emptiness flag and both key collections are read once here and reused by the
        // mismatch test, the choice of set and the save step.
        val prefEmpty = prefIdentities.isEmpty()
        val configIdentities = configSet.keys
        // This only compares the two sets. An empty set on either side never counts as a mismatch.
        if (!prefEmpty && !configIdentities.isEmpty() && prefSet != configSet) {
            // Pushing code 531 with -1 onto validationStack is the only effect of a mismatch. The
            // constructor carries on to the same selection either way.
            validationStack.pushValidationResult(ValidationResultFactory.create(531, -1))
            config.log(
                "ON_USER_LOGIN",
                "ConfigurableIdentityRepopushing error due to mismatch [Pref:$prefSet], [Config:$configSet]"
            )
        } else {
            config.log(
                "ON_USER_LOGIN",
                "ConfigurableIdentityRepoNo error found while comparing [Pref:$prefSet], [Config:$configSet]"
            )
        }
        // value is typed Any?, so each branch stores an IdentitySet that the casts here and in the
        // read methods depend on. Example: nothing saved and an empty config list fall through to
        // IdentityKeys.DEFAULTS.
        if (!prefIdentities.isEmpty()) {
            value = prefSet
            config.log("ON_USER_LOGIN", "ConfigurableIdentityRepoIdentity Set activated from Pref[" + (value as IdentitySet) + "]")
        } else if (!configIdentities.isEmpty()) {
            value = configSet
            config.log("ON_USER_LOGIN", "ConfigurableIdentityRepoIdentity Set activated from Config[" + (value as IdentitySet) + "]")
        } else {
            value = IdentitySet(IdentityKeys.DEFAULTS)
            config.log("ON_USER_LOGIN", "ConfigurableIdentityRepoIdentity Set activated from Default[" + (value as IdentitySet) + "]")
        }
        // Keys are written only when nothing was saved before. The first chosen set then persists,
        // and later config changes only produce the mismatch error.
        if (prefIdentities.isEmpty()) {
            // The chosen set is stored as its toString text, whichever of the three sources it
            // came from.
            val keys = (value as IdentitySet).toString()
            // loginInfo.secondary must be a Context and primary a CleverTapInstanceConfig. Other
            // types throw ClassCastException here, and only on this path, where nothing was saved.
            val editor: SharedPreferences.Editor = StorageHelper.getPreferences(loginInfo.secondary as Context).edit()
            val loginConfig = loginInfo.primary as CleverTapInstanceConfig
            // The preference key is SP_KEY_PROFILE_IDENTITIES with loginConfig's suffix added by
            // storageKeyWithSuffix, and persist writes the edit.
            StorageHelper.persist(editor.putString(StorageHelper.storageKeyWithSuffix(loginConfig, "SP_KEY_PROFILE_IDENTITIES"), keys))
            loginConfig.log("ON_USER_LOGIN", "saveIdentityKeysForAccount:$keys")
            config.log("ON_USER_LOGIN", "ConfigurableIdentityRepoSaving Identity Keys in Pref[$keys]")
        }
    }

    /**
     * Every lookup is logged together with its key and result.
     */
    override fun isIdentity(key: String?): Boolean {
        val result = (value as IdentitySet).keys.contains(key)
        // The lookup is a contains check on the chosen set's keys. current is then cast to the
        // config for the log line, so an instance whose current is not a CleverTapInstanceConfig
        // throws here after the result is computed.
        val message = "ConfigurableIdentityRepoisIdentity [Key: $key , Value: $result]"
        (current as CleverTapInstanceConfig).log("ON_USER_LOGIN", message)
        return result
    }

    override fun getIdentitySet(): IdentitySet {
        // Returns the very object stored in value, not a new set.
        return value as IdentitySet
    }
}

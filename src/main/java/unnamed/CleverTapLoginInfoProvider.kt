/*
 * Keeps CleverTap's login cache in the app's preferences. The cache is a zp2 map whose keys join
 * two strings with an underscore and whose values are GUIDs. It is stored under cachedGUIDsKey,
 * encrypted with cgk and AES_GCM by the ud3 in tertiary when that succeeds. Its entry count goes
 * under cachedGUIDsLengthKey, and a cached identity-key string is kept as well. Lookup, caching
 * and removal each reload the map through loadCachedGuids, change it and write it back through
 * storeCachedGuids, so no copy is kept between calls. Only the three-argument constructor sets
 * tertiary.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.cryption.CryptHandler.EncryptionAlgorithm
import com.clevertap.android.sdk.db.DatabaseHelper
import com.clevertap.android.sdk.db.Table
import com.google.android.datatransport.Priority
import unnamed.TransportContext as e00
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog as AlertSettingDialog
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.AlertClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.io.use
import kotlin.text.toIntOrNull
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * CleverTap's cached GUID and identity-key store for user login, kind 17 of ApiRequest, moved out
 * here; the library's own copy runs inside the CleverTap jar.
 */
class CleverTapLoginInfoProvider(@JvmField val kind: Int) {
    /**
     * The CleverTapInstanceConfig whose accountId scopes the length and cache keys, and through
     * which every message is logged.
     */
    @JvmField var primary: Any? = null
    /**
     * The Context used for every preferences read and write.
     */
    @JvmField var secondary: Any? = null
    /**
     * The ud3 that decrypts on load and encrypts on caching. It is null unless the three-argument
     * constructor was used.
     */
    @JvmField var tertiary: Any? = null

    constructor(context: Context, config: CleverTapInstanceConfig, tertiary: ud3?) : this(17) {
        primary = config
        secondary = context
        this.tertiary = tertiary
    }

    /**
     * Leaves tertiary null. That is enough for the length and identity-key reads and for
     * storeCachedGuids, but loading a non-empty cache then throws on the ud3 cast.
     */
    constructor(context: Context, config: CleverTapInstanceConfig) : this(17) {
        primary = config
        secondary = context
    }

    fun getCachedGuidsLength(): Int {
        val config = primary as CleverTapInstanceConfig
        val key = StorageHelper.storageKeyWithSuffix(config.accountId, "cachedGUIDsLengthKey")
        // The key is scoped by config.accountId, and a missing value reads as 0.
        val result = StorageHelper.getInt(secondary as Context, key, 0)
        config.log("ON_USER_LOGIN", "Retrieved size of cachedGUIDs: $result")
        return result
    }

    /**
     * Reads the stored string and, when one exists, decrypts it with cgk. The result and
     * config.c() go to or0.K to build the map. With nothing stored, decryption is skipped and null
     * is passed.
     */
    fun loadCachedGuids(): zp2 {
        val context = secondary as Context
        val config = primary as CleverTapInstanceConfig
        val guidCache = StorageHelper.getStringFromPrefs(context, config, "cachedGUIDsKey", null)
        config.log("ON_USER_LOGIN", "getCachedGUIDs:[$guidCache]")

        val guidCacheKey = guidCache?.let {
            (tertiary as ud3).n(guidCache, "cgk", EncryptionAlgorithm.AES_GCM)
        }

        return or0.K(guidCacheKey, config.c())
    }

    /**
     * Returns the empty string when nothing is stored under SP_KEY_PROFILE_IDENTITIES.
     */
    fun getCachedIdentityKeys(): String {
        val context = secondary as Context
        val config = primary as CleverTapInstanceConfig
        val defaultString = ""
        val result = StorageHelper.getStringFromPrefs(context, config, "SP_KEY_PROFILE_IDENTITIES", defaultString)
        config.log("ON_USER_LOGIN", "getCachedIdentityKeysForAccount:$result")
        return result
    }

    /**
     * A null cache string stores nothing, not even the length. Otherwise the length is written
     * first. A size of 0 then deletes the cache entry instead of writing the string, so an emptied
     * map leaves no old GUIDs behind.
     */
    fun storeCachedGuids(size: Int, guidCache2: String?) {
        if (guidCache2 == null) return

        val defaultName = "cachedGUIDsKey"
        val config = primary as CleverTapInstanceConfig
        val preferencesKey = StorageHelper.storageKeyWithSuffix(config.accountId, "cachedGUIDsLengthKey")

        val context = secondary as Context
        StorageHelper.putInt(context, preferencesKey, size)

        config.log("ON_USER_LOGIN", "Storing size of cachedGUIDs: $size")

        if (size == 0) {
            try {
                val removeKey = StorageHelper.storageKeyWithSuffix(config.accountId, defaultName)
                StorageHelper.remove(context, removeKey)
                config.log("ON_USER_LOGIN", "removeCachedGUIDs:[]")
            } catch (e: Throwable) {
                Logger.v("Error removing guid cache: $e")
            }
            return
        }

        var finalData = guidCache2
        val finalKey = StorageHelper.storageKeyWithSuffix(config.accountId, defaultName)
        StorageHelper.putString(context, finalKey, finalData)
        config.log("ON_USER_LOGIN", "setCachedGUIDs:[$finalData]")
    }

    /**
     * str is the GUID, and it is stored under the key str2_str3. For example, str2 "k" and str3
     * "v" give the key "k_v". Nothing happens when str or str3 is null.
     */
    fun cacheGuid(str: String?, str2: String?, str3: String?) {
        val helper = tertiary as ud3?

        if (str != null && str3 != null) {
            val formattedKey = "${str2}_${str3}"
            val guidSyncHelper = loadCachedGuids()

            // If the key already maps to this GUID, the map is neither re-encrypted nor rewritten.
            if (!guidSyncHelper.s(formattedKey, "").equals(str)) {
                try {
                    guidSyncHelper.w(str, formattedKey)
                    // helper!! throws when tertiary is null. The catch below only logs it, so
                    // nothing is stored.
                    var guid = helper!!.x(guidSyncHelper.toString(), "cgk", EncryptionAlgorithm.AES_GCM)
                    if (guid == null) {
                        // Falls back to the plain cache when encryption fails
                        guid = guidSyncHelper.toString()
                        (helper.b as e).t(false)
                    }

                    // The stored length is the map's entry count after the put, which keeps it in
                    // step with the string written next.
                    val cachesLength = guidSyncHelper.a.size
                    storeCachedGuids(cachesLength, guid)
                } catch (th: Throwable) {
                    Logger.v("Error caching guid: $th")
                }
            }
        }
    }

    /**
     * str and str2 are joined as str_str2, the same shape cacheGuid builds from its second and
     * third arguments, so they must be passed in that order. A null str returns null without
     * reading storage, and read errors are logged and also return null.
     */
    fun getGuidForIdentifier(str: String?, str2: String?): String? {
        val config = primary as CleverTapInstanceConfig

        if (str != null) {
            val compositeKey = "${str}_${str2}"
            val guidCache = loadCachedGuids()
            return try {
                val result = guidCache.h(compositeKey)
                config.log("ON_USER_LOGIN", "getGUIDForIdentifier:[Key:$str, value:$result]")
                result
            } catch (th: Throwable) {
                Logger.v("Error reading guid cache: $th")
                null
            }
        }
        return null
    }

    /**
     * Drops each entry whose key contains keyString, ignoring case, and whose value equals
     * keyValue. Storage is rewritten after each drop. For example, keyString "k" matches the key
     * "K_v". A null keyValue does nothing, and any error is logged and swallowed.
     */
    fun removeCachedKey(keyValue: String?, keyString: String?) {
        if (keyValue != null) {
            val obj = loadCachedGuids()
            try {
                val j = obj.j()

                while (j.hasNext()) {
                    val next = j.next() as String
                    val nextLower = next.lowercase(Locale.getDefault())
                    if (nextLower.contains(keyString!!.lowercase(Locale.getDefault())) && obj.h(next).equals(keyValue)) {
                        obj.B(next)
                        val forJson = obj.toString()
                        storeCachedGuids(obj.a.size, forJson)
                    }
                }
            } catch (th: Throwable) {
                Logger.v("Error removing cached key: $th")
            }
        }
    }
}

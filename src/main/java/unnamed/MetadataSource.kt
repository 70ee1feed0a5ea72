/*
 * Stores a numeric kind and two untyped slots whose meaning depends on the method that uses them.
 * As a queue, defaults is the head and inherit is the tail of a singly linked QueueNode chain, and
 * enqueue and dequeue run synchronized on the instance. For kind 17, toString prints the slots as
 * lower and upper Insets. parseUser rebuilds a zzad from stored JSON, logging failures through the
 * Logger held in inherit and returning null instead of throwing.
 */
package unnamed

import androidx.core.graphics.Insets
import com.google.android.gms.common.logging.Logger
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzad
import com.google.firebase.auth.internal.zzaf
import com.google.firebase.auth.internal.zzz
import com.google.firebase.auth.zzan
import com.bellezo.app.framework.SpotlightModel
import com.dortelor.core.model.events.ThriftBool
import com.dortelor.core.model.thrift.DataAction
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import org.json.JSONException

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [defaults] and [inherit]
 * hold the two values each kind works with.
 */
class MetadataSource :
    Clearable {

    /**
     * Only toString reads this: 17 selects the Insets bounds format, and any other value falls
     * back to the default object string.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    /**
     * Serves as the queue tail, the upper Insets for kind 17, or the Logger whose tag parseUser
     * logs with.
     */
    @JvmField
    var inherit: Any? = null

    // Builder fields of the SDK structs HeaderAndBody, PhoneUsage and SourceMetadata, set by their codecs.
    @JvmField
    var header: Any? = null

    @JvmField
    var body: Any? = null

    @JvmField
    var isPhoneUsage: Any? = null

    @JvmField
    var durationMillis: Any? = null

    @JvmField
    var info: Any? = null

    @JvmField
    var location: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, inherit: Any?, defaults: Any?) {
        this.kind = kind
        this.inherit = inherit
        this.defaults = defaults
    }

    /**
     * Gives the same result as the three-argument constructor with the slot arguments in swapped
     * order, and ignores flag.
     */
    constructor(defaults: Any?, inherit: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean, kind: Int) {
        this.kind = kind
        this.defaults = defaults
        this.inherit = inherit
    }

    override fun clear() {}

    /**
     * With no tail the head must also be null, otherwise it throws before changing anything. It
     * calls notifyAll on the monitor it already holds, which wakes any threads waiting on this
     * object.
     */
    @Synchronized
    fun enqueue(node: QueueNode) {
        val tail = inherit as QueueNode?
        if (tail != null) {
            tail.next = node
            inherit = node
        } else {
            if ((defaults as QueueNode?) != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            inherit = node
            defaults = node
        }
        (this as java.lang.Object).notifyAll()
    }

    override fun toString(): String {
        when (kind) {
            17 -> return "Bounds{lower=" + (defaults as Insets?) + " upper=" + (inherit as Insets?) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Returns null when the queue is empty. When the last node is taken, the tail is cleared too,
     * so the next enqueue starts a fresh chain instead of appending to a detached node.
     */
    @Synchronized
    fun dequeue(): QueueNode? {
        val head = defaults as QueueNode?
        if (head != null) {
            defaults = head.next
            if (defaults == null) {
                inherit = null
            }
        }
        return head
    }

    /**
     * Runs in two phases. It first reads cachedTokenState and returns null if that key is missing,
     * then builds the user; each caught failure is logged with Log.wtf instead of being thrown.
     */
    fun parseUser(json: org.json.JSONObject): zzad? {
        val tokenState: String?
        try {
            tokenState = json.getString("cachedTokenState")
        } catch (e: JSONException) {
            Log.wtf((inherit as Logger).tag, e)
            return null
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.wtf((inherit as Logger).tag, e)
            return null
        } catch (e: IllegalArgumentException) {
            Log.wtf((inherit as Logger).tag, e)
            return null
        } catch (e: zzzh) {
            Log.wtf((inherit as Logger).tag, e)
            return null
        }
        val entries = json
        try {
            val appName = json.getString("applicationName")
            val anonymous = json.getBoolean("anonymous")
            // Uses the version "2" when the key is absent, because optString with a null fallback
            // returns null in that case.
            var version = "2"
            val storedVersion = json.optString("version", null)
            if (storedVersion != null) {
                version = storedVersion
            }
            val userInfos = json.getJSONArray("userInfos")
            val size = userInfos.length()
            // Returns null for an empty userInfos array, so a stored user needs at least one
            // entry.
            if (size == 0) {
                return null
            }
            val userInfoList = ArrayList<zzz>(size)
            for (i in 0 until size) {
                userInfoList.add(zzz.y0(userInfos.getString(i)))
            }
            val app = com.google.firebase.FirebaseApp.getInstance(appName)
            val user = zzad(app, userInfoList)
            // Skips an empty or null token string, so only a non-empty cached token is passed to
            // F0.
            if (!TextUtils.isEmpty(tokenState)) {
                user.F0(zzagl.zzb(tokenState))
            }
            // Sets q to false only for users that are not anonymous; otherwise q keeps whatever
            // the constructor set.
            if (!anonymous) {
                user.q = false
            }
            user.i = version
            if (entries.has("userMetadata")) {
                val metadata = zzaf.a(json.getJSONObject("userMetadata"))
                if (metadata != null) {
                    user.v = metadata
                }
            }
            if (entries.has("userMultiFactorInfo")) {
                val factors = json.getJSONArray("userMultiFactorInfo")
                val factorList = ArrayList<MultiFactorInfo?>()
                for (i in 0 until factors.length()) {
                    val encoded = factors.getString(i)
                    val factorJson = org.json.JSONObject(encoded)
                    // Each factor element is itself a JSON string. A factorIdKey of "phone" or
                    // "totp" picks the parser, and any other or missing id adds null. For example,
                    // ids ["phone", "sms"] give [phone info, null], which keeps the list aligned
                    // with the array.
                    val factorId = factorJson.optString("factorIdKey", "")
                    factorList.add(
                        if ("phone" == factorId) PhoneMultiFactorInfo.A0(factorJson)
                        else if (Objects.equals(factorId, "totp")) TotpMultiFactorInfo.A0(factorJson) else null
                    )
                }
                user.J0(factorList)
            }
            // Parses each passkeyInfo element as a JSON string with zzan.z0 before storing the
            // list on z.
            if (entries.has("passkeyInfo")) {
                val passkeys = json.getJSONArray("passkeyInfo")
                val passkeyList = ArrayList<zzan>()
                for (i in 0 until passkeys.length()) {
                    val encoded = passkeys.getString(i)
                    passkeyList.add(zzan.z0(org.json.JSONObject(encoded)))
                }
                user.z = passkeyList
            }
            return user
        } catch (e: JSONException) {
            Log.wtf((inherit as Logger).tag, e)
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.wtf((inherit as Logger).tag, e)
        } catch (e: IllegalArgumentException) {
            Log.wtf((inherit as Logger).tag, e)
        } catch (e: zzzh) {
            Log.wtf((inherit as Logger).tag, e)
        }
        // Reached only after one of the caught exceptions has been logged.
        return null
    }
}

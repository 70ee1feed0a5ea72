package unnamed

import androidx.core.graphics.Insets as InsetValues
import com.bumptech.glide.util.pool.FactoryPools as ObjectPools
import com.google.android.exoplayer2.extractor.ExtractorOutput as TrackOutputSink
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader as SectionPayloadHandler
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator as TrackIdSource
import com.google.android.exoplayer2.util.ParsableByteArray as ByteReader
import com.google.android.exoplayer2.util.TimestampAdjuster as TimestampAligner
import androidx.sqlite.db.SimpleSQLiteQuery as QueryArgs
import androidx.sqlite.db.SupportSQLiteProgram as SqlStatement
import androidx.sqlite.db.SupportSQLiteQuery as SqlQuery
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import com.google.android.gms.common.logging.Logger as TaggedLog
import com.google.android.gms.common.internal.Preconditions
import android.content.Context
import android.content.res.Resources
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzad
import com.google.firebase.auth.internal.zzaf
import com.google.firebase.auth.internal.zzz
import com.google.firebase.auth.zzan
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import com.bellezo.app.R
import com.bellezo.app.framework.SpotlightModel
import com.dortelor.core.model.events.ThriftBool
import com.dortelor.core.model.thrift.DataAction
import io.reactivex.exceptions.Exceptions
import io.socket.parser.DecodingException
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [defaults] and [inherit]
 * hold the two values each kind works with.
 */
class MetadataSource : IdentityRepository, Callback, ValueListener, SqlQuery,
    Clearable, SpotlightPromptListener, Trigger, Continuation<Bundle?, Any?> {

    /**
     * Every constructor sets this. Each method casts defaults and inherit to the types that one
     * kind stores, so calling a method meant for another kind fails with ClassCastException.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, inherit: Any?, defaults: Any?) {
        this.kind = kind
        this.inherit = inherit
        this.defaults = defaults
    }

    /**
     * The flag is ignored; this differs from the three-argument constructor only in argument
     * order.
     */
    constructor(defaults: Any?, inherit: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean, kind: Int) {
        this.kind = kind
        this.defaults = defaults
        this.inherit = inherit
    }

    /**
     * The package name comes from a resource known to exist, so getString can look names up in
     * that same package.
     */
    constructor(context: Context) {
        kind = 13
        Preconditions.checkNotNull(context)
        val resources = context.resources
        defaults = resources
        inherit = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor(fragment: SupportMapFragment, delegate: MapFragmentDelegateProxy) {
        kind = 23
        inherit = delegate
        Preconditions.checkNotNull(fragment)
        defaults = fragment
    }

    /**
     * The default identity keys are logged under the ON_USER_LOGIN tag.
     */
    constructor(config: CleverTapInstanceConfig) {
        kind = 1
        inherit = config
        defaults = IdentityKeySet(IdentityKeys.DEFAULTS)
        config.log("ON_USER_LOGIN", "LegacyIdentityRepo Setting the default IdentitySet[" + (defaults as IdentityKeySet) + "]")
    }

    constructor() {
        kind = 9
        defaults = LruStore(1000L)
        inherit = ObjectPools.threadSafe(10, PoolFactory(24))
    }

    constructor(query: String, bindArgs: Array<Any?>?) {
        kind = 10
        defaults = query
        inherit = bindArgs
    }

    constructor(query: String) : this(query, null)

    constructor(executor: ExecutorService) {
        kind = 8
        inherit = ExecutionQueue(0)
        defaults = executor
    }

    constructor(owner: RequestOwner, settings: ClientSettings, parser: ResponseParser) {
        kind = 3
        val pipeline = RequestPipeline(settings, parser, PipelineState())
        defaults = owner
        inherit = pipeline
    }

    constructor(keyProvider: MetadataKeyProvider) {
        kind = 2
        defaults = ConcurrentHashMap<Any, Any>()
        inherit = keyProvider
    }

    override fun onFailure(call: Call, e: IOException) {
        try {
            (defaults as ResponseCallback).onFailure(inherit as HttpCall, e)
            return
        } catch (t: Throwable) {
            Exceptions.throwIfFatal(t)
            t.printStackTrace()
            return
        }
    }

    fun buildBatteryThresholdEvent(): BatteryThresholdEvent {
        // Both required fields must be set before the event is built.
        if ((defaults as ThriftBool?) == null) {
            throw IllegalStateException("Required field 'is_low' is missing")
        }
        if ((inherit as Byte?) == null) {
            throw IllegalStateException("Required field 'percent_threshold' is missing")
        }
        return BatteryThresholdEvent(this)
    }

    override fun clear() {}

    override fun onDismissed() {
        val controller = defaults as SpotlightController?
        if (controller != null) {
            controller.onDismissed()
        }
    }

    override fun onConfirmed() {
        (defaults as SpotlightController).showSpotlight(inherit as SpotlightModel?)
    }

    override fun isIdentity(key: String?): Boolean {
        val result = KeyArrays.contains((defaults as IdentityKeySet).keys, key)
        val message = "isIdentity [Key: " + key + " , Value: " + result + "]"
        (inherit as CleverTapInstanceConfig).log("ON_USER_LOGIN", message)
        return result
    }

    override val sql: String
        get() = defaults as String

    override val argCount: Int
        get() = (inherit as Array<*>?)?.size ?: 0

    override fun accept(value: Any?) {
        val text = value as String?
        val client = defaults as ApiClient
        val options = RequestOptions()
        options.method = "POST"
        options.content = text
        val request = client.createRequest(options)
        request.on("success", SuccessHandler(inherit as ResultCallback?, 1))
        request.on("error", ErrorHandler(client, 2))
        request.send()
    }

    override fun bindTo(statement: SqlStatement) {
        @Suppress("UNCHECKED_CAST")
        QueryArgs.bind(statement, inherit as Array<Any?>?)
    }

    override fun fire() {
        val coordinator = defaults as ScreenCoordinator
        coordinator.host.runOnMain(CoordinatorTask(inherit as ScreenEvent?, coordinator, 0))
    }

    override fun getIdentitySet(): IdentityKeySet {
        return defaults as IdentityKeySet
    }

    fun buildLabelActionEvent(): LabelActionEvent {
        // Both labels and action must be present before the event is built.
        if ((defaults as Map<*, *>?) == null) {
            throw IllegalStateException("Required field 'labels' is missing")
        }
        if ((inherit as DataAction?) == null) {
            throw IllegalStateException("Required field 'action' is missing")
        }
        return LabelActionEvent(this)
    }

    fun put(metadata: PhoneMetadata) {
        @Suppress("UNCHECKED_CAST")
        (defaults as ConcurrentHashMap<Any, Any>).put((inherit as MetadataKeyProvider).rid(metadata), metadata)
    }

    /**
     * Decodes one text packet such as "2/chat,12[\"msg\"]": type 2, namespace "/chat", ack id 12,
     * data ["msg"].
     */
    fun decodeText(encoded: String) {
        val length = encoded.length
        var valid = false
        // Non-digits give -1 and letters give 10 or more; the range check below rejects both.
        val type = Character.getNumericValue(encoded[0])
        val packet = io.socket.parser.Packet<Any?>(type)
        if (type < 0 || type > 6) {
            throw DecodingException("unknown packet type " + packet.type)
        }
        var i: Int
        // Binary types write their attachment count before a dash. For example, "51-[...]" gives 1
        // attachment.
        if (5 == type || 6 == type) {
            if (!encoded.contains("-") || length <= 1) {
                throw DecodingException("illegal attachments")
            }
            val builder = StringBuilder()
            i = 0
            while (true) {
                i++
                if (encoded[i] == '-') {
                    break
                }
                builder.append(encoded[i])
            }
            packet.attachments = Integer.parseInt(builder.toString())
        } else {
            i = 0
        }
        // namespace, up to the first comma
        if (length > i + 1 && '/' == encoded[i + 1]) {
            val builder = StringBuilder()
            while (true) {
                i++
                val ch = encoded[i]
                if (',' == ch) {
                    break
                }
                builder.append(ch)
                if (i + 1 == length) {
                    break
                }
            }
            packet.nsp = builder.toString()
        } else {
            packet.nsp = "/"
        }
        // ack id, a run of digits
        if (length > i + 1 && Character.getNumericValue(encoded[i + 1]) > -1) {
            val builder = StringBuilder()
            while (true) {
                val ch = encoded[i + 1]
                if (Character.getNumericValue(ch) < 0) {
                    break
                }
                builder.append(ch)
                i++
                if (i + 1 == length) {
                    break
                }
            }
            try {
                packet.id = Integer.parseInt(builder.toString())
            } catch (e: NumberFormatException) {
                throw DecodingException("invalid payload")
            }
        }
        // With no text left, the packet has no data and skips type validation.
        if (length > i + 1) {
            val data = try {
                org.json.JSONTokener(encoded.substring(i + 1)).nextValue()
            } catch (e: JSONException) {
                java.util.logging.Logger.getLogger(io.socket.parser.IOParser::class.java.name).log(Level.WARNING, "An error occured while retrieving data from JSONTokener", e)
                throw DecodingException("invalid payload")
            }
            packet.data = data
            when (packet.type) {
                // Types 0 and 4 need an object. Type 1 passes only when the parsed value is null.
                // Types 2 and 5 need a non-empty array whose first element is not NULL. Types 3
                // and 6 accept any array.
                0, 4 -> valid = data is org.json.JSONObject
                1 -> if (data == null) {
                    valid = true
                }
                2, 5 -> if (data is org.json.JSONArray) {
                    if (data.length() > 0 && org.json.JSONObject.NULL != data.opt(0)) {
                        valid = true
                    }
                }
                3, 6 -> valid = data is org.json.JSONArray
                else -> {}
            }
            if (!valid) {
                throw DecodingException("invalid payload")
            }
        }
        val logger = java.util.logging.Logger.getLogger(io.socket.parser.IOParser::class.java.name)
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("decoded " + encoded + " as " + packet)
        }
        val decodedType = packet.type
        if (5 != decodedType && 6 != decodedType) {
            val callback = inherit as DecodedCallback?
            if (callback != null) {
                (callback.manager as io.socket.client.c).d("packet", packet)
                return
            }
        } else {
            // binary packet: wait for its attachments before emitting
            val reconstruction = Holder(3)
            reconstruction.value = packet
            reconstruction.items = ArrayList<Any?>()
            // The reconstruction state lives in defaults until addBinary has collected every
            // attachment.
            defaults = reconstruction
            if ((reconstruction.value as io.socket.parser.Packet<*>).attachments == 0) {
                val callback = inherit as DecodedCallback?
                if (callback != null) {
                    (callback.manager as io.socket.client.c).d("packet", packet)
                }
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val callback = defaults as ResponseCallback
        val httpCall = inherit as HttpCall
        val parsed = try {
            httpCall.parseResponse(response)
        } catch (e: Throwable) {
            // A parse failure is reported through callback.onFailure instead of onResponse.
            Exceptions.throwIfFatal(e)
            try {
                callback.onFailure(httpCall, e)
                return
            } catch (t: Throwable) {
                Exceptions.throwIfFatal(t)
                t.printStackTrace()
                return
            }
        }
        try {
            callback.onResponse(httpCall, parsed)
            return
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            e.printStackTrace()
            return
        }
    }

    /**
     * Each call adds one binary attachment. The packet is emitted once the count equals its
     * declared attachments.
     */
    fun addBinary(data: ByteArray) {
        val reconstruction = defaults as Holder?
        if (reconstruction == null) {
            // Binary data is accepted only after a binary packet has started a reconstruction.
            throw RuntimeException("got binary data when not reconstructing a packet")
        }
        @Suppress("UNCHECKED_CAST")
        (reconstruction.items as ArrayList<Any?>).add(data)
        val size = (reconstruction.items as ArrayList<*>).size
        val pending = reconstruction.value as io.socket.parser.Packet<Any?>
        val completed: io.socket.parser.Packet<Any?>?
        if (size == pending.attachments) {
            @Suppress("UNCHECKED_CAST")
            val buffers = (reconstruction.items as ArrayList<ByteArray>).toTypedArray()
            io.socket.parser.Binary.reconstructPacket(pending, buffers)
            // Setting attachments to -1 marks that the buffers have already been merged into the
            // data.
            pending.attachments = -1
            reconstruction.value = null
            reconstruction.items = ArrayList<Any?>()
            completed = pending
        } else {
            completed = null
        }
        if (completed != null) {
            // Clearing the state makes any further binary data throw until the next binary packet
            // arrives.
            defaults = null
            val callback = inherit as DecodedCallback?
            if (callback != null) {
                (callback.manager as io.socket.client.c).d("packet", completed)
            }
        }
    }

    /**
     * defaults is the head and inherit the tail. Both are null or both are set, and enqueue checks
     * this.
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

    fun getMapAsync(callback: MapReadyCallback) {
        try {
            val delegate: zza = inherit as MapFragmentDelegateProxy
            val stub = MapReadyCallbackStub(callback)
            val parcel = delegate.zza()
            zzc.zzg(parcel, stub)
            delegate.zzc(12, parcel)
            return
        } catch (e: RemoteException) {
            // RemoteException is checked, so it is wrapped in an unchecked exception for callers.
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Returns the hex digest of the key and caches it. The digest runs outside the cache lock;
     * only lookup and insert hold it.
     */
    fun getSafeKey(key: CacheKey): String? {
        var safeKey = synchronized(defaults as LruStore) {
            (defaults as LruStore).get(key) as String?
        }
        if (safeKey == null) {
            val holder = (inherit as DigestPool).acquire() as DigestHolder
            try {
                key.updateDigest(holder.digest)
                val hash = holder.digest.digest()
                val buffer = HashUtils.HEX_BUFFER
                // The hex buffer is shared, so filling it and copying it into a String happen
                // under its lock.
                synchronized(buffer) {
                    for (i in hash.indices) {
                        val value = hash[i]
                        // Each byte becomes two hex characters, high nibble first. For example,
                        // 0x3f gives "3f".
                        val index = i * 2
                        val digits = HashUtils.HEX_DIGITS
                        buffer[index] = digits[(value.toInt() and 0xff) ushr 4]
                        buffer[index + 1] = digits[value.toInt() and 0xf]
                    }
                    safeKey = String(buffer)
                }
            } finally {
                (inherit as DigestPool).release(holder)
            }
        }
        synchronized(defaults as LruStore) {
            (defaults as LruStore).put(key, safeKey)
            return safeKey
        }
    }

    fun getString(name: String?): String? {
        val packageName = inherit as String?
        val resources = defaults as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 when no string of that name exists in the package.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    override fun then(task: Task<Bundle?>): Any? {
        val rpc = defaults as MessagingRpc
        if (!task.isSuccessful) {
            // A failed task is passed through unchanged.
            return task
        }
        val result: BaseBundle? = task.result
        // The request is sent again through the messaging RPC only when the result has a
        // "google.messenger" key. Otherwise the original task is returned.
        return if (result != null && result.containsKey("google.messenger"))
            rpc.sendRequest(inherit as Bundle?).onSuccessTask(TaskExecutors.DIRECT, RpcContinuations.EXTRACT_RESPONSE)
        else task
    }

    override fun toString(): String {
        when (kind) {
            // Only kind 17 has its own text form; every other kind falls back to the default.
            17 -> return "Bounds{lower=" + (defaults as InsetValues?) + " upper=" + (inherit as InsetValues?) + "}"
            else -> return super.toString()
        }
    }

    @Synchronized
    fun dequeue(): QueueNode? {
        val head = defaults as QueueNode?
        if (head != null) {
            defaults = head.next
            // Removing the last node clears the tail as well, so both ends are null together.
            if (defaults == null) {
                inherit = null
            }
        }
        return head
    }

    fun parseUser(json: org.json.JSONObject): zzad? {
        val tokenState: String?
        try {
            tokenState = json.getString("cachedTokenState")
        } catch (e: JSONException) {
            Log.wtf((inherit as TaggedLog).tag, e)
            return null
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.wtf((inherit as TaggedLog).tag, e)
            return null
        } catch (e: IllegalArgumentException) {
            Log.wtf((inherit as TaggedLog).tag, e)
            return null
        } catch (e: zzzh) {
            Log.wtf((inherit as TaggedLog).tag, e)
            return null
        }
        val entries = json
        try {
            val appName = json.getString("applicationName")
            val anonymous = json.getBoolean("anonymous")
            // Version defaults to "2" when none is stored.
            var version = "2"
            val storedVersion = json.getString("version")
            if (storedVersion != null) {
                version = storedVersion
            }
            val userInfos = json.getJSONArray("userInfos")
            val size = userInfos.length()
            // With no user infos, no user is returned.
            if (size == 0) {
                return null
            }
            val userInfoList = ArrayList<zzz>(size)
            for (i in 0 until size) {
                userInfoList.add(zzz.y0(userInfos.getString(i)))
            }
            val app = com.google.firebase.FirebaseApp.getInstance(appName)
            val user = zzad(app, userInfoList)
            if (!TextUtils.isEmpty(tokenState)) {
                user.F0(zzagl.zzb(tokenState))
            }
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
                    val factorId = factorJson.optString("factorIdKey", "")
                    // Factor ids other than phone and totp add a null entry, so list positions
                    // match the JSON array.
                    factorList.add(
                        if ("phone" == factorId) PhoneMultiFactorInfo.A0(factorJson)
                        else if (Objects.equals(factorId, "totp")) TotpMultiFactorInfo.A0(factorJson) else null
                    )
                }
                user.J0(factorList)
            }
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
            Log.wtf((inherit as TaggedLog).tag, e)
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.wtf((inherit as TaggedLog).tag, e)
        } catch (e: IllegalArgumentException) {
            Log.wtf((inherit as TaggedLog).tag, e)
        } catch (e: zzzh) {
            Log.wtf((inherit as TaggedLog).tag, e)
        }
        return null
    }
}

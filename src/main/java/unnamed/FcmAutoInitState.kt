/*
 * Decides whether Firebase Messaging initializes automatically, looking the setting up once and
 * keeping it. isAutoInitEnabled calls resolveAutoInit, which reads an explicit setting through
 * readAutoInitFromPrefs; an explicit value wins, and with none the data-collection default
 * answers. resolveAutoInit and isAutoInitEnabled both synchronize on the instance, so the first
 * lookup completes before any answer is given.
 */
package unnamed

import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.FirebaseMessaging
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import com.google.firebase.events.Subscriber

/**
 * Firebase Messaging auto-init state (library internal), moved out of DrmSessionHolder.
 */
class FcmAutoInitState {

    var kind: Int = 0
    var source: Any? = null
    var value: Any? = null
    var holder: Any? = null
    var closed = false

    /**
     * Stores the FirebaseMessaging as holder and the subscriber as source; resolveAutoInit needs
     * that subscriber to be an EventDispatcher.
     */
    constructor(messaging: FirebaseMessaging, subscriber: Subscriber) {
        kind = 3
        holder = messaging
        source = subscriber
    }

    @Synchronized
    fun resolveAutoInit() {
        // closed turns true after the first call even when nothing was found, so the preference
        // and manifest are read once per instance; when neither holds a value, a subscription is
        // also registered on the dispatcher's default executor.
        if (!closed) {
            value = readAutoInitFromPrefs()
            if (value == null) {
                val dispatcher = source as EventDispatcher
                dispatcher.subscribe(dispatcher.defaultExecutor, DismissAction(23))
            }
            closed = true
        }
    }

    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        resolveAutoInit()
        // A null value means no explicit setting, and the answer falls back to
        // isDataCollectionDefaultEnabled.
        val enabled = value as Boolean?
        return enabled ?: (holder as FirebaseMessaging).a.isDataCollectionDefaultEnabled()
    }

    fun readAutoInitFromPrefs(): Boolean? {
        val app = (holder as FirebaseMessaging).a
        app.ensureNotDeleted()
        val context = app.applicationContext
        val prefs = context.getSharedPreferences("com.google.firebase.messaging", 0)
        // A stored auto_init preference overrides the manifest; the false default is never used,
        // because the key is known to exist.
        if (prefs.contains("auto_init")) {
            return prefs.getBoolean("auto_init", false)
        }
        try {
            val pm = context.packageManager
            if (pm != null) {
                // Flag 128 asks for meta-data, which is then read for the manifest key
                // firebase_messaging_auto_init_enabled.
                val info = pm.getApplicationInfo(context.packageName, 128)
                if (info != null) {
                    val bundle = info.metaData
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return info.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // no manifest setting; falls through to null
        }
        return null
    }

}

/*
 * Runs as a success step once a token string arrives. It writes the token, the app version and the
 * current time as JSON under a key in the token store's preferences. Then, if the token differs
 * from the cached one, it sends a NEW_TOKEN intent, but only for the default app. The constructor
 * supplies the FirebaseMessaging instance as primary, the key part as secondary and the cached
 * token as tertiary. The step returns a finished task holding the same token.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONException

/**
 * Firebase Messaging token step (library internal: stores a fetched token and announces a new
 * one), moved out of SendTask.
 */
class MessagingTokenStoreContinuation : SuccessContinuation<Any?, Any?> {

    @JvmField
    val kind: Int
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        this.kind = i; this.primary = o; this.secondary = o1; this.tertiary = o2
    }

    override fun then(o: Any?): Task<Any?> {
        val b = primary as FirebaseMessaging
        val c = secondary as String
        val d1 = tertiary as CachedToken?
        val s = o as String
        val store = FirebaseMessaging.c(b.b)
        val app = b.a
        app.checkNotDeleted()
        // The default app gets an empty prefix, so a secondary of "s" gives the key "|T|s|*";
        // other apps put their persistence key in front.
        val prefix = if ("[DEFAULT]" == app.name) "" else app.persistenceKey()
        val appVersion = b.h.getAppVersion()
        // The JSON write and commit run while holding the store's lock, so they do not interleave
        // with other blocks synchronized on the same store object.
        synchronized(store) {
            val currentTimeMillis = System.currentTimeMillis()
            var json: String?
            try {
                val writer = TokenJson()
                writer.putString(s, "token")
                writer.putString(appVersion, "appVersion")
                writer.putLong(currentTimeMillis, "timestamp")
                json = writer.toString()
            } catch (e: JSONException) {
                e.toString()
                json = null
            }
            // If building the JSON failed, nothing is written, but the announcement and the
            // returned task still follow.
            if (json != null) {
                val editor = (store.preferences as SharedPreferences).edit()
                editor.putString(prefix + "|T|" + c + "|*", json)
                editor.commit()
            }
        }
        // A null cached token counts as a change, so for the default app the first fetched token
        // is always announced.
        if (d1 == null || s != d1.token) {
            val app1 = b.a
            app1.checkNotDeleted()
            if ("[DEFAULT]" == app1.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app1.checkNotDeleted()
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", s)
                ResponseHandler(b.b).handleIntent(intent)
            }
        }
        // The token passes through unchanged, so later steps receive it.
        return Tasks.forResult<Any?>(s)
    }
}

/*
 * This class implements two Remote Config steps as Continuation, plus one as OnSuccessListener,
 * and uses the three untyped fields differently for each. With kind 11, then opens the realtime
 * update HTTP connection from the token task and the ID task. With any other kind, then activates
 * freshly fetched configs unless they match the active ones. onSuccess ignores kind and builds a
 * config change from a task's result, then hands it to the update listener on the dispatcher's
 * executor.
 */
package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executor
import android.util.Log

/**
 * Firebase Remote Config task steps (library internal: opening the realtime update connection
 * (kind 11), activating fetched configs (default), and handing a built change to the update
 * listener), moved out of SendTask.
 */
class RemoteConfigTaskContinuation : Continuation<Any?, Any?>, OnSuccessListener<Any?> {

    @JvmField
    val kind: Int
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        // The kind comes last in the constructor arguments; primary, secondary and tertiary keep
        // the order of the first three.
        this.kind = i; this.primary = o; this.secondary = o1; this.tertiary = o2
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // In kind 11 the token task in secondary is checked before the ID task in tertiary, so
            // if both failed, the token error is reported.
            11 -> {
                val b = primary as RealtimeConfigClient
                val c1 = secondary as Task<*>
                val taskVar: Task<*> = if (!c1.isSuccessful) {
                    Tasks.forException<Any>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", c1.exception))
                } else {
                    val d1 = tertiary as Task<*>
                    if (!d1.isSuccessful) {
                        Tasks.forException<Any>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", d1.exception))
                    } else {
                        // The URL comes from the client's namespace, and request headers get the
                        // installation ID and token; openConnection only creates the connection
                        // object and does not connect.
                        val httpURLConnection = try {
                            var url: URL? = null
                            try {
                                url = URL(b.buildUrl(b.namespace))
                            } catch (e: MalformedURLException) {
                            }
                            val connection = url!!.openConnection() as HttpURLConnection
                            val token = (c1.result as InstallationToken).token
                            b.setRequestHeaders(connection, d1.result as String, token)
                            connection
                        } catch (e: IOException) {
                            // An IOException while creating the connection returns a failed Task
                            // straight from then.
                            return Tasks.forException<Any>(FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e))
                        }
                        Tasks.forResult(httpURLConnection)
                    }
                }
                return taskVar
            }
            else -> {
                // Default branch: primary activates configs, secondary is the fetched-configs
                // task, tertiary the currently activated task.
                val b = primary as ConfigActivator
                val c1 = secondary as Task<*>
                // If the fetch failed or produced nothing, no activation happens and the result is
                // false.
                return if (c1.isSuccessful && c1.result != null) {
                    val result = c1.result as ConfigValues
                    val d1 = tertiary as Task<*>
                    if (d1.isSuccessful) {
                        val result1 = d1.result as ConfigValues?
                        if (result1 != null && result.fetchTime == result1.fetchTime) {
                            return Tasks.forResult(false)
                        }
                    }
                    // The fetched configs are put into the activated cache, and ActivationResult
                    // then continues on the activator's executor.
                    b.activatedConfigs.put(result).continueWith(b.executor, ActivationResult(b))
                } else {
                    Tasks.forResult(false)
                }
            }
        }
    }

    /**
     * The success value o is not read; the configs come from the secondary task's result, and a
     * null result notifies nobody.
     */
    override fun onSuccess(o: Any?) {
        val c = secondary as Task<*>
        val d1 = tertiary as UpdateListener
        val b = primary as UpdateDispatcher
        try {
            val result = c.result as ConfigValues?
            if (result != null) {
                // The built change is delivered on the dispatcher's executor through NotifyTask
                // kind 1 to the listener in tertiary.
                val change = (b.changeBuilder as ChangeBuilder).build(result)
                (b.executor as Executor).execute(NotifyTask(d1, change, 1))
            }
        } catch (e: FirebaseRemoteConfigException) {
            // A failure to build the change is only logged as a warning, and the listener is not
            // told.
            Log.w("FirebaseRemoteConfig", "Failed to build config update from fetched configs.", e)
        }
    }
}

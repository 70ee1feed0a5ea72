/*
 * Binds and unbinds Android service connections. Each connection that is not an
 * InternalServiceConnection is recorded in a map from the moment its bind is tried until it is
 * unbound or the bind fails. Unbinding a recorded connection unbinds the stored instance and drops
 * the entry; any other connection is unbound directly, and unbind errors of three kinds are
 * swallowed. getConnectionTracker hands out one shared instance that is built on first use.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Play services connection tracker (library internal: binds and unbinds service connections,
 * remembering the tracked ones), moved out of CallbackAdapter (type 1).
 */
class ServiceConnectionTracker(val type: Int) {
    /**
     * Maps each recorded connection to itself. Both bind and unbind cast this to the map, so
     * setting it to anything else makes them throw.
     */
    var target: Any? = ConcurrentHashMap<ServiceConnection, ServiceConnection>()

    fun unbindService(context: Context, connection: ServiceConnection) {
        if (connection !is InternalServiceConnection) {
            val connections = target as ConcurrentHashMap<ServiceConnection, ServiceConnection>
            if (connections.containsKey(connection)) {
                try {
                    val tracked = connections[connection]
                    try {
                        // On Android, unbinding a connection that is not bound raises
                        // IllegalArgumentException, which is swallowed here like the other two.
                        context.unbindService(tracked!!)
                    } catch (e: IllegalArgumentException) {
                    } catch (e: IllegalStateException) {
                    } catch (e: NoSuchElementException) {
                    }
                } finally {
                    // The entry is removed even when unbinding fails, so a later unbind of the
                    // same connection goes straight to the direct path below.
                    connections.remove(connection)
                }
                return
            }
        }
        try {
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: NoSuchElementException) {
        }
    }

    fun bindService(
        context: Context,
        callerName: String,
        intent: Intent,
        connection: ServiceConnection,
        flags: Int,
        executor: Executor?
    ): Boolean {
        val component = intent.component
        // Only explicit intents get the package check. A package that cannot be found is not
        // treated as stopped, so the bind goes ahead.
        if (component != null) {
            val packageName = component.packageName
            "com.google.android.gms" == packageName
            try {
                // Skip packages that are in the stopped state
                if (PackageWrappers.of(context).getApplicationInfo(0, packageName).flags and 0x200000 != 0) {
                    return false
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        val bound: Boolean
        if (connection !is InternalServiceConnection) {
            val connections = target as ConcurrentHashMap<ServiceConnection, ServiceConnection>
            // putIfAbsent keeps the first entry, so binding an equal connection twice leaves the
            // map as it was.
            val existing = connections.putIfAbsent(connection, connection)
            if (existing != null && connection !== existing) {
                String.format(
                    "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                    connection, callerName, intent.action
                )
            }
            bound = try {
                // The executor overload exists only from API 29, so older devices, or a null
                // executor, use the plain call.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    context.bindService(intent, flags, executor, connection)
                } else {
                    context.bindService(intent, connection, flags)
                }
            } catch (e: Throwable) {
                // remove(key, value) drops the entry only while it still maps to this connection,
                // and the error is rethrown to the caller.
                connections.remove(connection, connection)
                throw e
            }
            // A refused bind is not left in the map, so a later unbind of it takes the direct
            // path.
            if (!bound) {
                connections.remove(connection, connection)
                return false
            }
        } else {
            // InternalServiceConnection instances are bound without being recorded.
            bound = if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                context.bindService(intent, flags, executor, connection)
            } else {
                context.bindService(intent, connection, flags)
            }
        }
        return bound
    }

    fun bindService(context: Context, intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        // Uses the context's class name as the caller name and binds without an executor.
        return bindService(context, context.javaClass.name, intent, connection, flags, null)
    }

    companion object {
        @Volatile
        @JvmField
        var connectionTracker: ServiceConnectionTracker? = null

        @JvmField
        val defaultTelemetryConfiguration = RootTelemetryConfiguration(0, 0, 0, false, false)

        @JvmField
        val trackerLock = Any()

        @JvmStatic
        fun getConnectionTracker(): ServiceConnectionTracker {
            // Double-checked locking: the volatile field lets the unlocked check see a finished
            // instance, and the second check inside the lock stops two threads from each building
            // one.
            if (connectionTracker == null) {
                synchronized(trackerLock) {
                    if (connectionTracker == null) {
                        connectionTracker = ServiceConnectionTracker(1)
                    }
                }
            }
            val tracker = connectionTracker
            NullChecks.checkNotNull(tracker)
            return tracker!!
        }
    }
}

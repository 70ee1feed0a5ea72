/*
 * Queues a messaging Intent and starts the messaging service in the app's own package, returning a
 * status code; only kind 10 does this, and any other kind returns null. The intent goes into the
 * RequestDispatcher singleton's pendingIntents queue before any start attempt. The resolved
 * service class name is cached in dispatcher.targetClassName under the dispatcher's lock, so later
 * calls skip the package manager lookup. The result is -1 when the service started, 404 when no
 * component answered, 401 on SecurityException and 402 on IllegalStateException.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.util.Log
import java.util.ArrayDeque
import java.util.concurrent.Callable

/**
 * Queues a messaging intent and starts the app's messaging service for it; library internals.
 * Moved verbatim from BackgroundTask2, where it stood as kind 10.
 */
class FcmServiceStartTask(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        10 -> {
            val context = target as Context
            val intent = payload as Intent
            val dispatcher = RequestDispatcher.getInstance()
            Log.isLoggable("FirebaseMessaging", 3)
            (dispatcher.pendingIntents as ArrayDeque<Intent>).offer(intent)
            val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
            serviceIntent.setPackage(context.packageName)
            var serviceClassName: String? = null
            // Resolves the messaging service class once and caches it.
            synchronized(dispatcher) {
                // Locking on the dispatcher keeps two callers from resolving and writing
                // targetClassName at the same time.
                val targetClassName = dispatcher.targetClassName as String?
                if (targetClassName != null) {
                    serviceClassName = targetClassName
                } else {
                    val resolveInfo: ResolveInfo? = context.packageManager.resolveService(serviceIntent, 0)
                    if (resolveInfo != null) {
                        val serviceInfo: ServiceInfo? = resolveInfo.serviceInfo
                        // Only a service declared in this app's package is accepted. Otherwise no
                        // class name is set, and the intent is sent by action and package alone.
                        if (serviceInfo != null && context.packageName.equals(serviceInfo.packageName)) {
                            val name: String? = serviceInfo.name
                            if (name != null) {
                                // A manifest short name is relative to the package, so
                                // ".MyService" in package "com.example" becomes
                                // "com.example.MyService".
                                if (name.startsWith(".")) {
                                    dispatcher.targetClassName = context.packageName + serviceInfo.name
                                } else {
                                    dispatcher.targetClassName = serviceInfo.name
                                }
                                serviceClassName = dispatcher.targetClassName as String?
                            }
                        }
                    }
                }
            }
            if (serviceClassName != null) {
                Log.isLoggable("FirebaseMessaging", 3)
                serviceIntent.setClassName(context.packageName, serviceClassName!!)
            }
            var result = -1
            try {
                // With the wake lock permission the service is started through
                // ForegroundServiceStarter, otherwise with startService; a null component means
                // nothing was started, giving 404.
                val componentName = if (dispatcher.hasWakeLockPermission(context)) ForegroundServiceStarter.startForegroundService(context, serviceIntent) else context.startService(serviceIntent)
                if (componentName == null) {
                    result = 404
                }
            } catch (e: SecurityException) {
                result = 401
            } catch (e: IllegalStateException) {
                e.toString()
                result = 402
            }
            result
        }
        else -> null
    }
}

/*
 * Runs one of three CleverTap instance jobs, chosen by kind when called as a Callable. Kind 6
 * schedules manifest validation. Kind 7 serializes an instance config to JSON and stores it in
 * preferences. Kind 8 marks an inbox message read and notifies the callback manager. target and
 * payload are untyped, and each branch casts them to the types it needs, so the caller must pair
 * kind with matching objects or the cast throws ClassCastException. Every branch, including
 * unknown kinds, returns null.
 */
package unnamed

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.inbox.CTInboxMessage
import java.util.concurrent.Callable

/**
 * CleverTap instance jobs: manifest validation, saving the instance config, marking an inbox message read; library internals.
 * Moved verbatim from BackgroundTask2, where it stood as kind 6, 7 and 8.
 */
class CleverTapInstanceTask(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        6 -> {
            val registry = target as com.clevertap.android.sdk.CleverTapAPI
            if ((payload as CleverTapInstanceConfig).I) {
                // The job runs on the IO executor built from the registry's own core config, not
                // from the payload config.
                ExecutorFactory.executors(registry.coreState.config).ioTask().execute("Manifest Validation", RegistryTask(registry, 2))
            }
            null
        }
        7 -> {
            // Serializes the config to JSON and stores it under the instance key.
            val config = target as CleverTapInstanceConfig
            val json = AppLifecycleListener()
            // Any throw while building the JSON leaves configJson null, so the config is reported
            // missing and nothing is stored.
            val configJson: String? = try {
                // putString and putInt take the config field first and the literal name second,
                // while putBoolean takes the name first. Keep each call in its own argument order.
                json.putString(config.a, "accountId")
                json.putString(config.c, "accountToken")
                json.putString(config.b, "accountRegion")
                json.putString(config.d, "proxyDomain")
                json.putString(config.e, "spikyProxyDomain")
                json.putString(config.f, "customHandshakeDomain")
                json.putString(config.H, "fcmSenderId")
                json.putBoolean("analyticsOnly", config.q)
                json.putBoolean("isDefaultInstance", config.I)
                json.putBoolean("useGoogleAdId", config.O)
                json.putBoolean("disableAppLaunchedEvent", config.z)
                json.putBoolean("personalization", config.L)
                json.putInt(config.y, "debugLevel")
                json.putBoolean("createdPostAppLaunch", config.x)
                json.putBoolean("sslPinning", config.N)
                json.putBoolean("backgroundSync", config.v)
                json.putBoolean("getEnableCustomCleverTapId", config.G)
                json.putString(config.K, "packageName")
                json.putBoolean("beta", config.w)
                json.putInt(config.P, "encryptionLevel")
                json.putString(config.d(), "allowedPushTypes")
                json.toString()
            } catch (e: Throwable) {
                e.cause
                AppLogger.logConfigError()
                null
            }
            if (configJson == null) {
                AppLogger.logConfigMissing()
            } else {
                // In this branch payload must be a Context. The storage key is built from the
                // config and the suffix "instance".
                val key = FileUtils.buildStorageKey(config, "instance")
                FileUtils.writePrefs(payload as Context, key, configJson)
            }
            null
        }
        8 -> {
            val registry = target as com.clevertap.android.sdk.CleverTapAPI
            val message = payload as CTInboxMessage
            AppLogger.logMarkRead()
            // The read state comes from the registry's copy, found by message.y, not from the
            // passed object. An already-read message is neither marked again nor reported again.
            if (!registry.getMessageForId(message.y).isRead) {
                registry.markInboxMessage(message)
                registry.coreState.callbackManager.notifyInboxMessage(false, message, null)
            }
            null
        }
        else -> null
    }
}

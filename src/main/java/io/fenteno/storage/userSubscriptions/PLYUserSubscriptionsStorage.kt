/*
 * Keeps the user's active and expired subscriptions in memory and mirrors them to a JSON file in
 * the app cache folder. loadUserSubscriptions reads that file on the IO dispatcher and replaces
 * the in-memory value. The two setters swap list contents under the object's lock, pass the same
 * list to the session manager and schedule a background save. The getters hand out copies, and
 * close() cancels the scope job that saves run under.
 */
package io.fenteno.storage.userSubscriptions

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYEnvironment
import io.fenteno.ext.PLYLogger
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.network.PLYJsonProvider
import io.fenteno.views.currentDate
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal object PLYUserSubscriptionsStorage : PLYCoroutineScope {
    /**
     * A SupervisorJob keeps one failed save from cancelling the scope used by later saves.
     */
    override val job: Job = SupervisorJob()
    internal var userSubscriptions = PLYUserSubscriptions()

    private const val FILE_NAME = "user_subscriptions_storage.json"
    /**
     * Evaluated once on first access, so the folder stays fixed even if the context changes later.
     */
    internal val folder by lazy { File(PLYManager.safeContext?.cacheDir, "fenteno") }

    private var saveJob: Job? = null

    private fun save() {
        // Cancelling the previous job first means a burst of setter calls tends to end in a single
        // write of the newest state.
        saveJob?.cancel()
        saveJob = launch(Dispatchers.IO) {
            // Skips the write when this job was cancelled before it started running.
            if (!isActive) return@launch
            try {
                FileOutputStream(File(folder, FILE_NAME)).use {
                    // Serializes whatever userSubscriptions holds when the coroutine runs, not
                    // when save() was called, while holding its lock.
                    val current = userSubscriptions
                    synchronized(current) {
                        PLYJsonProvider.json.encodeToStream(PLYUserSubscriptions.serializer(), current, it)
                    }
                }
            } catch (e: Throwable) {
                PLYLogger.internalLog("Saving $FILE_NAME failed", e, LogLevel.ERROR)
            }
        }
    }

    fun close() {
        job.cancel()
    }

    fun getActiveSubscriptions(): List<PLYSubscriptionData> {
        return synchronized(userSubscriptions) {
            // Copying under the lock lets callers iterate without holding it while a setter edits
            // the list.
            userSubscriptions.activeSubscriptions.toList()
        }
    }

    fun getExpiredSubscriptions(): List<PLYSubscriptionData> {
        return synchronized(userSubscriptions) {
            userSubscriptions.expiredSubscriptions.toList()
        }
    }

    suspend fun loadUserSubscriptions() = withContext(Dispatchers.IO) {
        try {
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val file = File(folder, FILE_NAME)
            // On first run this creates an empty file, which fails the size check below, so the
            // default empty value stays in place.
            if (!file.exists()) {
                file.createNewFile()
            }
            FileInputStream(file).use { fis ->
                if (fis.available() > 0) {
                    // If decoding throws, the catch logs it and the previous in-memory value is
                    // kept.
                    userSubscriptions = PLYJsonProvider.json.decodeFromStream(PLYUserSubscriptions.serializer(), fis)
                    userSubscriptions.fetchPlansAndProducts()
                    PLYLogger.internalLog("User subscriptions loaded successfully")
                }
            }
        } catch (e: Throwable) {
            PLYLogger.internalLog("Failed to load user subscriptions from $FILE_NAME", e, LogLevel.ERROR)
        }
    }

    fun setActiveSubscriptions(subscriptions: List<PLYSubscriptionData>) {
        synchronized(userSubscriptions) {
            userSubscriptions.activeSubscriptions.clear()
            userSubscriptions.activeSubscriptions.addAll(subscriptions)
            PLYSessionManager.updateActiveSubscriptionsStorage(subscriptions)
            // save() only launches a coroutine, so the file write happens after this lock is
            // released.
            save()
            // A sandbox subscription clears the last call date
            if (subscriptions.any { it.data.environment == PLYEnvironment.SANDBOX }) {
                PLYManager.storage.lastCallSubscription = null
            } else {
                // The timestamp is taken from currentDate only when none of the given
                // subscriptions is a sandbox one, even if the list is empty.
                PLYManager.storage.lastCallSubscription = currentDate
            }
        }
    }

    fun setExpiredSubscriptions(subscriptions: List<PLYSubscriptionData>) {
        synchronized(userSubscriptions) {
            userSubscriptions.expiredSubscriptions.clear()
            userSubscriptions.expiredSubscriptions.addAll(subscriptions)
            PLYSessionManager.updateExpiredSubscriptionsStorage(subscriptions)
            save()
            // A sandbox subscription clears the last call date
            if (subscriptions.any { it.data.environment == PLYEnvironment.SANDBOX }) {
                PLYManager.storage.lastCallSubscription = null
            } else {
                PLYManager.storage.lastCallSubscription = currentDate
            }
        }
    }
}

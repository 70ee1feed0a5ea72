package com.bellezo.app.launch

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.AddressFormatter

/** What Android does as the app's process starts and Robolectric leaves to the test: creates the manifest's content providers. */
object AppProcess {
    fun createProviders() {
        // Crashlytics (started by FirebaseInitProvider) ends the process on a background thread's
        // crash unless a default handler is set, as Android sets one; a plain JVM has none.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in " + t.name); e.printStackTrace() }
        }
        val app = RuntimeEnvironment.getApplication()
        restartProcessLifecycle(app)
        restartAnimationClock()
        clearEventBus()
        clearLocationRequests()
        // Nor messages handed to the speech: App keeps them in a static list, which Robolectric keeps per JVM.
        com.bellezo.app.activities.application.App.otoMessages.clear()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers
            ?.sortedByDescending { it.initOrder }?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
    }

    /**
     * A new process's animation clock starts at its own uptime. AnimationUtils keeps, per thread,
     * the last time it gave and within a frame never goes back behind it; Robolectric runs every
     * test on one main thread and sets the clock back to 100 ms for each. After a test whose clock
     * reached minutes (Drives), scrollers started in the next test's frames stood still: the family
     * map's carousel, scrolling on every 10 s, never settled and asked for frame after frame, each
     * moving the clock 15 ms on, so the map's 20 s buddy refresh ran again and again.
     */
    private fun restartAnimationClock() {
        (AnimationUtils::class.java.getDeclaredField("sAnimationState").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    }

    /**
     * A new process has an empty event bus. Robolectric keeps EventBus.getDefault() per JVM, and the
     * screens of earlier tests (never destroyed) stay subscribed: the app's own events (the
     * foreground start's RefreshTripTrip, ...) would reach them.
     */
    private fun clearEventBus() {
        for (name in listOf("subscriptionsByEventType", "typesBySubscriber", "stickyEvents")) {
            (EventBus::class.java.getDeclaredField(name).apply { isAccessible = true }.get(EventBus.getDefault()) as MutableMap<*, *>).clear()
        }
    }

    /**
     * A new process asks for no locations yet. AddressFormatter (one per JVM under Robolectric) would
     * keep the requests of earlier tests, made to their application's location manager, and not ask
     * this application's one.
     */
    private fun clearLocationRequests() {
        fun field(name: String) = AddressFormatter::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("listeners").get(AddressFormatter) as MutableCollection<*>).clear()
        (field("oneShot").get(AddressFormatter) as MutableCollection<*>).clear()
        field("updatesRunning").setBoolean(AddressFormatter, false)
        field("lastLocation").set(AddressFormatter, null)
    }

    /**
     * A new process has a new process lifecycle. Robolectric keeps one per JVM, which androidx.startup
     * attached once, to the first test's application: it starts over here, attached to this
     * application, with only the observer this application's onCreate added (the last one).
     */
    private fun restartProcessLifecycle(app: Context) {
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        if (field("handler").get(owner) == null) return
        val registry = owner.lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>
        observers.map { it.key }.dropLast(1).forEach { registry.removeObserver(it) }
        field("startedCounter").setInt(owner, 0)
        field("resumedCounter").setInt(owner, 0)
        field("pauseSent").setBoolean(owner, true)
        field("stopSent").setBoolean(owner, true)
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
    }
}

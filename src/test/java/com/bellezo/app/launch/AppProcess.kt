package com.bellezo.app.launch

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** What Android does as the app's process starts and Robolectric leaves to the test: creates the manifest's content providers. */
object AppProcess {
    fun createProviders() {
        // Crashlytics (started by FirebaseInitProvider) ends the process on a background thread's
        // crash unless a default handler is set, as Android sets one; a plain JVM has none.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in " + t.name); e.printStackTrace() }
        }
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers
            ?.sortedByDescending { it.initOrder }?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
    }
}

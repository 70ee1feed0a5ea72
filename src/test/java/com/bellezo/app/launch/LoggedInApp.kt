package com.bellezo.app.launch

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.bellezo.stub.server.StubServer
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.PrefsHelper

/**
 * For tests: the stand-in backend on 127.0.0.1, a logged-in user and, for screens that need
 * Firebase, the manifest's content providers created as LaunchApp does (once per process, as
 * Android does; Firebase keeps its apps across tests).
 */
object LoggedInApp {
    fun start(withProviders: Boolean = false): StubServer {
        val server = StubServer.start(0)
        System.setProperty("bellezo.api.base", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        if (withProviders && FirebaseApp.getApps(app).isEmpty()) {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                ?.sortedByDescending { it.initOrder }?.forEach {
                    @Suppress("UNCHECKED_CAST")
                    Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
                }
        }
        PrefsHelper.putString("USER_ID", "42")
        return server
    }
}

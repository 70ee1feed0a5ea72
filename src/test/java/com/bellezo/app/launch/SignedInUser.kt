package com.bellezo.app.launch

import com.bellezo.stub.server.StubServer
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.PrefsHelper

/**
 * For tests: a stand-in backend of the test's own on 127.0.0.1, user 42 logged in and, for screens
 * that need Firebase, the manifest's content providers created once per process, as Android does
 * (Firebase keeps its apps across tests).
 */
object SignedInUser {
    fun start(withProviders: Boolean = false): StubServer {
        val server = StubServer.start(0)
        System.setProperty("bellezo.api.base", server.baseUrl())
        ApiClient.instance = null
        if (withProviders && FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            AppProcess.createProviders()
        }
        PrefsHelper.putString("USER_ID", "42")
        return server
    }
}

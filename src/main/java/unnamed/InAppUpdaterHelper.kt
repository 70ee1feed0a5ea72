package unnamed

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.helper.appUpdateHelper.RemoteConfigFetchListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Checks for an app update once remote config has been fetched and activated. The update info task
 * is started alongside it.
 */
internal class InAppUpdaterHelper(val activity: ActDashboard) {


    var dialog: com.afollestad.materialdialogs.MaterialDialog? = null
    val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Passing the activity to addOnCompleteListener scopes the listener to it, so it is dropped
     * when the activity stops.
     */
    init {

        // ... to allow instant fetch configuration.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)

        // Load default values from the XML resource
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Initialize the app update manager.
        val appUpdateManager =
            AppUpdateManagerFactory.create(App.instance) as AppUpdateManager

        // Task to check updates available or not
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Task to fetch and activate remote config values
        val remoteConfigTask = remoteConfig.fetchAndActivate()

        // Listener called once the remote config task completes, to check update availability
        remoteConfigTask.addOnCompleteListener(activity, RemoteConfigFetchListener(this, appUpdateInfoTask, appUpdateManager))
    }
}

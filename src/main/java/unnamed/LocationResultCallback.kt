package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.bellezo.app.helper.LocationSettingFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

/**
 * Handles the location-settings check of a LocationSettingFragment: a fixable failure opens the
 * system dialog, and the dialog's answer goes to the fragment's listener before the fragment is
 * removed.
 */
class LocationResultCallback(val fragment: LocationSettingFragment) : ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onFailure(e: Exception) {
        val launcher = fragment.settingsLauncher
        if (e is ResolvableApiException && launcher != null) {
            launcher.launch(IntentSenderRequest.Builder(e.resolution).build())
        } else {
            fragment.resultListener?.onSettingsDenied()
            fragment.removeFragment()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.resultListener?.onSettingsEnabled()
        } else {
            fragment.resultListener?.onSettingsDenied()
        }
        fragment.removeFragment()
    }
}

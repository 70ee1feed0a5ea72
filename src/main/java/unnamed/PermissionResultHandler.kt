package unnamed

import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.shareeta.ActShareETA

/**
 * What a permission request does once granted, chosen by kind: 12 (DashboardConsumer of
 * ActShareETA) opens the contact picker for the contacts permission asked; 7 (CallbackAdapter3 of
 * ActMapLocation) fetches the current location again once location is granted.
 */
class PermissionResultHandler(@JvmField val target: Any?, @JvmField val kind: Int) : PermissionListener {
    override fun onPermissionsGranted() {
        when (kind) {
            12 -> @Suppress("UNCHECKED_CAST")
            (((target as DashboardConsumer).target as ActShareETA).contactPicker as ActivityResultLauncher<Intent>)
                .launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
            7 -> (target as ActMapLocation).fallbackToCurrentLocation()
            else -> {
            }
        }
    }
}

package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.buddies.ActBuddiesList
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Add-buddy step of the buddies screen: opens the add-connection screen (PermissionAndNavigationAction
 * kind 3) and hands its results to BuddyResultCallback (0: a buddy removed, 1: a buddy saved).
 */
class BuddiesResultOwner : BaseFragment() {
    @JvmField var activityCallback: ActivityCallback? = null
    @JvmField var dialogCallback: DialogCallback? = null
    @JvmField var resultCallback: BuddyResultCallback? = null
    @JvmField val addBuddyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            resultCallback?.accept2(result)
        }

    /** The buddies screen whose list a removed buddy leaves. */
    class ActivityCallback(@JvmField val activity: ActBuddiesList?)

    interface DialogCallback {
        fun onBuddySaved(buddy: GetBuddyData?, relationship: RelationshipModel?, isAddedFromManually: Boolean)
    }

    fun hideProgress() {
        hideLoader()
    }

    /** With contacts allowed, the add-connection screen opens. */
    fun onContactsPermissionGranted() {
        val intent = Intent(activity, ActAddFamilyConnections::class.java)
        if (resultCallback != null) {
            intent.putExtra("returnResult", true)
            addBuddyLauncher.launch(intent)
        } else {
            startActivity(intent)
        }
    }
}

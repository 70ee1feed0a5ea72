package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.bellezo.app.activities.buddies.ActBuddiesList

/**
 * Result of a buddy screen opened from the buddy list: an OK result carrying "userBuddyId" removes
 * that buddy from the list.
 */
class ActivityCallback(@JvmField val activity: ActBuddiesList?) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == AppCompatActivity.RESULT_OK && data != null && data.hasExtra("userBuddyId")) {
            activity?.removeBuddy(data.getStringExtra("userBuddyId"))
        }
    }
}

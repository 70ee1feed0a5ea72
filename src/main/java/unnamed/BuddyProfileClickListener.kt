package unnamed

import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.trip.ActEditBuddyProfile

/**
 * Taps on the edit buddy profile screen: 0 the photo or its label opens the photo options (with a
 * remove entry when the buddy has a photo), 1 the back image closes the screen.
 */
class BuddyProfileClickListener(private val activity: ActEditBuddyProfile, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val options: Array<String> =
                    if (AppUtils.getBuddyPicUri(activity.buddyData).isNullOrEmpty())
                        activity.resources.getStringArray(R.array.gallery_camera)
                    else
                        activity.resources.getStringArray(R.array.gallery_camera_remove)
                val dialog = AlertDialogBuilder(activity)
                dialog.setItems(*options)
                dialog.setOnItemSelectedListener(BuddyProfilePhotoHandler(activity))
                dialog.show()
            }
            1 -> activity.finish()
        }
    }
}

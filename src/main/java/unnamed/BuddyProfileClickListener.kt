package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.trip.ActEditBuddyProfile
import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Taps on the edit buddy profile screen: 0 the photo or its label opens the photo options (with a
 * remove entry when the buddy has a photo), 1 the back image closes the screen, 2 the "Disconnect"
 * row removes the buddy from the user's family at the backend and closes the screen with an OK
 * result carrying "userBuddyId" (ActTripDetail then closes, and the family map drops the buddy),
 * 3 the name row opens the name editor over the screen, which shows the new name once saved.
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
            2 -> {
                val buddyId = activity.buddyData?.userBuddyId ?: return
                if (!activity.checkInternetConnection()) return
                activity.showLoading()
                ApiClient.getInstance().api().deleteBuddy(App.getUserId(), buddyId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response, throwable ->
                        activity.hideLoading()
                        if (response?.success == true) {
                            activity.setResult(Activity.RESULT_OK, Intent().putExtra("userBuddyId", buddyId))
                            activity.finish()
                        } else {
                            AppUtils.showToast(activity, response?.msg ?: throwable?.message)
                        }
                    }
            }
            3 -> {
                val editor = EditBuddyFragment()
                editor.buddyData = activity.buddyData ?: return
                editor.listener = object : EditBuddyFragment.Listener {
                    override fun onBuddyUpdated(buddy: GetBuddyData) = BuddyProfilePhotoHandler(activity).onBuddyDataLoaded(buddy)
                }
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, editor)
                    .addToBackStack(null).commit()
            }
        }
    }
}

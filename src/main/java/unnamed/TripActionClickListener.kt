package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Taps on the drive score screen: 0 the info image shows the screen's spotlight walk-through,
 * 2 the share row fetches the family for the brag's pick dialog (DashboardConsumer kind 8),
 * 3 the replay control plays or pauses the replay of the trip's events from the current step.
 */
class TripActionClickListener(private val activity: ActMyDriveScore, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.showTripSpotlight(true)
            2 -> {
                activity.showProgress()
                ApiClient.getInstance().getApiService()
                    .getBuddies(App.getUserId(), App.getCurrentPlan().planName, PrefsHelper.getString("SESSION_ID", ""), "0", "1")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DashboardConsumer(activity, 8))
            }
            3 -> activity.setSpotlightPlaying(0, activity.playPauseImage.isSelected, true)
        }
    }
}

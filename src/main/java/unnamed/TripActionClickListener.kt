package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.framework.FilterModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Taps on the drive score screen: 0 the info image shows the screen's spotlight walk-through,
 * 2 the share row fetches the family for the brag's pick dialog (DashboardConsumer kind 8),
 * 3 the replay control plays or pauses the replay of the trip's events from the current step,
 * 4 the drive type row lists the types the drive can be logged as in a popup under the row
 * (MultiTypeAdapter kind 11; a picked row is ActionClickListener6 kind 10).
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
            4 -> {
                val current = activity.driverTypeText.tag as FilterModel.UserType?
                val types = FilterModel.UserType.values().filter { it != FilterModel.UserType.ALL_DRIVER }.map { type ->
                    FilterModel().also { it.userType = type; it.isSelected = type == current }
                }
                val list = RecyclerView(activity)
                list.layoutManager = LinearLayoutManager(activity)
                val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                val adapter = MultiTypeAdapter(11, types)
                adapter.listener = DriveScoreListener(activity, popup)
                list.adapter = adapter
                activity.popupAnchorLayout = activity.driveTypeLayout
                popup.showAsDropDown(activity.popupAnchorLayout)
                // Once the list is measured, its right edge is set 10dp inside the row.
                list.post(DriveScorePopupTask(activity, list, popup, 2))
            }
        }
    }
}

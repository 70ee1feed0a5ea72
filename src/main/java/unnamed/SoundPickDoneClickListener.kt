/*
 * Handles the done click of a notification sound picker. It reads the SoundsOptions stored as the
 * tag of the binding's txtSave view. When that option is the default or silent type, or the user
 * has full access, it writes the option's title and the option itself onto the host's
 * soundModel.textView, dismisses the dialog, and removes the NotificationSoundHelper fragment
 * through its parent activity's fragment manager. Otherwise the helper opens the membership
 * screen. context and data are cast on every click, and dialog only in the accepted branch.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.UserTypeChange
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips
import com.bellezo.app.fragments.reportissue.ActReportIssue
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.notificationssound.SoundsOptions
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.buildEmailBody
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection

import io.fenteno.models.PLYPlan
import io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment

import java.util.Locale

// Sound pick done click, moved out of MultiActionClickListener (its case 5, which nothing constructs).
class SoundPickDoneClickListener(val context: Any?, val data: Any?, val dialog: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        val eventElements = context as CellFamilySafetyBinding
        val fragment = data as NotificationSoundHelper

        // A null tag makes both sound-type tests false, so only the full-access check decides.
        // With full access, nothing happens because the let block is skipped; without it, the
        // membership screen opens.
        val selectedOption = eventElements.txtSave.tag as SoundsOptions?
        when {
            // Default and silent sounds are free; any other sound needs full access,
            // otherwise the membership screen opens.
            selectedOption?.soundType == NotificationSoundHelper.NotificationSoundType.DEFAULT_SOUND ||
                    selectedOption?.soundType == NotificationSoundHelper.NotificationSoundType.NO_SOUND || AppUtils.hasFullAccess() ->
                        selectedOption?.let { option ->
                            fragment.sheetHost?.let { host ->
                                host.soundModel.apply {
                                    textView?.let { it.text = option.title }
                                    // The tag keeps the chosen option so it can be read
                                    // back from the label later.
                                    textView.tag = option
                                }
                            }

                            (dialog as MaterialDialog).dismiss()

                            // If parentActivity or its fragment manager is null, the dialog has
                            // already been dismissed but the fragment stays attached.
                            fragment.parentActivity?.apply {
                                supportFragmentManager?.let {
                                    // Removes this sheet fragment through a transaction on
                                    // the host's fragment manager.
                                    it.beginTransaction().apply {
                                        remove(fragment)
                                        // commitAllowingStateLoss lets the removal go through even
                                        // after the activity has saved its state, at the cost that
                                        // the removal can be lost if that saved state is later
                                        // restored.
                                        commitAllowingStateLoss()
                                    }
                                }
                            }
                        }

            else -> fragment.openMembershipScreen()
        }

    }
}

/*
 * Handles clicks on a VirtualLocationDialog's action text, and the label decides what the click
 * does. While the label reads PASTE in any case, the clipboard's first item is checked against
 * five meeting-link patterns. On a match the text is shown in the link field and the label becomes
 * the save string; otherwise a toast asks for a valid link. With any other label, the text is
 * stored in the dialog's meetingModel with a bridge name and the dialog is dismissed.
 */
package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.TripNotificationSoundFragment
import com.bellezo.app.fragments.loginphoneverification.CountryCodeBottomSheetDialog
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationssound.SoundsOptions
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.buildEmailBody
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment

// Meeting link paste/save click of a VirtualLocationDialog, moved out of SwitchingClickListener2 (its else case, which nothing constructs).
class VirtualLocationPasteClickListener(@JvmField val primary: Any?, @JvmField val secondary: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val virtualLocationDialog = primary as VirtualLocationDialog
        // The mode comes only from the label text. The dialog sets that text to the save string
        // when it opens with a stored link, and this handler sets it after an accepted paste.
        if (virtualLocationDialog.tvPasteAction.text.toString().equals("PASTE", ignoreCase = true)) {
            val clipboardManager = secondary as ClipboardManager
            val clip = clipboardManager.primaryClip
            val pastedText = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text.toString() else clip.toString()
            if (!pastedText.matches(Regex("(((ht|f)tp(s?)://))?((www.)?)(([0-9|a-z|A-Z|\\.?]+)?)(zoom.us/)((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?"))
                && !pastedText.matches(Regex("((((ht|f)tp(s?)://))?(www.)?)(([0-9|A-Z|a-z|\\\\.?]+)?(\\.?)?)([0-9|A-Z|a-z]+)(.webex.com/)((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?"))
                && !pastedText.matches(Regex("(((ht|f)tp(s?)://))?((www.)?)([0-9|A-Z|a-z|\\\\.?]+)((.gotomeeting.com/)|(.gotomeet.me/)|(.goto.com/))((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?"))
                && !pastedText.matches(Regex("((((ht|f)tp(s?)://)?(www.)?)([0-9|A-Z|a-z]?)((.?)(teams.)([0-9|A-Z|a-z|\\\\.?]+)(.com/))((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?)"))
                && !pastedText.matches(Regex("((((ht|f)tp(s?)://))?(www.)?)((meet.google.com/)|(m.google.com/))((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?"))
            ) {
                AppUtils.showToastOnMain(virtualLocationDialog.activity, virtualLocationDialog.getString(R.string.enter_valid_web_link))
            } else {
                virtualLocationDialog.layoutMeetingLink.visibility = View.VISIBLE
                virtualLocationDialog.tvPasteAction.setText(virtualLocationDialog.getString(R.string.save))
                virtualLocationDialog.etMeetingLink.setText(pastedText)
            }
        } else {
            // isLinkSaved is set before the dismiss, because the dialog's onDismiss reads it to
            // decide whether to pass the model to the callback's fragment.
            virtualLocationDialog.isLinkSaved = true
            val obj = virtualLocationDialog.etMeetingLink.text.toString()
            val meetingModel: MeetingModel = virtualLocationDialog.meetingModel
            // The bridge comes from the link text only for timed meetings. Example: an all-day
            // meeting always gets GENERAL, so the host rewrite below never applies to its link.
            if (meetingModel.isAllDay) {
                meetingModel.setBridge("GENERAL")
            } else {
                meetingModel.setBridge(AppUtils.detectMeetingProvider(obj))
            }
            // Only when the bridge equals the one string checked here is the www host in the link
            // swapped for the global host. Every other link is stored exactly as typed.
            meetingModel.setStrVirtualLocation(
                if (meetingModel.bridge == "GoToMeeting") obj.replace("www.gotomeeting.com", "global.gotomeeting.com") else obj
            )
            virtualLocationDialog.dismiss()
        }
        return
    }
}

/*
 * Dispatches a view click to one of twelve actions chosen by switching_field, with primary and
 * secondary holding the objects that action needs; each branch casts them back to its expected
 * types. The branches toggle debug preferences, open a country-code picker, submit or skip a
 * report-issue sheet, remove a sound helper, forward clicks to subscription adapters, close a
 * spotlight tour, and save trip-alert sounds through an API call. Nothing checks the types when
 * the listener is built, so each code must be paired with objects of the types its branch casts
 * to, or the click throws ClassCastException. Any code outside 0 to 11 makes the click do nothing.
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

/** Click listener whose action is chosen by [switching_field]. */
class SwitchingClickListener2(
    @JvmField val switching_field: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : View.OnClickListener {

    /**
     * Convenience constructor for code 1: the image view becomes primary and the fragment becomes
     * secondary, the same order that branch 1 casts them back in.
     */
    constructor(testDebugFragment: TestDebugFragment, imageView: ImageView) : this(1, imageView, testDebugFragment)

    override fun onClick(view: View) {
        when (switching_field) {
            0 -> {
                val imageView = primary as ImageView
                // The toggle comes first and the new state is then saved, so after each click the
                // stored API_SOCKET_LOG flag matches the icon; the secondary text view is visible
                // only while the icon is selected.
                imageView.isSelected = !imageView.isSelected
                PrefsHelper.putBoolean("API_SOCKET_LOG", imageView.isSelected)
                val textView: View = secondary as TextView
                if (imageView.isSelected) {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
                return
            }
            1 -> {
                val testDebugFragment = secondary as TestDebugFragment
                val imageView2 = primary as ImageView
                imageView2.isSelected = !imageView2.isSelected
                // A selected icon maps to "1" and an unselected one to "0".
                if (imageView2.isSelected) {
                    testDebugFragment.settings.failDriveScoreAPI = "1"
                } else {
                    testDebugFragment.settings.failDriveScoreAPI = "0"
                }
                // The whole settings object is passed through App.gson.h and the result is stored
                // under FRAG_SETTING, so this flag is kept only as part of that saved object.
                PrefsHelper.putString("FRAG_SETTING", App.gson.h(testDebugFragment.settings))
                return
            }
            2 -> {
                (primary as FeatureExplorerFragment).showNext(secondary as LayoutBinding)
                return
            }
            3 -> {
                val screenPresenter = primary as ChangeNumberFragment
                // The picker is built on every click, but it is shown only when the child fragment
                // manager holds no fragment tagged with the dialog's class name, so repeated taps
                // do not stack copies.
                val baseDialogFragment: BaseDialogFragment = CountryCodeBottomSheetDialog(
                    AppUtils.getCountryListWithZip(screenPresenter.getDialogContext()),
                    SwitchingCallback(27, screenPresenter, secondary as TextView)
                )
                if (screenPresenter.childFragmentManager.findFragmentByTag(CountryCodeBottomSheetDialog::class.java.name) == null) {
                    baseDialogFragment.show(screenPresenter.childFragmentManager, CountryCodeBottomSheetDialog::class.java.name)
                }
                return
            }
            4 -> {
                val reportIssueFragment3 = primary as ReportIssueCommentsBottomSheet
                val cheerSheetBinding = secondary as ReportIssueCommentsBinding
                // The first word of the user's name is computed before the model is checked and is
                // used only in the e-mail template map.
                val firstWord = AppUtils.getFirstWord(App.getUserName())
                val reportIssueModel = reportIssueFragment3.issueModel
                if (reportIssueModel != null) {
                    val subIssueType = reportIssueModel.subIssueType
                    val itemClickListener = reportIssueFragment3.itemClickListener as CheerActionHandler
                    // The three wrong-role reports (not-driving rider, driver-not-rider,
                    // rider-not-driver) call onSkip and submit nothing, and the sheet is still
                    // dismissed at the end.
                    if (subIssueType == ReportIssueModel.SubIssueType.NOT_DRIVING_RIDER) {
                        itemClickListener.onSkip()
                    } else if (reportIssueModel.issueType == ReportIssueModel.IssueType.I_WAS_DRIVER_NOT_RIDER) {
                        itemClickListener.onSkip()
                    } else if (reportIssueModel.issueType == ReportIssueModel.IssueType.I_WAS_RIDER_NOT_DRIVER) {
                        itemClickListener.onSkip()
                    } else {
                        // Only these sub issues get a prepared e-mail; anything else just closes.
                        if (reportIssueModel.subIssueType != ReportIssueModel.SubIssueType.SIGNIFICANT_SPEED_DIFFERENCE
                            && reportIssueModel.subIssueType != ReportIssueModel.SubIssueType.NEVER_TOUCHED_PHONE
                        ) {
                            reportIssueFragment3.dismiss()
                            return
                        }
                        // The distance unit's first string goes into the template map next to the
                        // first name; with no issue type the body falls back to an empty string.
                        val distanceUnit: Pair<String, Boolean> = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)
                        val issueType = reportIssueModel.issueType
                        val buildEmailBody = if (issueType != null) buildEmailBody(
                            issueType,
                            mapOf("userName" to firstWord, "distanceUnit" to distanceUnit.first)
                        ) else null
                        reportIssueModel.emailMessageBody = buildEmailBody ?: ""
                        val subject = reportIssueModel.issueType?.emailTemplate?.subject
                        if (subject != null) {
                            reportIssueModel.emailTitle = subject
                        }
                        var title = reportIssueModel.title
                        // When the comment box has non-blank text, that text is appended after the
                        // title under an Additional comments label and trimIndent strips the
                        // shared leading spaces; otherwise the title is sent unchanged, and a null
                        // title means onSubmit is not called.
                        if (cheerSheetBinding.etAdditionalComments.text.toString().trim().length > 0) {
                            title = (reportIssueModel.title + " \n                            Additional comments: "
                                    + cheerSheetBinding.etAdditionalComments.text.toString().trim()
                                    + "\n                            ").trimIndent()
                        }
                        if (title != null) {
                            itemClickListener.onSubmit(title)
                        }
                    }
                }
                // Reached for every outcome except the early return above, including a null model,
                // so the sheet always closes after the click.
                reportIssueFragment3.dismiss()
                return
            }
            5 -> {
                val notificationSoundHelper = primary as NotificationSoundHelper
                val fragmentActivity: FragmentActivity? = notificationSoundHelper.parentActivity
                if (fragmentActivity != null) {
                    val supportFragmentManager = fragmentActivity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        // commitAllowingStateLoss lets the removal go ahead even if the activity
                        // has already saved its state; the dialog below is dismissed whether or
                        // not an activity or manager was found.
                        supportFragmentManager.beginTransaction().remove(notificationSoundHelper).commitAllowingStateLoss()
                    }
                }
                (secondary as MaterialDialog).dismiss()
                return
            }
            6 -> {
                // Codes 6 to 9 only forward the click to static d functions on the subscription
                // adapters, passing the two stored objects and the clicked view.
                PLYSubscriptionCancellationTvFragment.ReasonAdapter.d(
                    primary as PLYSubscriptionCancellationTvFragment.ReasonAdapter,
                    secondary as PLYSubscriptionCancellationTvFragment.HolderReason,
                    view
                )
                return
            }
            7 -> {
                val detailAdapter = secondary as PLYSubscriptionDetailTvFragment.DetailAdapter
                PLYSubscriptionDetailTvFragment.DetailAdapter.d(
                    primary as PLYSubscriptionDetailTvFragment.ButtonItem,
                    detailAdapter,
                    view
                )
                return
            }
            8 -> {
                PLYSubscriptionsFragment.Adapter.d(
                    primary as PLYSubscriptionsFragment.Adapter,
                    secondary as PLYSubscriptionData,
                    view
                )
                return
            }
            9 -> {
                PLYSubscriptionsTvFragment.Adapter.d(
                    primary as PLYSubscriptionsTvFragment.Adapter,
                    secondary as PLYSubscriptionData,
                    view
                )
                return
            }
            10 -> {
                val multiTargetHandler = primary as MultiTargetHandler
                // Keep-screen-on is cleared on the secondary activity and the tour is closed only
                // while the handler has a target; with none, the click does nothing.
                if ((multiTargetHandler.target as com.takusemba.spotlight.Spotlight?) != null) {
                    AppUtils.clearKeepScreenOn(secondary as Activity)
                    (multiTargetHandler.target as com.takusemba.spotlight.Spotlight).close()
                }
                return
            }
            11 -> {
                val tripNotificationSoundFragment = primary as TripNotificationSoundFragment
                val actCheckInBinding = secondary as ActCheckInBinding
                val commonRequest = CommonRequest()
                val tag = (actCheckInBinding.extra as TextView).tag
                // A tag that is not a SoundsOptions, including null, leaves that sound file name
                // null in the request.
                val soundsOptions = if (tag is SoundsOptions) tag else null
                commonRequest.tripStartSound = soundsOptions?.fileNameWithExtension
                val tag2 = (actCheckInBinding.items as TextView).tag
                val soundsOptions2 = if (tag2 is SoundsOptions) tag2 else null
                commonRequest.tripStopSound = soundsOptions2?.fileNameWithExtension
                // The two status lines are written differently but give the same mapping: a
                // selected image view yields "0" and an unselected one yields "1".
                commonRequest.tripStartStatus = if ((actCheckInBinding.tertiary as ImageView).isSelected) "0" else "1"
                commonRequest.tripStopStatus = if (!(actCheckInBinding.secondary as ImageView).isSelected) "1" else "0"
                val gpsPointPlannerActivity = tripNotificationSoundFragment.callback
                // Without a callback no request is sent, but the sound sheet is still dismissed
                // below.
                if (gpsPointPlannerActivity != null) {
                    val buddyTripAlertFragment = gpsPointPlannerActivity.owner as FragNotifyMe
                    buddyTripAlertFragment.showLoader()
                    commonRequest.userId = App.getUserId()
                    val buddyData: GetBuddyData? = buddyTripAlertFragment.buddyData
                    commonRequest.userBuddyId = buddyData?.userBuddyId
                    commonRequest.startEndNotifyApiVersion = "1"
                    // Throws if the fragment is no longer attached to an activity.
                    buddyTripAlertFragment.requireActivity()
                    // The update runs on the io scheduler and its result is observed on the main
                    // thread by a CallbackHandler built with the fragment, the request and code
                    // 28.
                    ApiClient.getInstance().api().updateTripAlert(commonRequest.userId, commonRequest.userBuddyId, commonRequest)
                        .subscribeOn(RxSchedulers.io)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(CallbackHandler(buddyTripAlertFragment, commonRequest, false, 28))
                }
                tripNotificationSoundFragment.dismissAllowingStateLoss()
                return
            }
        }
    }
}

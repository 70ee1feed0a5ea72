/*
 * Shows the driving log screen. onCreateView inflates the layout, looks up each required child by
 * id and binds them into a DeviceStatusBuilder, and the other methods read the views through the
 * nullable binding field. On success it logs an analytics event for entering the feature. It also
 * gives three description lines a tappable quoted word through setClickableText and marks the four
 * feature icons selected or not from the app's driving mode. setIconsSelected only reaches the
 * views after onCreateView has assigned binding.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import java.util.HashMap

class DrivingLogFragment : BaseFragment() {
    /**
     * Null until onCreateView succeeds; setIconsSelected uses safe calls, so calling it earlier
     * changes nothing.
     */
    var binding: DeviceStatusBuilder? = null

    /**
     * The hosting activity is finished first, then the same event is re-posted, but only when some
     * subscriber is registered for OpenDriveScreenFromLog, so a post with no listener is skipped.
     */
    fun onOpenDriveScreen(openDriveScreenFromLog: OpenDriveScreenFromLog) {
        activity?.finish()
        if (EventBusHelper.hasSubscriber(OpenDriveScreenFromLog::class.java)) EventBusHelper.post(openDriveScreenFromLog)
    }

    /**
     * Sets the selected state on the four feature icons only; the back arrow and the watch-video
     * row keep theirs.
     */
    fun setIconsSelected(isSelected: Boolean) {
        (binding?.imgComplaintDrivingLog as ImageView?)?.setSelected(isSelected)
        (binding?.imgAutoTripLogging as ImageView?)?.setSelected(isSelected)
        (binding?.imgDrivingLog as ImageView?)?.setSelected(isSelected)
        (binding?.imgSkillEnhancement as ImageView?)?.setSelected(isSelected)
    }

    /**
     * Makes the part of message from the first to the last occurrence of toSearch tappable,
     * attaching a HeaderActionSpan built from this fragment and headerViewAction.
     */
    private fun setClickableText(message: String, toSearch: String, tvMessage: TextView, headerViewAction: Any) {
        val sb = SpannableStringBuilder(message)
        val ssb = HeaderActionSpan(this, headerViewAction)
        // If toSearch does not occur, both indexes are -1 and setSpan gets a negative start, which
        // SpannableStringBuilder rejects with an exception.
        val startIndex = sb.toString().indexOf(toSearch, ignoreCase = false)
        val endIndex = sb.toString().lastIndexOf(toSearch)

        // With a single occurrence both searches agree; for "2. View/Edit trip details: ‘Drives’."
        // and the 8-character "‘Drives’" the span runs from 27 to 35.
        sb.setSpan(ssb, startIndex, endIndex + toSearch.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvMessage.text = sb
        // LinkMovementMethod lets the TextView pass taps on to clickable spans in its text, and
        // the transparent highlight keeps the tapped span from being painted over.
        tvMessage.movementMethod = LinkMovementMethod.getInstance()
        tvMessage.highlightColor = Color.TRANSPARENT
    }

    /**
     * Builds the binding by hand: the required views are looked up in a fixed order, and the first
     * one missing ends the chain with an exception instead of a returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.frag_driving_log, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.imgAutoTripLogging
        val imgAutoTripLogging = ViewBindingUtils.findChildViewById(view, R.id.imgAutoTripLogging) as ImageView?
        if (imgAutoTripLogging != null) {
            id = R.id.imgBack
            val imgBack = ViewBindingUtils.findChildViewById(view, R.id.imgBack) as ImageView?
            if (imgBack != null) {
                id = R.id.imgComplaintDrivingLog
                val imgComplaintDrivingLog = ViewBindingUtils.findChildViewById(view, R.id.imgComplaintDrivingLog) as ImageView?
                if (imgComplaintDrivingLog != null) {
                    id = R.id.imgDrivingLog
                    val imgDrivingLog = ViewBindingUtils.findChildViewById(view, R.id.imgDrivingLog) as ImageView?
                    if (imgDrivingLog != null) {
                        id = R.id.imgSkillEnhancement
                        val imgSkillEnhancement = ViewBindingUtils.findChildViewById(view, R.id.imgSkillEnhancement) as ImageView?
                        if (imgSkillEnhancement != null) {
                            id = R.id.lnrWatchVideo
                            val lnrWatchVideo = ViewBindingUtils.findChildViewById(view, R.id.lnrWatchVideo) as LinearLayout?
                            if (lnrWatchVideo != null) {
                                id = R.id.txtDesc1
                                // txtDesc1, txtEmergencyDispatch and txtTitle are only checked for
                                // presence; none of them is kept in the binding.
                                if (ViewBindingUtils.findChildViewById(view, R.id.txtDesc1) != null) {
                                    id = R.id.txtDesc2
                                    val txtDesc2 = ViewBindingUtils.findChildViewById(view, R.id.txtDesc2) as TextView?
                                    if (txtDesc2 != null) {
                                        id = R.id.txtDesc3
                                        val txtDesc3 = ViewBindingUtils.findChildViewById(view, R.id.txtDesc3) as TextView?
                                        if (txtDesc3 != null) {
                                            id = R.id.txtDesc4
                                            val txtDesc4 = ViewBindingUtils.findChildViewById(view, R.id.txtDesc4) as TextView?
                                            if (txtDesc4 != null) {
                                                id = R.id.txtEmergencyDispatch
                                                if (ViewBindingUtils.findChildViewById(view, R.id.txtEmergencyDispatch) != null) {
                                                    id = R.id.txtTitle
                                                    if (ViewBindingUtils.findChildViewById(view, R.id.txtTitle) != null) {
                                                        // The inflated root is cast to LinearLayout, so the
                                                        // layout's root element must be one.
                                                        binding = DeviceStatusBuilder(
                                                            view as LinearLayout, imgAutoTripLogging, imgBack,
                                                            imgComplaintDrivingLog, imgDrivingLog, imgSkillEnhancement,
                                                            lnrWatchVideo, txtDesc2, txtDesc3, txtDesc4
                                                        )
                                                        // Logs entry into this feature as a profile event
                                                        // with an empty property map; if getInstance returns
                                                        // null, no event is sent.
                                                        CleverTapTracker.getInstance()?.pushEvent(
                                                            CleverTapModule.PROFILE, HashMap(),
                                                            ProfileEvents.ENTERED_IN_LICENSING_LOG_FEATURE
                                                        )
                                                        (binding?.imgBack as ImageView?)?.setOnClickListener(DrivingLogClickListener(this, 0))
                                                        (binding?.imgSkillEnhancement as ImageView?)?.setOnClickListener(DrivingLogClickListener(this, 1))
                                                        setClickableText(
                                                            "2. View/Edit trip details: ‘Drives’.", "‘Drives’", binding?.txtDesc2 as TextView,
                                                            CallbackAdapter3(this, 29)
                                                        )
                                                        // ‘Insights’ appears in both the third and fourth
                                                        // lines, and each line gets its own action object.
                                                        setClickableText(
                                                            "3. View hours practiced: ‘Insights’.", "‘Insights’", binding?.txtDesc3 as TextView,
                                                            ByteValueBuilderA(this, 2)
                                                        )
                                                        setClickableText(
                                                            "4. Generate PDF report: ‘Insights’.", "‘Insights’", binding?.txtDesc4 as TextView,
                                                            ByteValueBuilderC(this)
                                                        )
                                                        (binding?.lnrWatchVideo as LinearLayout?)?.setOnClickListener(DrivingLogClickListener(this, 2))
                                                        // the icons are selected unless the driving mode is NONE
                                                        if (App.drivingMode != Constant.DrivingModeType.NONE.id) setIconsSelected(true)
                                                        else setIconsSelected(false)
                                                        // Returns the same view that was inflated, now held
                                                        // as the binding's root.
                                                        return binding?.root as LinearLayout?
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup failed, because each step sets id before searching.
        // If imgBack is missing, for example, the message names imgBack's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

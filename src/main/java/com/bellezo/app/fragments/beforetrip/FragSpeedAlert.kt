/*
 * Builds a settings screen for speed alerts and keeps it matched to the user's access level.
 * onCreateView looks up every required view, wraps them in a LayoutBindingUnion stored in binding,
 * and at once calls setupSettingsUi. setupSettingsUi fills the three sliders and their captions
 * from string preferences, attaches listeners, and sets the toggle from the SPEED_ALERT_ENABLE
 * preference based on access and App.nextTripMode. On each resume, updateScreenState enables or
 * greys out the sliders, shows lock icons when access is missing, and swaps in a bottom carousel.
 * showMembershipDialog and displayPopUp open the membership flow and the rider-mode notice.
 */
package com.bellezo.app.fragments.beforetrip

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.slider.Slider
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.setSafeClickListener
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipTappedSourceEnum
import com.bellezo.app.databinding.DialogSpeedAlertBinding
import unnamed.ActionClickListener
import unnamed.ActionClickListener6
import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.SpeedAlertClickListener
import unnamed.ColorUtils
import unnamed.LayoutBindingUnion
import unnamed.PrefsHelper
import unnamed.SpeedThresholdListener
import unnamed.TimeDurationListener
import unnamed.ViewBindingUtils

class FragSpeedAlert : BaseFragment() {

    /**
     * Set only in onCreateView, after every view lookup succeeds; the other methods skip their
     * view work while it is still null.
     */
    var binding: LayoutBindingUnion? = null
    var speedAlertToggled: Boolean = false

    /**
     * Runs inside one try block, so any exception is printed and every step after it is skipped.
     * Examples are a stored preference that toFloat cannot parse, or a binding property of the
     * wrong view type. Those later steps include the toggle listener and the lock-icon handlers.
     */
    fun setupSettingsUi() {
        try {
            val b = binding ?: return

            val timeDurationControl: Slider = b.control2 as Slider
            val aboveSpeedControl: Slider = b.control1 as Slider
            val speedLimitControl: Slider = b.control3 as Slider

            val toggleImg = b.icon2 as ImageView
            // Only unitPair.first is used here, as the unit text appended to every caption.
            val unitPair = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)

            // 1. Descriptive labels based on speed threshold
            (b.caption3 as TextView).text = "When speed limit is under 50 ${unitPair.first}"
            (b.row5 as TextView).text     = "When speed limit is above 50 ${unitPair.first}"
            (b.caption1 as TextView).text = "0 ${unitPair.first}"
            (b.caption2 as TextView).text = "20 ${unitPair.first}"
            (b.label1 as TextView).text   = "0 ${unitPair.first}"
            (b.row4 as TextView).text     = "20 ${unitPair.first}"

            // 2. MPH Under 50
            speedLimitControl.addOnChangeListener(SpeedThresholdListener(b, unitPair, 0))
            // The threshold is stored as a string with a default of "10". Because the listener is
            // attached first, assigning a stored value that differs from the slider's current one
            // reaches it as a change not made by the user.
            val valThreshold = PrefsHelper.getString("SPEED_ALERT_THRESHOLD_UNDER_50", "10")
            // The caption below re-reads the raw string instead of the float. A stored "15" gives
            // a slider value of 15.0 but a caption of "15 <unit> above limit".
            speedLimitControl.value = valThreshold.toFloat()
            (b.row7 as TextView).text="${ PrefsHelper.getString("SPEED_ALERT_THRESHOLD_UNDER_50", "10")} ${unitPair.first} above limit"

            // 3. MPH Above 50
            aboveSpeedControl.addOnChangeListener(SpeedThresholdListener(b, unitPair, 1))
            // Same steps as the under-50 block, using the ABOVE_50 key and the same default of
            // "10".
            val additionalSpeedThreshold = PrefsHelper.getString("SPEED_ALERT_THRESHOLD_ABOVE_50", "10")
            aboveSpeedControl.value = additionalSpeedThreshold.toFloat()
            (b.row6 as TextView).text="${ PrefsHelper.getString("SPEED_ALERT_THRESHOLD_ABOVE_50", "10")} ${unitPair.first} above limit"

            // 4. Time Interval
            timeDurationControl.addOnChangeListener(TimeDurationListener(b))
            // The interval is stored in minutes with a default of "2", so with nothing stored the
            // caption reads "2 min".
            val intervalMinutes = PrefsHelper.getString("SPEED_ALERT_THRESHOLD_TIME_DIFF", "2")
            timeDurationControl.value = intervalMinutes.toFloat()
            (b.row8 as TextView).text="${PrefsHelper.getString("SPEED_ALERT_THRESHOLD_TIME_DIFF", "2")} min"

            // 5. Switches & Toggling Initialization
            if (AppUtils.hasFullAccess()) {
                // Trip modes "0" and "3" copy the stored enable flag into the toggle's selected
                // state. Any other mode leaves the toggle's selection as it was and shows the
                // rider-mode popup.
                when (App.nextTripMode) {
                    "0" -> {
                        toggleImg.isSelected = PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false)
                    }
                    "3" -> {
                        toggleImg.isSelected = PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false)
                    }
                    else -> {
                        displayPopUp()
                    }
                }
            } else {
                // Without full access, the stored flag is forced off, so later reads of
                // SPEED_ALERT_ENABLE also return false.
                PrefsHelper.setBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false)
                toggleImg.isSelected = false
            }

            // Must be attached before the performClick below, because performClick only reaches a
            // listener that is already set.
            toggleImg.setOnClickListener(ActionClickListener6(29, b, this))

            // Lock icons are hidden until the screen state is updated
            (b.icon4 as ImageView).isVisible = false
            (b.icon3 as ImageView).isVisible = false
            // Codes 2 and 3 tell SpeedAlertClickListener which tapped view fired; codes 0 and 1
            // are used for the locked rows in updateScreenState.
            (b.icon1 as ImageView).setOnClickListener(SpeedAlertClickListener(this, 2))
            (b.row3 as LinearLayout).setOnClickListener(SpeedAlertClickListener(this, 3))

            // With full access, mode "0" or "3", and the stored flag false, a tap on the toggle is
            // simulated. This sends it through the same listener as a real tap. If the flag is
            // already true, no click happens.
            if( AppUtils.hasFullAccess() && !PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false)){
                if(App.nextTripMode=="0" || App.nextTripMode=="3")
                    toggleImg.performClick()
            }
        } catch (e: Exception) {
            // Errors are only printed; the screen stays in whatever state setup had reached.
            e.printStackTrace()
        }
    }

    /**
     * Called from onResume, so it runs after setupSettingsUi and again on every later resume. The
     * carousel step below runs even when binding is null.
     */
    fun updateScreenState() {
        val b = binding
        if (b != null) {
            val isEnabled=AppUtils.hasFullAccess()
            val belowSpeedRow: LinearLayout = b.row2 as LinearLayout
            val aboveSpeedRow: LinearLayout = b.row1 as LinearLayout
            val lockIconAbove: ImageView = b.icon3 as ImageView
            val lockIconBelow: ImageView = b.icon4 as ImageView

            // Without access, the sliders are disabled and both locked rows get click handlers
            // with codes 0 and 1. With access, the handlers are cleared with null, so those rows
            // stop reacting to taps.
            when {
                !isEnabled -> {
                    grayOutSliders(b)
                    lockIconBelow.isVisible=true
                    lockIconAbove.isVisible=true
                    aboveSpeedRow.setOnClickListener(SpeedAlertClickListener(this, 0))
                    belowSpeedRow.setOnClickListener(SpeedAlertClickListener(this, 1))
                }
                else -> {
                    lockIconBelow.isVisible=false
                    lockIconAbove.isVisible=false
                    activateSliders(b)
                    belowSpeedRow.setOnClickListener(null)
                    aboveSpeedRow.setOnClickListener(null)
                }
            }

            // Checked after the access branch so it overrides activateSliders. The sliders end up
            // active only when access is full and the toggle is selected.
            if ((b.icon2 as ImageView).isSelected==false) {
                grayOutSliders(b)
            }
        }

        // Inject Carousel Bottom
        if (isAdded) {
            // replace with a fixed tag swaps out any fragment already in fragContainer, so
            // repeated resumes keep at most one carousel there. isAdded guards the use of
            // childFragmentManager.
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragContainer,
                    FragCarouselBottom().apply { carouselType = FragCarouselBottom.CarouselType.SPEEDING_ALERT_SCREEN },
                    FragCarouselBottom::class.java.name)
                // Commits even if the state was already saved; in that case the change may be lost
                // when the state is restored.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Does nothing when the user has full access.
     */
    fun showMembershipDialog() {
        if(!AppUtils.hasFullAccess()) {
            DialogMemberShipClass().apply {
                screenSourceEnum= MembershipScreenSourceEnum.SPEEDING_ALERTS
                actionSource= MembershipTappedSourceEnum.LOCK_ICON.message
                // Inside apply, plain this is the dialog, so the fragment's own
                // navigateWithMembership needs the labelled receiver.
                this@FragSpeedAlert.navigateWithMembership(PushNavigationClass(), this)
            }
        }
    }

    /**
     * Sets the same gray on the thumbs and active tracks of all three sliders, then disables them
     * so they ignore touch.
     */
    fun grayOutSliders(b: LayoutBindingUnion) {
        val grayColor = ColorStateList.valueOf(ColorUtils.getColor(App.instance, R.color.new_gray_out_color))
        (b.control3 as Slider).apply {
            thumbTintList = grayColor
        }

        (b.control1 as Slider).apply {
            thumbTintList = grayColor
        }

        (b.control2 as Slider).apply {
            thumbTintList = grayColor
        }

        val grayTrackColor = ColorStateList.valueOf(ColorUtils.getColor(App.instance, R.color.new_gray_out_color))
        (b.control3 as Slider).setTrackActiveTintList(grayTrackColor)
        (b.control1 as Slider).setTrackActiveTintList(grayTrackColor)
        (b.control2 as Slider).setTrackActiveTintList(grayTrackColor)

        (b.control3 as Slider).setEnabled(false)
        (b.control1 as Slider).setEnabled(false)
        (b.control2 as Slider).setEnabled(false)
    }

    /**
     * Mirror of grayOutSliders: blue thumbs and tracks, and all three sliders enabled again.
     */
    fun activateSliders(b: LayoutBindingUnion) {
        val blueColor = ColorStateList.valueOf(ColorUtils.getColor(App.instance, R.color.new_blue_color))
        (b.control3 as Slider).thumbTintList = blueColor
        (b.control1 as Slider).thumbTintList = blueColor
        (b.control2 as Slider).thumbTintList = blueColor

        val blueTrackColor = ColorStateList.valueOf(ColorUtils.getColor(App.instance,R.color.new_blue_color))
        (b.control3 as Slider).trackActiveTintList = blueTrackColor
        (b.control1 as Slider).trackActiveTintList = blueTrackColor
        (b.control2 as Slider).trackActiveTintList = blueTrackColor

        (b.control3 as Slider).setEnabled(true)
        (b.control1 as Slider).setEnabled(true)
        (b.control2 as Slider).setEnabled(true)
    }

    /**
     * Uses requireActivity, so it must run while the fragment is attached. In the shown code it is
     * called from setupSettingsUi during onCreateView.
     */
    fun displayPopUp() {
        val compactBinding = DialogSpeedAlertBinding.inflate(LayoutInflater.from(requireActivity()))
        val popupBuilder = AlertDialogBuilder(requireActivity()).apply {
            setView(compactBinding.root)
            // With both flags off, only the two buttons can close the dialog.
            cancelable = false
            canceledOnTouchOutside = false
        }
        val disabledDialog = popupBuilder.build()

        compactBinding.txtTitle.text = "Speed Alerts Disabled"
        compactBinding.txtDes.text = "You're in Rider mode, so speeding alerts are off. Switch to Driver mode for your next trips?"

        compactBinding.txtSwitchDriver.setSafeClickListener {
            disabledDialog.dismiss()
            // Dismisses first, then opens the settings activity with type DRIVER_MODE_SELECTION.
            // The toggle on this screen is not changed here.
            startActivity(android.content.Intent(requireActivity(), com.bellezo.app.activities.setting.ActOtoSetting::class.java).putExtra("type", "DRIVER_MODE_SELECTION"))
        }

        compactBinding.txtStayRider.setSafeClickListener {
            // Only closes the dialog; the trip mode and the toggle stay as they were.
            disabledDialog.dismiss()
        }

        disabledDialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_speed_alert, container, false)
        // Each required view is looked up in turn; the first missing one leaves the block and is reported below
        var missingId = R.id.fragContainer
        do {
            // fragContainer is required but not kept in the binding; updateScreenState later
            // reaches it by ID.
            if ((ViewBindingUtils.findChildViewById(view, R.id.fragContainer) as FrameLayout?) == null) break
            missingId = R.id.imgBack
            val imgBack = ViewBindingUtils.findChildViewById(view, R.id.imgBack) as ImageView? ?: break
            missingId = R.id.imgHighSpeedAlert
            val imgHighSpeedAlert = ViewBindingUtils.findChildViewById(view, R.id.imgHighSpeedAlert) as ImageView? ?: break
            missingId = R.id.imgLockHelpAbove
            val imgLockHelpAbove = ViewBindingUtils.findChildViewById(view, R.id.imgLockHelpAbove) as ImageView? ?: break
            missingId = R.id.imgLockHelpBelow
            val imgLockHelpBelow = ViewBindingUtils.findChildViewById(view, R.id.imgLockHelpBelow) as ImageView? ?: break
            missingId = R.id.lnrAboveSpeed
            val lnrAboveSpeed = ViewBindingUtils.findChildViewById(view, R.id.lnrAboveSpeed) as LinearLayout? ?: break
            missingId = R.id.lnrBelowSpeed
            val lnrBelowSpeed = ViewBindingUtils.findChildViewById(view, R.id.lnrBelowSpeed) as LinearLayout? ?: break
            missingId = R.id.lnrWatchVideo
            val lnrWatchVideo = ViewBindingUtils.findChildViewById(view, R.id.lnrWatchVideo) as LinearLayout? ?: break
            missingId = R.id.sliderSpeedAlertsAbove50
            val sliderSpeedAlertsAbove50 = ViewBindingUtils.findChildViewById(view, R.id.sliderSpeedAlertsAbove50) as Slider? ?: break
            missingId = R.id.sliderSpeedAlertsTimeDuration
            val sliderSpeedAlertsTimeDuration = ViewBindingUtils.findChildViewById(view, R.id.sliderSpeedAlertsTimeDuration) as Slider? ?: break
            missingId = R.id.sliderSpeedAlertsUnder50
            val sliderSpeedAlertsUnder50 = ViewBindingUtils.findChildViewById(view, R.id.sliderSpeedAlertsUnder50) as Slider? ?: break
            missingId = R.id.txtAboveMph0
            val txtAboveMph0 = ViewBindingUtils.findChildViewById(view, R.id.txtAboveMph0) as TextView? ?: break
            missingId = R.id.txtAboveMph20
            val txtAboveMph20 = ViewBindingUtils.findChildViewById(view, R.id.txtAboveMph20) as TextView? ?: break
            missingId = R.id.txtAboveMphDesc
            val txtAboveMphDesc = ViewBindingUtils.findChildViewById(view, R.id.txtAboveMphDesc) as TextView? ?: break
            missingId = R.id.txtMilesAbove50
            val txtMilesAbove50 = ViewBindingUtils.findChildViewById(view, R.id.txtMilesAbove50) as TextView? ?: break
            missingId = R.id.txtMilesUnder50
            val txtMilesUnder50 = ViewBindingUtils.findChildViewById(view, R.id.txtMilesUnder50) as TextView? ?: break
            missingId = R.id.txtTimeDuration
            val txtTimeDuration = ViewBindingUtils.findChildViewById(view, R.id.txtTimeDuration) as TextView? ?: break
            missingId = R.id.txtTitle
            // txtTitle is also required but not passed to the binding.
            if ((ViewBindingUtils.findChildViewById(view, R.id.txtTitle) as TextView?) == null) break
            missingId = R.id.txtUnderMph0
            val txtUnderMph0 = ViewBindingUtils.findChildViewById(view, R.id.txtUnderMph0) as TextView? ?: break
            missingId = R.id.txtUnderMph20
            val txtUnderMph20 = ViewBindingUtils.findChildViewById(view, R.id.txtUnderMph20) as TextView? ?: break
            missingId = R.id.txtUnderMphDesc
            val txtUnderMphDesc = ViewBindingUtils.findChildViewById(view, R.id.txtUnderMphDesc) as TextView? ?: break

            // The root must be a LinearLayout, or this cast throws. The argument order decides
            // which binding property each view becomes, so reordering changes what every other
            // method touches.
            binding = LayoutBindingUnion(view as LinearLayout, imgBack, imgHighSpeedAlert,
                imgLockHelpAbove, imgLockHelpBelow, lnrAboveSpeed, lnrBelowSpeed, lnrWatchVideo,
                sliderSpeedAlertsAbove50, sliderSpeedAlertsTimeDuration, sliderSpeedAlertsUnder50,
                txtAboveMph0, txtAboveMph20, txtAboveMphDesc, txtMilesAbove50, txtMilesUnder50,
                txtTimeDuration, txtUnderMph0, txtUnderMph20, txtUnderMphDesc)
            // Runs before the view is returned, so slider values and captions are set before the
            // screen is first shown.
            setupSettingsUi()
            return binding?.root as View?
        } while (false)
        // getResourceName returns the full package:type/name form, which makes the missing ID
        // readable in the crash message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Re-checks access on every resume, so a change made while the screen was paused shows up
        // when it returns.
        updateScreenState()
    }
}

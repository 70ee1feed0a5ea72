/*
 * Dialog fragment that shows and edits one buddy's speeding alert. onCreateView binds the required
 * views into a SpeedingAlertBinding. It then shows the toggle, chosen sound, speed-limit label and
 * slider position from buddyData, using the unit text from AppUtils. While the alert is off, the
 * companion style helpers gray out and disable the slider and the limit label.
 * updateSpeedAlertViews reuses the same helpers when buddyData changes.
 * SpeedingToggleClickListener is built twice with its arguments in swapped order: (binding,
 * fragment) for the toggle and (fragment, binding) for Save.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import unnamed.SpeedingAlertBinding
import unnamed.AlertClickListener
import unnamed.AppUtils
import unnamed.BaseDialogFragment
import androidx.core.content.ContextCompat
import unnamed.SliderChangeListener
import unnamed.SpeedingAlertListener
import unnamed.SpeedingToggleClickListener
import unnamed.ViewBindingUtils

/**
 * buddyData is a var, so it can be replaced. updateSpeedAlertViews then redraws the views from the
 * new value.
 */
class SpeedingAlertBottomSheet(
    var buddyData: GetBuddyData?,
    val listener: SpeedingAlertListener?,
) : BaseDialogFragment() {

    /**
     * Stays null until onCreateView has run, and updateSpeedAlertViews does nothing while it is
     * null.
     */
    var binding: SpeedingAlertBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_speeding_alert, container, false)

        val imgHighSpeedAlert = findRequiredView<ImageView>(view, R.id.imgHighSpeedAlert)
        val imgInfo = findRequiredView<ImageView>(view, R.id.imgInfo)
        // lnrBelowSpeed is only checked for presence. It is not kept in the binding.
        findRequiredView<LinearLayout>(view, R.id.lnrBelowSpeed)
        val root = view as LinearLayout
        val lnrNotificationSound = findRequiredView<LinearLayout>(view, R.id.lnrNotificationSound)
        // This is the Material Slider whose value is set from the stored limit further down.
        val slider = findRequiredView<Slider>(view, R.id.sliderSpeedingAlert)
        val txtCancel = findRequiredView<TextView>(view, R.id.txtCancel)
        val txtDesc = findRequiredView<TextView>(view, R.id.txtDesc)
        val txtMax = findRequiredView<TextView>(view, R.id.txtMax)
        val txtMin = findRequiredView<TextView>(view, R.id.txtMin)
        val txtSave = findRequiredView<TextView>(view, R.id.txtSave)
        val txtSelectedSpeedLimit = findRequiredView<TextView>(view, R.id.txtSelectedSpeedLimit)
        val txtSoundName = findRequiredView<TextView>(view, R.id.txtSoundName)
        findRequiredView<TextView>(view, R.id.txtTitle)

        // Argument order must follow the SpeedingAlertBinding constructor, which is positional.
        val kz = SpeedingAlertBinding(
            root,
            imgHighSpeedAlert,
            imgInfo,
            lnrNotificationSound,
            slider,
            txtCancel,
            txtDesc,
            txtMax,
            txtMin,
            txtSave,
            txtSelectedSpeedLimit,
            txtSoundName
        )
        // The same binding is handed to every listener below, so they all act on these views.
        binding = kz

        // getFirstName receives buddyData?.name, which may be null.
        val firstName = AppUtils.getFirstName(buddyData?.name)

        txtDesc.text = "Get Real-Time Notifications When $firstName Drives Over Your Set Speed."

        /* ---------------- Alert toggle ---------------- */
        imgHighSpeedAlert.isSelected = buddyData?.highSpeedAlertStatus == "1"

        // findSoundOption is called twice, once for the title shown and once for the option stored
        // in tag. Both calls use the same inputs.
        txtSoundName.text =
            AlertSoundHelper.findSoundOption(buddyData?.highSpeedAlertSound, NotificationSoundType.SPEEDING_SOUND).title

        txtSoundName.tag = AlertSoundHelper.findSoundOption(
            buddyData?.highSpeedAlertSound,
            NotificationSoundType.SPEEDING_SOUND
        )

        // Runs after isSelected is set, so the slider's style and enabled state match the toggle
        // from the start.
        if (!imgHighSpeedAlert.isSelected) {
            applyDisabledStyle(kz)
        } else {
            applyEnabledStyle(kz)
        }

        /* ---------------- Units ---------------- */
        val units = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)

        // Example: a limit of "70" shows "70" followed by units.first. A null limit would show
        // "0", but the next check hides the label in that case.
        txtSelectedSpeedLimit.text =
            "${buddyData?.highSpeedAlertLimit ?: "0"} ${units.first}"

        // Both null and "" hide the label, so the "0" fallback is never visible when the sheet
        // opens.
        if (buddyData?.highSpeedAlertLimit.isNullOrEmpty()) {
            txtSelectedSpeedLimit.visibility = View.GONE
        } else {
            txtSelectedSpeedLimit.visibility = View.VISIBLE
        }

        // These bounds are fixed text (50 and 100) with the current unit appended. They are not
        // read from the slider.
        txtMin.text = "50 ${units.first}"
        txtMax.text = "100 ${units.first}"

        /* ---------------- Slider init ---------------- */

        // No limit set yet ("", GetBuddyData's default) starts the slider at 60 too.
        val sliderValue = (buddyData?.highSpeedAlertLimit?.toFloatOrNull()
            ?: 60f)

        // A missing, empty or non-numeric limit starts at 60. Material's Slider needs the value to
        // fall inside its range, and on its step if one is set.
        slider.value = sliderValue

        /* ---------------- Listeners ---------------- */

        // Slider listener
        slider.addOnChangeListener(SliderChangeListener(2, kz, units))


        // Sound click
        lnrNotificationSound.setOnClickListener(
            SpeedingSoundClickListener(kz, this)
        )


        // Cancel and info clicks
        txtCancel.setOnClickListener(
            AlertClickListener(this, 0)
        )

        // Cancel and info share AlertClickListener and are told apart by 0 and 1.
        imgInfo.setOnClickListener(
            AlertClickListener(this, 1)
        )

        // Toggle

        imgHighSpeedAlert.setOnClickListener(
            SpeedingToggleClickListener(kz, this)
        )

        // Save

        txtSave.setOnClickListener(
            SpeedingToggleClickListener(this, kz)
        )



        // Returns the inflated root, cast back to LinearLayout.
        return binding?.root as LinearLayout?
    }

    /** Shows buddyData's speeding alert settings again, once they are saved (SpeedAlertSettingsObserver). */
    fun updateSpeedAlertViews() {
        // Does nothing if called before onCreateView.
        val kz = binding ?: return
        kz.imgHighSpeedAlert.isSelected = buddyData?.highSpeedAlertStatus == "1"
        // The same style choice as in onCreateView, so the slider's enabled state follows the
        // saved status.
        if (!kz.imgHighSpeedAlert.isSelected) applyDisabledStyle(kz) else applyEnabledStyle(kz)
        // Only the label's text and color are refreshed here. Its visibility keeps whatever
        // onCreateView set.
        kz.txtSelectedSpeedLimit.text =
            "${buddyData?.highSpeedAlertLimit ?: "0"} ${AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH).first}"
        // Uses the same 60 fallback as the first setup.
        kz.alertControl.value = buddyData?.highSpeedAlertLimit?.toFloatOrNull() ?: 60f
    }

    // Throws when the inflated layout lacks a required view
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        ViewBindingUtils.findChildViewById(root, id) as T?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )

    /**
     * Kept in the companion so the helpers need only a binding, not a fragment instance. Colors
     * are resolved through the App instance.
     */
    companion object {
        // Sets the thumb and active track to the gray color and disables the slider so it cannot
        // be dragged. The limit label turns gray as well.
        fun applyDisabledStyle(kz: SpeedingAlertBinding) {
            val disabledColor = ColorStateList.valueOf(ContextCompat.getColor(App.getInstance(), R.color.new_gray_out_color))

            kz.alertControl.apply {
                thumbTintList = disabledColor
                trackActiveTintList = disabledColor
                isEnabled = false
            }

            kz.txtSelectedSpeedLimit.setTextColor(
                ContextCompat.getColor(App.getInstance(), R.color.new_gray_out_color)
            )
        }

        // The exact mirror of applyDisabledStyle: both set the same slider properties and label
        // color, so whichever runs last decides the look.
        fun applyEnabledStyle(kz: SpeedingAlertBinding) {
            val enabledColor = ColorStateList.valueOf(ContextCompat.getColor(App.getInstance(), R.color.new_blue_color))

            kz.alertControl.apply {
                thumbTintList = enabledColor
                trackActiveTintList = enabledColor
                isEnabled = true
            }

            kz.txtSelectedSpeedLimit.setTextColor(
                ContextCompat.getColor(App.getInstance(), R.color.new_blue_color)
            )
        }
    }
}

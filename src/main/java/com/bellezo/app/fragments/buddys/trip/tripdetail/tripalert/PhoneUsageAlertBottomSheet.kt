/*
 * Dialog fragment that shows and edits one buddy's phone-usage alert. onCreateView inflates the
 * layout, looks up each required view and wraps them in a PhoneUsageAlertBinding. It then fills
 * the toggle, the chosen sound and the description from buddyData. Clicks go to separate listener
 * objects that get the binding and this fragment, so they read the same views and the same
 * buddyData. The chosen SoundsOptions is kept in txtSoundName.tag, where
 * PhoneUsageSoundClickListener looks first.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import com.bellezo.app.helper.setOnSafeClickListener
import unnamed.AppUtils
import unnamed.BaseDialogFragment
import unnamed.InfoClickListener
import unnamed.PhoneUsageAlertBinding
import unnamed.PhoneUsageAlertListener
import unnamed.ViewBindingUtils

/**
 * buddyData is public so PhoneUsageSoundClickListener can read it. A null buddyData leaves the
 * toggle off and resolves the sound from a null name.
 */
class PhoneUsageAlertBottomSheet(
    val buddyData: GetBuddyData?,
    val listener: PhoneUsageAlertListener?
) : BaseDialogFragment() {

    /**
     * Stays null until onCreateView has run.
     */
    var binding: PhoneUsageAlertBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_phone_usage, container, false)

        // --- View binding ---
        val imgInfo = findRequiredView<ImageView>(view, R.id.imgInfo)
        val imgPhoneUsageAlert = findRequiredView<ImageView>(view, R.id.imgPhoneUsageAlert)
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        val lnrNotificationSound = findRequiredView<LinearLayout>(view, R.id.lnrNotificationSound)
        val txtCancel = findRequiredView<TextView>(view, R.id.txtCancel)
        val txtDesc = findRequiredView<TextView>(view, R.id.txtDesc)
        val txtSave = findRequiredView<TextView>(view, R.id.txtSave)
        val txtSoundName = findRequiredView<TextView>(view, R.id.txtSoundName)
        // txtTitle is only checked for presence. It is not passed into the binding.
        findRequiredView<TextView>(view, R.id.txtTitle)

        // The arguments are positional, so their order must match the PhoneUsageAlertBinding
        // constructor.
        val b = PhoneUsageAlertBinding(
            root,
            imgInfo,
            imgPhoneUsageAlert,
            lnrNotificationSound,
            txtCancel,
            txtDesc,
            txtSave,
            txtSoundName
        )
        // Stored on the fragment so later code can reach the same views through binding.
        binding = b

        // ================= Alert State =================
        imgPhoneUsageAlert.isSelected = buddyData?.phoneUsageAlertStatus == "1"

        // ================= Sound Init =================
        txtSoundName.text = AlertSoundHelper.findSoundOption(
            buddyData?.phoneUsageAlertSound,
            NotificationSoundType.PHONE_USAGE_SOUND
        ).title

        // Holds the whole resolved option, not just its title. findSoundOption runs a second time
        // here, with the same inputs as the call that set the text.
        txtSoundName.tag = AlertSoundHelper.findSoundOption(
            buddyData?.phoneUsageAlertSound,
            NotificationSoundType.PHONE_USAGE_SOUND
        )

        // ================= Description =================
        val firstName = AppUtils.getFirstName(buddyData?.name)
        // The name comes from AppUtils.getFirstName applied to buddyData?.name, which may be null.
        txtDesc.text =
            "Get Real-Time Notifications When $firstName Handles the Phone While Driving."

        // ================= CLICK EVENTS (Listener Classes) =================

        lnrNotificationSound.setOnClickListener(
            PhoneUsageSoundClickListener(b, this)
        )

        // The info icon and Cancel share InfoClickListener and are told apart only by the second
        // argument, 0 or 1.
        imgInfo.setOnClickListener(
            InfoClickListener(this, 0)
        )

        txtCancel.setOnClickListener(
            InfoClickListener(this, 1)
        )

        // Save and the toggle use setOnSafeClickListener. The sound row and Cancel use plain
        // setOnClickListener.
        txtSave.setOnSafeClickListener(
            PhoneUsageSaveAction(b, this)
        )

        // PhoneUsageSoundClickListener checks this view's isSelected, so the sound picker opens
        // only while the alert is on.
        imgPhoneUsageAlert.setOnSafeClickListener(
            PhoneUsageToggleClick(b)
        )

        // Returns the same inflated root that was handed to the binding.
        return binding?.root
    }

    // Throws when the inflated layout lacks a required view
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        ViewBindingUtils.findChildViewById(root, id) as T?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
}

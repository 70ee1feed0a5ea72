/*
 * Builds a dialog for trip start and end alerts, which sets each alert's status and sound and
 * writes both back into the shared buddyData. onCreateView inflates the layout and checks that
 * every required view is present. It wraps those views in one ActCheckInBinding, which the toggle
 * and sound-picker listeners all share. While the dialog is open, the alert status is held in each
 * image's selected state and the chosen sound in each name TextView's tag. Save reads both back,
 * updates buddyData, notifies the callback and then dismisses the dialog.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bellezo.app.R
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationssound.SoundsOptions

import unnamed.ActCheckInBinding
import unnamed.BaseDialogFragment
import unnamed.TripAlertSettingCallback
import unnamed.SwitchingClickListener2
import unnamed.ViewFinder

class TripNotificationSoundFragment(
    val buddyData: GetBuddyData?,
    val callback: TripAlertSettingCallback?
) :
    BaseDialogFragment() {

    /**
     * Stays null until onCreateView assigns the binding built from the inflated layout.
     */
    private var binding: ActCheckInBinding?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val itemView: View = inflater.inflate(R.layout.dialog_start_stop_notification, container, false)

        // Returns Nothing, so it can sit on the right of ?: and stop view creation with the
        // missing view's resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        val imgEndNotification = ViewFinder.findChildViewById(itemView, R.id.imgEndNotification) as ImageView?
            ?: missingView(R.id.imgEndNotification)
        val imgStartNotification = ViewFinder.findChildViewById(itemView, R.id.imgStartNotification) as ImageView?
            ?: missingView(R.id.imgStartNotification)
        val lnrEndSound = ViewFinder.findChildViewById(itemView, R.id.lnrEndSound) as LinearLayout?
            ?: missingView(R.id.lnrEndSound)
        val root = itemView as LinearLayout
        val lnrStartSound = ViewFinder.findChildViewById(itemView, R.id.lnrStartSound) as LinearLayout?
            ?: missingView(R.id.lnrStartSound)
        val txtCancel = ViewFinder.findChildViewById(itemView, R.id.txtCancel) as TextView?
            ?: missingView(R.id.txtCancel)
        val txtEndSoundName = ViewFinder.findChildViewById(itemView, R.id.txtEndSoundName) as TextView?
            ?: missingView(R.id.txtEndSoundName)
        val txtSave = ViewFinder.findChildViewById(itemView, R.id.txtSave) as TextView?
            ?: missingView(R.id.txtSave)
        val txtStartSoundName = ViewFinder.findChildViewById(itemView, R.id.txtStartSoundName) as TextView?
            ?: missingView(R.id.txtStartSoundName)
        // txtTitle is not stored in the binding, but the layout must still contain it.
        if ((ViewFinder.findChildViewById(itemView, R.id.txtTitle) as TextView?) == null) {
            missingView(R.id.txtTitle)
        }

        // This one tripBinding instance is handed to every listener below, so they all read and
        // change the same views.
        val tripBinding = ActCheckInBinding(
            root,
            imgEndNotification,
            imgStartNotification,
            lnrEndSound,
            lnrStartSound,
            txtCancel,
            txtEndSoundName,
            txtSave,
            txtStartSoundName
        )
        binding = tripBinding

        // Update UI based on notification status
        imgStartNotification.isSelected = buddyData?.tripStartStatus == "0"
        imgEndNotification.isSelected = buddyData?.tripStopStatus == "0"

        // Set sound names based on preference
        val startSound = buddyData?.tripStartSound
        val startType = NotificationSoundHelper.NotificationSoundType.TRIP_START_SOUND
        // findSoundOption returns a non-null option here, because .title is read without a safe
        // call. A null stored sound still yields some option.
        txtStartSoundName.text = AlertSoundHelper.findSoundOption(
            startSound,
            startType
        ).title
        // The tag holds the SoundsOptions object itself. The sound listeners and Save read it back
        // with as? SoundsOptions.
        txtStartSoundName.tag = AlertSoundHelper.findSoundOption(
            buddyData?.tripStartSound,
            startType
        )
        val stopSound = buddyData?.tripStopSound
        val endType = NotificationSoundHelper.NotificationSoundType.TRIP_END_SOUND
        txtEndSoundName.text = AlertSoundHelper.findSoundOption(
            stopSound,
            endType
        ).title
        txtEndSoundName.tag = AlertSoundHelper.findSoundOption(
            buddyData?.tripStopSound,
            endType
        )

        // Setup click listeners
        imgStartNotification.setOnClickListener(TripSoundToggleListener(tripBinding, 0))
        imgEndNotification.setOnClickListener(TripSoundToggleListener(tripBinding, 1))
        lnrStartSound.setOnClickListener(
            TripStartSoundClickListener(
                tripBinding,
                this@TripNotificationSoundFragment
            )
        )

        lnrEndSound.setOnClickListener(
            TripEndSoundClickListener(
                tripBinding,
                this@TripNotificationSoundFragment
            )
        )

        // Handle cancel button
        txtCancel.setOnClickListener { dismiss() }

        // Handle save button
        txtSave.setOnClickListener {
            // With a null buddyData, every assignment below is skipped through ?., and the
            // callback receives null.
            buddyData?.tripStartStatus = if (imgStartNotification.isSelected) "0" else "1"
            buddyData?.tripStopStatus = if (imgEndNotification.isSelected) "0" else "1"
            // If the tag is not a SoundsOptions, the stored value is resolved again. The field is
            // then always rewritten with a file name that includes its extension.
            buddyData?.tripStartSound = (txtStartSoundName.tag as? SoundsOptions)?.fileNameWithExtension
                ?: (AlertSoundHelper.findSoundOption(
                    buddyData?.tripStartSound,
                    NotificationSoundHelper.NotificationSoundType.TRIP_START_SOUND
                )).fileNameWithExtension
            buddyData?.tripStopSound = (txtEndSoundName.tag as? SoundsOptions)?.fileNameWithExtension
                ?: (AlertSoundHelper.findSoundOption(
                    buddyData?.tripStopSound,
                    NotificationSoundHelper.NotificationSoundType.TRIP_END_SOUND
                )).fileNameWithExtension

            // The callback runs while the dialog is still showing, before the delayed dismiss.
            callback?.onTripAlertSettingUpdate(buddyData)

            // Dismissal is posted 100 ms later on the main looper instead of happening straight
            // away inside the click.
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 100L)
        }
        // Returns the same root LinearLayout that was passed into the binding above.
        return binding?.root as LinearLayout?
    }
}

/*
 * Opens the sound picker for the speeding alert when the sound row is tapped, but only while the
 * alert toggle is on. The current choice comes from txtSoundName.tag, or is looked up again from
 * buddyData if the tag holds none. That choice is packed with the activity, buddyData and the
 * label view into a NotificationSoundModel for App.showNotificationSound.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.notificationssound.NotificationSoundModel
import com.bellezo.app.framework.notificationssound.SoundsOptions
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import unnamed.SpeedingAlertBinding
import unnamed.BaseClickListener

class SpeedingSoundClickListener(
    val binding: SpeedingAlertBinding,
    val bottomSheet: SpeedingAlertBottomSheet
) : BaseClickListener() {

    override fun onViewClick(v: View) {
        val currentBinding = binding
        val currentFragment = bottomSheet

        // Does nothing while the alert toggle is off.
        if (!currentBinding.imgHighSpeedAlert.isSelected) return

        // This is the label whose tag SpeedingAlertBottomSheet filled with the resolved option.
        val soundNameView = currentBinding.txtSoundName as TextView
        val alertData = currentFragment.buddyData

        // ===== Fall back to the stored sound when the tag holds none =====
        val selectedSound =
            (soundNameView.tag as? SoundsOptions)
                ?: AlertSoundHelper.findSoundOption(
                    alertData?.highSpeedAlertSound,
                    NotificationSoundType.SPEEDING_SOUND
                )

        // ===== Build Model =====
        val model = NotificationSoundModel().apply {
            activity = currentFragment.activity
            getBuddyData = alertData
            // The picker receives both the label's current text and the view itself.
            notificationName = soundNameView.text.toString()
            textView = soundNameView
            notificationSound = selectedSound
            soundType = NotificationSoundType.SPEEDING_SOUND
        }

        // Goes through the App singleton, not through the fragment.
        App.getInstance().showNotificationSound(model)
    }
}

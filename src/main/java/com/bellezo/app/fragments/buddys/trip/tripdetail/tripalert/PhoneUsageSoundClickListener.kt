/*
 * Opens the sound picker for the phone-usage alert when the sound row is tapped. It takes the
 * current choice from the sheet's binding and packs it into a NotificationSoundModel. The model
 * also carries the fragment's activity, its buddyData and the label view. It is then passed to
 * App.showNotificationSound.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.notificationssound.NotificationSoundModel
import com.bellezo.app.framework.notificationssound.SoundsOptions
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import unnamed.BaseClickListener
import unnamed.PhoneUsageAlertBinding

class PhoneUsageSoundClickListener(
    val binding: PhoneUsageAlertBinding,
    val bottomSheet: PhoneUsageAlertBottomSheet
) : BaseClickListener() {

    override fun onViewClick(v: View) {
        val currentBinding = binding
        val currentFragment = bottomSheet

        // Does nothing while the alert toggle is off.
        if (!currentBinding.imgPhoneUsageAlert.isSelected) return

        val soundNameView = currentBinding.txtSoundName
        val alertData = currentFragment.buddyData

        // Fall back to the stored sound when the tag holds none
        val soundOption: SoundsOptions =
            soundNameView.tag as? SoundsOptions
                ?: AlertSoundHelper.findSoundOption(
                    alertData?.phoneUsageAlertSound,
                    NotificationSoundType.PHONE_USAGE_SOUND
                )

        val model = NotificationSoundModel().apply {
            activity = currentFragment.activity
            getBuddyData = alertData
            // The picker receives both the label's current text and the label view itself.
            notificationName = soundNameView.text.toString()
            textView = soundNameView
            notificationSound = soundOption
            soundType = NotificationSoundType.PHONE_USAGE_SOUND
        }

        // Goes through the App singleton, not through the fragment.
        App.getInstance().showNotificationSound(model)
    }
}

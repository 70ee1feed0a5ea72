/*
 * Opens the sound picker for the trip-start alert, reading views from an ActCheckInBinding that
 * belongs to a TripNotificationSoundFragment. While the toggle view is not selected, a tap does
 * nothing. Otherwise the sound stored in the label's tag is used, or it is looked up again from
 * tripStartSound. It is packed into a NotificationSoundModel and passed to
 * App.showNotificationSound.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.notificationssound.NotificationSoundModel
import com.bellezo.app.framework.notificationssound.SoundsOptions
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import unnamed.ActCheckInBinding
import unnamed.BaseClickListener

class TripStartSoundClickListener(
    val binding: ActCheckInBinding,
    val bottomSheet: TripNotificationSoundFragment
) : BaseClickListener() {

    override fun onViewClick(v: View) {
        val currentBinding = binding
        val currentFragment = bottomSheet

        // The tertiary view must be an ImageView, or this cast throws. The tap is ignored unless
        // it is selected.
        if (!(currentBinding.tertiary as ImageView).isSelected) return

        // The extra view must be a TextView. Its tag and text describe the current sound.
        val soundNameView = currentBinding.extra as TextView
        val alertData = currentFragment.buddyData

        // ===== Fall back to the stored sound when the tag holds none =====
        val selectedSound =
            (soundNameView.tag as? SoundsOptions)
                ?: AlertSoundHelper.findSoundOption(
                    alertData?.tripStartSound,
                    NotificationSoundType.TRIP_START_SOUND
                )

        // ===== Build Model =====
        val model = NotificationSoundModel().apply {
            activity = currentFragment.activity
            getBuddyData = alertData
            // The picker receives the label's text and the label view itself.
            notificationName = soundNameView.text.toString()
            textView = soundNameView
            notificationSound = selectedSound
            soundType = NotificationSoundType.TRIP_START_SOUND
        }

        // Goes through the App singleton, not through the fragment.
        App.getInstance().showNotificationSound(model)
    }
}

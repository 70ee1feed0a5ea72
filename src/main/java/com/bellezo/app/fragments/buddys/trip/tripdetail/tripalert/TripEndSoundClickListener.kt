/*
 * Handles a click on the trip-end sound row. It acts only when the binding's secondary image view
 * is selected. It reads the current SoundsOptions from the text view's tag, or looks it up from
 * the buddy's stored stop sound when the tag has none. Then it passes a filled
 * NotificationSoundModel to App.instance.showNotificationSound.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.notificationssound.NotificationSoundModel
import com.bellezo.app.framework.notificationssound.SoundsOptions

import unnamed.ActCheckInBinding
import unnamed.BaseClickListener

class TripEndSoundClickListener(
    private val binding: ActCheckInBinding,
    private val fragment: TripNotificationSoundFragment
) :
    BaseClickListener() {

    override fun onViewClick(v: View) {
        if ((binding.secondary as ImageView).isSelected) {
            val txtTripEndSound = binding.items as TextView
            var selectedOption = txtTripEndSound.tag as? SoundsOptions
            val buddyData = fragment.buddyData
            // A missing tag, or a tag that is not a SoundsOptions, falls back to matching
            // buddyData's tripStopSound. This lookup still runs when buddyData is null and passes
            // a null sound.
            if (selectedOption == null) {
                selectedOption = AlertSoundHelper.findSoundOption(
                    buddyData?.tripStopSound,
                    NotificationSoundHelper.NotificationSoundType.TRIP_END_SOUND
                )
            }

            // All fields are set before the single showNotificationSound call. The text view, its
            // current text and the chosen option travel together so the sound screen receives them
            // as one model.
            val model = NotificationSoundModel()
            model.activity = fragment.activity
            model.getBuddyData = buddyData
            model.notificationName = txtTripEndSound.text.toString()
            model.textView = txtTripEndSound
            model.notificationSound = selectedOption
            model.soundType = NotificationSoundHelper.NotificationSoundType.TRIP_END_SOUND
            App.instance.showNotificationSound(model)
        }
    }
}

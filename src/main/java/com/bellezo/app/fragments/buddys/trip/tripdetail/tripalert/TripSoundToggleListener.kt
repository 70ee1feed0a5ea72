package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.view.View
import android.widget.ImageView

import unnamed.ActCheckInBinding

/**
 * Flips the start (index 0) or end (index 1) notification toggle of the trip sound sheet; Save
 * reads the toggles back.
 */
class TripSoundToggleListener(
    private val binding: ActCheckInBinding,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val toggle = (if (index == 0) binding.tertiary else binding.secondary) as ImageView
        toggle.isSelected = !toggle.isSelected
    }
}

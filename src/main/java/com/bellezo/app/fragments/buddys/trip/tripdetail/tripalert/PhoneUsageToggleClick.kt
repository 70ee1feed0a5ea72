/*
 * Flips the toggle's selected state on each click; PhoneUsageSaveAction later reads it as "1" or
 * "0".
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.view.View

import unnamed.PhoneUsageAlertBinding

class PhoneUsageToggleClick(private val binding: PhoneUsageAlertBinding) : (View) -> Unit {
    override fun invoke(t: View) {
        binding.toggleImage.isSelected = !binding.toggleImage.isSelected
    }
}

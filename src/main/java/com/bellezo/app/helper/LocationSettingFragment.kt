/*
 * Headless fragment that asks Play Services whether the device's location settings meet a request
 * with priority value 100 and a 100 ms interval. On success it calls resultListener and removes
 * itself. On failure, control passes to a LocationResultCallback built with this fragment, the
 * same type that receives the settingsLauncher result.
 */
package com.bellezo.app.helper

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import unnamed.BaseFragment
import unnamed.LocationResultCallback
import unnamed.LocationSettingsListener

class LocationSettingFragment : BaseFragment() {

    var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var resultListener: LocationSettingsListener? = null
    var hostActivity: FragmentActivity? = null

    /**
     * Does nothing until hostActivity is set. commitAllowingStateLoss lets the removal go through
     * even after the host has saved its state.
     */
    fun removeFragment() {
        hostActivity?.let {
            val fragmentManager = it.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be registered during onCreate, before the fragment is started. Registering later
        // throws.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationResultCallback(this)
        )

        val locationRequest = LocationRequest.Builder(100, 100L)
            .setWaitForAccurateLocation(false)
            .build()

        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()

        // If the fragment is not attached, it returns without any check and leaves the fragment in
        // place.
        LocationServices.getSettingsClient(this.activity ?: return)
            .checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {
                // Location settings are satisfied
                resultListener?.onSettingsEnabled()
                removeFragment()
            }
            .addOnFailureListener(LocationResultCallback(this))
    }
}

package com.bellezo.app.launch

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder (@Config shadows): every point is on Main St. */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, "12 Main St, Springfield"); this.latitude = latitude; this.longitude = longitude })
}

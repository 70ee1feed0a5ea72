package unnamed

/**
 * Asked to open the place picker (CallbackAdapter3 on ActChooseETANearbyPlaceForTrip).
 */
interface PlacePickerCallback {
    fun openPlacePicker()
}

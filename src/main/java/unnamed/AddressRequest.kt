package unnamed

import androidx.fragment.app.FragmentActivity
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Asks the user for the address of one place type (written from its callers, FragNotifyMe and
 * SetupWizardClickListener): a headless AddressSelectionFragment is added to the activity, prompts
 * when enabled, opens the search or add-location screen and reports the saved address to callback.
 */
class AddressRequest {
    @JvmField
    var activity: FragmentActivity? = null

    // With enabled false the prompt is skipped and the location screen opens directly.
    @JvmField
    var enabled = true

    @JvmField
    var locationType = ""

    // The saved place being edited (ActFavPlaces); the location screen opens on it.
    @JvmField
    var data: LocationClassResponse? = null

    // ActFavPlaces asks for a sheet the user cannot dismiss; the location screen is opened either way.
    @JvmField
    var dismissible = true

    // The text typed in a place search (ActChooseETANearbyPlaceForTrip, ActSelectLocationReminderCalendarShareETA); the search screen takes no
    // text, so it opens empty.
    @JvmField
    var query = ""

    // An AddressPicker, a SetupCompletionListener (the setup wizard) told once the address
    // step ends, or a LocationPickListener / LocationSavedListener / DestinationListener given the saved place.
    @JvmField
    var callback: Any? = null

    // Set by the onboarding setup wizard; the address step runs the same either way.
    @JvmField
    var required = false

    fun show() {
        val host = activity ?: return
        val fragment = AddressSelectionFragment()
        fragment.showPrompt = enabled
        fragment.locationType = locationType
        fragment.location = data
        fragment.addressPicker = when (val target = callback) {
            is AddressPicker -> target
            is SetupCompletionListener -> object : AddressPicker {
                override fun onAddressSaved(locationClassResponse: LocationClassResponse?) = target.onSetupDone(true)

                override fun onAddressFailed(locationClassResponse: LocationClassResponse?) = target.onSetupDone(false)
            }
            is LocationPickListener -> object : AddressPicker {
                override fun onAddressSaved(locationClassResponse: LocationClassResponse?) {
                    if (locationClassResponse != null) target.onLocationReceived(locationClassResponse)
                }

                override fun onAddressFailed(locationClassResponse: LocationClassResponse?) {}
            }
            is DestinationListener -> object : AddressPicker {
                override fun onAddressSaved(locationClassResponse: LocationClassResponse?) {
                    if (locationClassResponse != null) target.onLocationSelected(locationClassResponse)
                }

                override fun onAddressFailed(locationClassResponse: LocationClassResponse?) {}
            }
            is LocationSavedListener -> object : AddressPicker {
                override fun onAddressSaved(locationClassResponse: LocationClassResponse?) {
                    if (locationClassResponse != null) target.onLocationUpdated(locationClassResponse)
                }

                override fun onAddressFailed(locationClassResponse: LocationClassResponse?) {}
            }
            else -> null
        }
        host.supportFragmentManager.beginTransaction()
            .add(fragment, AddressSelectionFragment::class.java.name)
            .commitAllowingStateLoss()
    }
}

package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Asks the user for the address of one place type (written from its caller, FragNotifyMe): a
 * headless AddressSelectionFragment is added to the activity, prompts when enabled, opens the
 * search or add-location screen and reports the saved address to callback.
 */
class AddressRequest {
    @JvmField
    var activity: FragmentActivity? = null

    // With enabled false the prompt is skipped and the location screen opens directly.
    @JvmField
    var enabled = true

    @JvmField
    var locationType = ""

    @JvmField
    var callback: AddressPicker? = null

    fun show() {
        val host = activity ?: return
        val fragment = AddressSelectionFragment()
        fragment.showPrompt = enabled
        fragment.locationType = locationType
        fragment.addressPicker = callback
        host.supportFragmentManager.beginTransaction()
            .add(fragment, AddressSelectionFragment::class.java.name)
            .commitAllowingStateLoss()
    }
}

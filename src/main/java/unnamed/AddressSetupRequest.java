package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

/**
 * Asks for the address of one place type (locationType "1" to "4") through an
 * AddressSelectionFragment added to the activity. enabled means the place is known but has no
 * address yet; required shows the prompt dialog before the location screen. The callback is told
 * the outcome: an AddressPicker directly, a SetupCompletionListener once the address step ends.
 */
public final class AddressSetupRequest {
    public FragmentActivity activity;
    public String locationType = "";
    public boolean enabled = false;
    public boolean required = true;
    public Object callback;

    public final void show() {
        if (activity == null) {
            return;
        }
        AddressSelectionFragment fragment = new AddressSelectionFragment();
        fragment.locationType = locationType;
        fragment.hasAddress = enabled;
        fragment.showPrompt = required;
        if (callback instanceof AddressPicker) {
            fragment.addressPicker = (AddressPicker) callback;
        } else if (callback instanceof SetupCompletionListener) {
            final SetupCompletionListener listener = (SetupCompletionListener) callback;
            fragment.addressPicker = new AddressPicker() {
                @Override
                public void onAddressSaved(LocationClassResponse locationClassResponse) {
                    listener.onSetupDone(true);
                }

                @Override
                public void onAddressFailed(LocationClassResponse locationClassResponse) {
                    listener.onSetupDone(false);
                }
            };
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, AddressSelectionFragment.class.getName())
                .commitAllowingStateLoss();
    }
}

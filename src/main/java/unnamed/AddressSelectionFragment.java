/*
 * Shows a dialog asking the user to add an address, or opens a location screen directly, as soon
 * as the fragment is created. Because onCreate reads the public fields straight away, their values
 * at creation decide what appears. locationType ("1" to "4") picks the label placed in the dialog
 * text and also picks which of two result launchers starts the next screen. The dialog's positive
 * button, and both launchers, report back through AddressSelectionCallback with codes 0, 1 and 2.
 * addingNewLocation redirects one launch to the add-location screen and is then cleared.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bellezo.app.R;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.activities.location.labellocation.ActAddLocation;
import com.bellezo.app.activities.location.labellocation.ActSearchLocation;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

public class AddressSelectionFragment extends Fragment {
    /**
     * One-shot switch: when true, the next openLocationScreen targets ActAddLocation, adds
     * EXTRA_ADD_LOCATION, and resets this to false.
     */
    public boolean addingNewLocation = false;
    /**
     * Chooses the dialog variant: true gives the "set up a notification" message with an OK
     * button, false gives a question title with an add button.
     */
    public boolean hasAddress = false;
    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires; code 1 marks launches that carry a locationType extra.
     */
    public final androidx.activity.result.ActivityResultLauncher searchLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AddressSelectionCallback(this, 1));
    /**
     * Code 2 marks launches made while locationType is empty.
     */
    public final androidx.activity.result.ActivityResultLauncher addLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AddressSelectionCallback(this, 2));
    public AddressPicker addressPicker;
    public LocationClassResponse location;
    /**
     * "1" to "4" map to the Home, Work, School and Activity labels, compared ignoring case; an
     * empty value sends no locationType extra and routes the launch through addLauncher.
     */
    public String locationType = "";
    /**
     * When false, showAddressPrompt skips the dialog and opens the location screen immediately.
     */
    public boolean showPrompt = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment is attached during onCreate, so requireActivity inside the prompt does not
        // throw here.
        showAddressPrompt();
    }

    public final void openLocationScreen() {
        // Does nothing when the fragment is detached, so no launch happens and addingNewLocation
        // keeps its value.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ActSearchLocation.class);
            if (this.addingNewLocation) {
                intent = new Intent(getActivity(), ActAddLocation.class);
            }
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target screen instead
            // of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("data", this.location);
            if (this.addingNewLocation) {
                // Cleared before launching, so the following call goes back to the search screen.
                this.addingNewLocation = false;
                intent.putExtra(Constant.EXTRA_ADD_LOCATION, true);
            }
            // Example: an empty locationType goes to addLauncher with no type extra; "2" adds the
            // extra "2" and goes to searchLauncher.
            if (this.locationType.isEmpty()) {
                this.addLauncher.launch(intent);
                return;
            }
            intent.putExtra("locationType", this.locationType);
            this.searchLauncher.launch(intent);
        }
    }

    public final void showAddressPrompt() {
        String arg;
        AlertDialogBuilder alertDialogBuilder;
        if (this.showPrompt) {
            getString(R.string.yes);
            if (this.hasAddress) {
                String str = "";
                // Any value outside "1" to "4" leaves the label empty, so the message reads "Add
                // your  address first..." with two spaces.
                if (this.locationType.equalsIgnoreCase("1")) {
                    str = this.getString(R.string.Home);
                } else if (this.locationType.equalsIgnoreCase("2")) {
                    str = this.getString(R.string.str_work_caps);
                } else if (this.locationType.equalsIgnoreCase("3")) {
                    str = this.getString(R.string.School);
                } else if (this.locationType.equalsIgnoreCase("4")) {
                    str = this.getString(R.string.Activity);
                }
                String string = getString(R.string.ok);
                alertDialogBuilder = new AlertDialogBuilder(requireActivity());
                alertDialogBuilder.title = "Add address and set up";
                arg = "Add your " + str + " address first and set up a notification.";
                alertDialogBuilder.setMessage(arg);
                arg = string;
                alertDialogBuilder.positiveText = arg;
            } else {
                // The title becomes a question, for example the add_address_for text plus " " plus
                // the Home label plus "?". An unmatched type leaves only the prefix and its
                // trailing space, with no "?".
                arg = getString(R.string.add_address_for) + " ";
                String string2 = getString(R.string.str_add);
                if (this.locationType.equalsIgnoreCase("1")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(arg);
                    sb.append(getString(R.string.Home));
                    sb.append("?");
                    arg = sb.toString();
                } else if (this.locationType.equalsIgnoreCase("2")) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(arg);
                    sb2.append(getString(R.string.str_work_caps));
                    sb2.append("?");
                    arg = sb2.toString();
                } else if (this.locationType.equalsIgnoreCase("3")) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(arg);
                    sb3.append(getString(R.string.School));
                    sb3.append("?");
                    arg = sb3.toString();
                } else if (this.locationType.equalsIgnoreCase("4")) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(arg);
                    sb4.append(getString(R.string.Activity));
                    sb4.append("?");
                    arg = sb4.toString();
                }
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(requireActivity());
                alertDialogBuilder2.title = arg;
                alertDialogBuilder2.setMessage(null);
                alertDialogBuilder2.positiveText = string2;
                alertDialogBuilder = alertDialogBuilder2;
            }
            // Both dialog variants share the code-0 positive callback and a Cancel button.
            alertDialogBuilder.positiveListener = new AddressSelectionCallback(this, 0);
            alertDialogBuilder.negativeText = getString(R.string.cancel);
            alertDialogBuilder.show();
            return;
        }
        // Reached only when showPrompt is false.
        openLocationScreen();
    }
}

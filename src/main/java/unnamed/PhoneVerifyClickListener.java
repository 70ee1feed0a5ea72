/*
 * Shows a CountryCodeBottomSheetDialog when the view is clicked. Each click builds a
 * TripReportTask from the add-contact sheet, the five views and 0. That task goes with the sheet's
 * country list into a new dialog, which is shown through the activity's support fragment manager.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bellezo.app.fragments.loginphoneverification.CountryCodeBottomSheetDialog;

import java.util.ArrayList;

public final class PhoneVerifyClickListener
implements View.OnClickListener {
    public final AddContactSheet screen;
    public final TextView timerLabel;
    public final TextView resendLabel;
    public final TextView statusLabel;
    public final EditText codeInput;
    public final EditText phoneInput;

    public PhoneVerifyClickListener(AddContactSheet addContactDialog, TextView timerLabel, TextView resendLabel, TextView statusLabel, EditText codeInput, EditText phoneInput) {
        this.screen = addContactDialog;
        this.timerLabel = timerLabel;
        this.resendLabel = resendLabel;
        this.statusLabel = statusLabel;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
    }

    @Override
    public final void onClick(View view) {
        AddContactSheet addContactDialog = this.screen;
        TripReportTask tripReportTask = new TripReportTask(addContactDialog, this.timerLabel, this.resendLabel, this.statusLabel, this.codeInput, this.phoneInput, 0);
        // countryList must be an ArrayList at runtime, or this cast throws ClassCastException.
        ArrayList arrayList = (ArrayList)addContactDialog.countryList;
        CountryCodeBottomSheetDialog dialogFragment = new CountryCodeBottomSheetDialog(arrayList, tripReportTask);
        FragmentActivity fragmentActivity = addContactDialog.activity;
        // With the class name as the tag, a click while such a fragment is already present shows
        // nothing, so rapid taps do not stack two sheets; the dialog built above is then dropped.
        if (fragmentActivity.getSupportFragmentManager().findFragmentByTag(CountryCodeBottomSheetDialog.class.getName()) == null) {
            dialogFragment.show(fragmentActivity.getSupportFragmentManager(), CountryCodeBottomSheetDialog.class.getName());
        }
    }
}

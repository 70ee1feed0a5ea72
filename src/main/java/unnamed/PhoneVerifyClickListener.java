package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bellezo.app.fragments.loginphoneverification.ListPickerDialog;

import java.util.ArrayList;

/**
 * Opens the list picker; the tag check keeps a second click from stacking another copy of the
 * dialog.
 */
public final class PhoneVerifyClickListener
implements View.OnClickListener {
    public final AddContactDialog screen;
    public final TextView timerLabel;
    public final TextView resendLabel;
    public final TextView statusLabel;
    public final EditText codeInput;
    public final EditText phoneInput;

    public PhoneVerifyClickListener(AddContactDialog addContactDialog, TextView timerLabel, TextView resendLabel, TextView statusLabel, EditText codeInput, EditText phoneInput) {
        this.screen = addContactDialog;
        this.timerLabel = timerLabel;
        this.resendLabel = resendLabel;
        this.statusLabel = statusLabel;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
    }

    @Override
    public final void onClick(View view) {
        AddContactDialog addContactDialog = this.screen;
        TripReportTask tripReportTask = new TripReportTask(addContactDialog, this.timerLabel, this.resendLabel, this.statusLabel, this.codeInput, this.phoneInput, 0);
        ArrayList arrayList = (ArrayList)addContactDialog.d;
        ow1 dialogFragment = new ListPickerDialog(arrayList, tripReportTask);
        FragmentActivity fragmentActivity = (FragmentActivity)addContactDialog.activity;
        if (fragmentActivity.getSupportFragmentManager().findFragmentByTag(ListPickerDialog.class.getName()) == null) {
            dialogFragment.z(fragmentActivity.getSupportFragmentManager(), ListPickerDialog.class.getName());
        }
    }
}

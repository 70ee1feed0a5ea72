/*
 * Links ActRestore to a dialog button and an email field. The dialog action skips the restore.
 * Each text change checks the entered address; when it is valid, the address is stored on the
 * activity as a Google account and the restore starts.
 */
package unnamed;

import android.text.Editable;

import com.afollestad.materialdialogs.DialogAction;
import com.bellezo.app.activities.restore.ActRestore;
import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse;

public final class EmailRestoreListener implements TextWatcherListener, DialogButtonHandler {
    public final ActRestore actRestore;

    public EmailRestoreListener(ActRestore actRestore) {
        this.actRestore = actRestore;
    }

    @Override // unnamed.DialogButtonHandler
    public void onDialogAction(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        ActRestore actRestore = this.actRestore;
        int i = ActRestore.NO_FLAGS;
        actRestore.skipRestore(true);
    }

    @Override // unnamed.TextWatcherListener
    public void afterTextChanged(Editable editable) {
        ActRestore actRestore = this.actRestore;
        int i = ActRestore.NO_FLAGS;
        String obj = editable.toString();
        // The empty test uses the raw text, so whitespace-only input passes it and is then
        // rejected by the email check after trimming.
        if (obj.isEmpty()) {
            AppUtils.showToastOnMain(actRestore, "Please enter an email address to restore");
        } else if (!AppUtils.isValidEmail(obj.trim())) {
            AppUtils.showToastOnMain(actRestore, "Please enter a valid email address to restore");
        } else {
            GoogleAccountResponse googleAccountResponse = new GoogleAccountResponse();
            // Stores the trimmed text, the same text that validation used.
            googleAccountResponse.name = obj.trim();
            // "com.google" is the Android account type for Google accounts.
            googleAccountResponse.type = "com.google";
            actRestore.account = googleAccountResponse;
            // This runs on every text change that yields a valid address, so further edits that
            // stay valid start the restore again.
            actRestore.startRestore();
        }
    }
}

/*
 * Lets the user restore backed-up data from Google Drive or skip that step. onCreate binds the
 * views, makes this screen the progress listener of the shared DriveUploadManager and starts the
 * manager. Tapping Restore reads the stored backup account: with a complete account it calls
 * startRestore, and otherwise it sends the app back to the splash screen. Download progress
 * callbacks switch the screen from the choice panel to the progress panel. When the manager
 * reports the result for a RESTORE request, skipRestore(true) records the outcome and opens the
 * dashboard in a fresh task. onDestroy detaches the listener.
 */
package com.bellezo.app.activities.restore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.bellezo.app.R;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.framework.backup.BackUpStoreClass;
import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse;
import com.bellezo.app.helper.googledrive.GoogleDriveHelper;

import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import velretor.com.blellibrary.clever.CleverTapConstant;

import unnamed.CleverTapTracker;
import unnamed.DriveUploadManager;
import unnamed.PrefsHelper;
import unnamed.StringUtils;
import unnamed.UploadDownloadProgressClass;
import unnamed.UploadProgressListener;

public class ActRestore extends ActBase implements UploadProgressListener {

    public static final int NO_FLAGS = 0;
    public final BackUpStoreClass backUpStore = new BackUpStoreClass();
    /**
     * Filled from the app's backup store on each Restore tap. While it is null, startRestore does
     * nothing and progress callbacks show no account name.
     */
    public GoogleAccountResponse account;
    public TextView txtTitle, txtDesc, txtProgressText, accountNameText;
    public MaterialProgressBar progressBar;
    public LinearLayout lnrRestoreView, progressLayout;


    /**
     * Skip passes false and the restore-result path passes true, so the analytics event is sent
     * only after a restore attempt has ended.
     */
    public final void skipRestore(boolean fromLogin) {
        if (fromLogin) {
            HashMap<String, Object> attr = new HashMap<>();
            attr.put("backup_or_restore", GoogleDriveHelper.BackupFrom.SKIP_RESTORE.message);
            CleverTapTracker.getInstance()
                    .sendEvent(CleverTapConstant.CleverTapModule.PROFILE,
                            attr,
                            CleverTapConstant.ProfileModule.ProfileEvents.DATA_BACKUP_RESTORE_COMPLETED);
        }
        // Set on both the skip path and the completion path, so the flag records that this screen
        // was passed, not that any data arrived.
        PrefsHelper.putBoolean("IS_RESTORE", true);
        Intent in = new Intent(this, ActDashboard.class);
        // NEW_TASK with CLEAR_TASK drops this screen and everything under it, so Back from the
        // dashboard cannot return here.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }

    /**
     * Resets the progress to 0 and keeps the choice panel showing until the first non-NOT_STARTED
     * callback. It then sets the helper up as a plain restore (no backup, no auto-backup, source
     * RESTORE). onRestoreSuccess relies on that RESTORE tag to decide whether to leave the screen.
     */
    public final void startRestore() {
        if (account != null) {
            showLoading();
            txtProgressText.setText(getString(R.string.str_restoring_trip_data));
            progressBar.setProgress(0);
            lnrRestoreView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            GoogleDriveHelper.Builder builder = new GoogleDriveHelper.Builder();
            builder.setFragmentActivity(this);
            builder.setAutoBackup(false);
            builder.setBackUp(false);
            builder.setBackupFrom(GoogleDriveHelper.BackupFrom.RESTORE);
            DriveUploadManager.getInstance()
                    .download(builder, account, this::onRestoreSuccess);
        }
    }

    @Override
    public final void onDownloadProgress(UploadDownloadProgressClass uploadDownloadProgressClass) {
        if (uploadDownloadProgressClass.state == MediaHttpDownloader.DownloadState.NOT_STARTED) {
            lnrRestoreView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        } else {
            hideLoading();
            if (account != null) {
                // The account line appears only for a non-null account with a non-empty name,
                // shown after the str_accounts_ text and a space. Otherwise it stays hidden, as
                // set in onCreate.
                if (!account.name.isEmpty()) {
                    accountNameText.setVisibility(View.VISIBLE);
                    StringUtils.appendText(
                            new StringBuilder().append(getString(R.string.str_accounts_)).append(" "),
                            account.name, accountNameText);
                }
            }
            lnrRestoreView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            txtTitle.setText("Restoring your data");
            txtDesc.setText("We're now retrieving your backed-up trip data from Google Drive.");
            progressBar.setProgress(uploadDownloadProgressClass.progress);
            if (uploadDownloadProgressClass.state == MediaHttpDownloader.DownloadState.MEDIA_COMPLETE) {
                txtProgressText.setText("Restoring drive data... (" + uploadDownloadProgressClass.progress + "%)");
            } else {
                txtProgressText.setText("Downloading drive data... (" + uploadDownloadProgressClass.progress + "%)");
            }
        }
    }


    /**
     * Success and failure are handled alike here. Loading is hidden, and a response tagged RESTORE
     * leaves through skipRestore(true). A response from any other source leaves the screen as it
     * is.
     */
    private void onRestoreSuccess(DriveUploadManager.UploadResponse response) {
        if (response.status) {
            hideLoading();
            if (response.from.equals(GoogleDriveHelper.BackupFrom.RESTORE)) {
                skipRestore(true);
            }
        } else {
            hideLoading();
            if (response.from.equals(GoogleDriveHelper.BackupFrom.RESTORE)) {
                skipRestore(true);
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            hideLoading();
            if (resultCode == RESULT_OK) {
                startRestore();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_restore);
        progressBar = findViewById(R.id.progressBackUp);
        lnrRestoreView = findViewById(R.id.lnrRestoreView);
        txtProgressText = findViewById(R.id.txtProgressText);
        // The progress panel and the account line start hidden, so the screen first shows only the
        // restore/skip choice.
        txtProgressText.setText(getString(R.string.str_restoring_trip_data));
        progressLayout = findViewById(R.id.lnrProgress);
        progressLayout.setVisibility(View.GONE);
        txtTitle = findViewById(R.id.txtTitle);
        txtDesc = findViewById(R.id.txtDesc);
        accountNameText = findViewById(R.id.txtAccountName);
        accountNameText.setVisibility(View.GONE);
        accountNameText.setText("");
        TextView skipTxt = findViewById(R.id.txtSkip);
        TextView txtRestore = findViewById(R.id.txtRestore);
        txtRestore.setOnClickListener(view -> {
            // The account is re-read on every tap, so a backup account stored after this screen
            // opened is still picked up.
            account = com.bellezo.app.activities.application.App.getBackUpStore().backUpAccount;
            // The email comes from the backup account if it has one, then from the last Google
            // sign-in, and is otherwise left as "".
            String email = "";
            if (account != null && account.email != null && !account.email.isEmpty()) {
                email = account.email;
            } else {
                GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(ActRestore.this);
                if (googleSignInAccount != null) {
                    email = googleSignInAccount.getEmail() != null ? googleSignInAccount.getEmail() : "";
                }
            }
            // A restore needs an account, a non-empty pin and some email. For example, an account
            // with a pin but no email and no Google sign-in restarts the app instead.
            if (account != null && !account.pin.isEmpty() && !email.isEmpty()) {
                startRestore();
            } else {
                restartApp(ActRestore.this);
            }
        });
        skipTxt.setOnClickListener(view -> {
            skipRestore(false);
        });
        // Clears the manager's active flag before this screen attaches, so start() runs from an
        // inactive state.
        if (DriveUploadManager.getInstance().active) {
            DriveUploadManager.getInstance().setActive(false);
        }
        DriveUploadManager uploadManager = DriveUploadManager.getInstance();
        // The listener is set before start(), so callbacks raised by starting the manager already
        // reach this screen.
        uploadManager.progressListener = this;
        uploadManager.start();

    }

    @Override
    protected void onDestroy() {
        // The listener is cleared only if it still points here, so it never detaches a newer
        // instance that registered since.
        DriveUploadManager uploadManager = DriveUploadManager.getInstance();
        if (uploadManager.progressListener == this) {
            uploadManager.progressListener = null;
        }
        super.onDestroy();
    }

    /** Starts the app afresh from its splash screen, closing this task. */
    public static void restartApp(ActRestore activity) {
        Intent intent = new Intent(activity, com.bellezo.app.activities.splash.ActSplash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}

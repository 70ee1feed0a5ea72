package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Dialog button listener that starts an intent through launch and then always closes the dialog.
 */
public abstract class IntentDialogListener implements DialogInterface.OnClickListener {

    /**
     * Creates an {@link android.content.DialogInterface.OnClickListener} that starts the given intent using the given request code.
     *
     * @param activity    the activity
     * @param intent      the intent to start
     * @param requestCode the request code to use
     * @return the listener
     */
    public static IntentDialogListener ofActivity(
            Activity activity, Intent intent, int requestCode) {
        return new IntentDialogListenerImpl(intent, activity, requestCode, 0);
    }

    /**
     * Creates an {@link android.content.DialogInterface.OnClickListener} that starts the given intent using the given request code.
     *
     * @param fragment    the fragment
     * @param intent      the intent to start
     * @param requestCode the request code to use
     * @return the listener
     */
    public static IntentDialogListener ofFragment(
            @NonNull Fragment fragment, Intent intent, int requestCode) {
        return new IntentDialogListenerImpl(intent, fragment, requestCode, 1);
    }

    /**
     * Creates an {@link android.content.DialogInterface.OnClickListener} that starts the given intent from the given host.
     *
     * @param fragment    the host
     * @param intent      the intent to start
     * @param requestCode not used
     * @return the listener
     */
    public static IntentDialogListener ofCompatFragment(
            @NonNull LifecycleHost fragment, Intent intent, int requestCode) {
        // requestCode is not passed on here, unlike in the other two factories.
        return new IntentResultRequest(intent, fragment);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A missing target activity is ignored so the click does not crash. The dialog is
        // dismissed in finally, even when launch throws something else, and such exceptions still
        // propagate.
        try {
            launch();
        } catch (ActivityNotFoundException e) {
            /* Keep going despite error. */
            Build.FINGERPRINT.contains("generic");
        } finally {
            dialogInterface.dismiss();
        }
    }

    /**
     * Launches the intent.
     */
    public abstract void launch();
}

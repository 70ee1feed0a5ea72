/*
 * Serves a settings fragment through two callbacks that both read the one fragment field. When an
 * activity result comes back, it may schedule a follow-up task on the fragment. When a dialog
 * button is clicked, it asks the system Bluetooth adapter to turn on.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResult;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.DecimalFormat;

public final class BluetoothEnableCallback implements ActivityResultConsumer, DialogButtonHandler {

    public final SettingsFragment3 fragment;

    public BluetoothEnableCallback(SettingsFragment3 settingsFragment3) {
        this.fragment = settingsFragment3;
    }

    @Override
    public final void accept(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        SettingsFragment3 settingsFragment3 = this.fragment;
        int resultCode = activityResult.a;
        Intent data = activityResult.b;
        // Goes on only when the value read into resultCode equals -1, which is Android's
        // RESULT_OK, and an intent came back. Any other outcome does nothing.
        if (resultCode != -1 || data == null) {
            return;
        }
        // The Handler is bound to the current thread's looper, so the task runs on this thread 100
        // ms later.
        new Handler().postDelayed(new SettingsFragmentTask(settingsFragment3, 1), 100L);
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        SettingsFragment3 settingsFragment3 = this.fragment;
        Context requireActivity = settingsFragment3.requireActivity();
        DecimalFormat decimalFormat = AppUtils.distanceFormat;
        BluetoothAdapter adapter = ((BluetoothManager) requireActivity.getSystemService("bluetooth")).getAdapter();
        // enable() is called only when TripState2.hasBluetoothPermissions returns true. Otherwise
        // the click has no effect.
        if (TripState2.hasBluetoothPermissions(requireActivity)) {
            adapter.enable();
        }
    }
}

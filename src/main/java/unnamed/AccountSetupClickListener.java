/*
 * Click handler shared by several account-settings controls, where the int action fixed at
 * construction decides what a tap does. Actions 0 and 1 open ActOtoSetting with a "type" extra
 * naming the operation, action 2 hands the tap to the host fragment's onOptionSelected, and any
 * other value records a profile tracking event and then opens the privacy-policy page in a viewer
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bellezo.app.activities.setting.ActOtoSetting;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class AccountSetupClickListener implements View.OnClickListener{

    /**
     * Fixed per instance; any value other than 0, 1 or 2, negatives included, takes the default
     * branch.
     */
    public final int action;
    public final AccountSetupFragment host;


    public AccountSetupClickListener(AccountSetupFragment settingsFragment, int i) {
        this.action = i;
        host = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {


            // Both launches start from the fragment so its host activity is the caller;
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // tap arrives.
            case 0:
                AccountSetupFragment settingsFragment = host;
                Intent intent = new Intent(settingsFragment.requireActivity(),
                        ActOtoSetting.class);
                String accountChangeNumber="UPDATE_NUMBER";
                intent.putExtra("type", accountChangeNumber);
                settingsFragment.startActivity(intent);
                break;
            case 1:
                settingsFragment = host;
                intent = new Intent(settingsFragment.requireActivity(),
                        ActOtoSetting.class);
                String deleteAccount="DELETE_ACCOUNT";
                intent.putExtra("type", deleteAccount);
                settingsFragment.startActivity(intent);
                break;
            // No intent is built here; what happens next is entirely up to the fragment.
            case 2:
                settingsFragment = host;
                settingsFragment.onOptionSelected();
                break;

            default:
                Fragment fragment = host;

                CleverTapTracker tracker;
                // The tracker singleton is created lazily under the class lock so concurrent first
                // taps end up sharing one instance.
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    tracker = CleverTapTracker.instance;
                }
                // The event is recorded before the page opens and carries an empty property map.
                tracker.trackEvent(
                        CleverTapConstant.CleverTapModule.PROFILE,
                        new HashMap<>(),
                        CleverTapConstant.ProfileModule.ProfileEvents.GS_TERMS_AND_PRIVACY_POLICY_TAPPED);

                Intent intent12 = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://app.example/pages/privacy-policy"));
                intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent12);
                break;

        }
    }
}

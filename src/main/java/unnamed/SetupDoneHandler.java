/*
 * Routes two callbacks to a FavouritePlacesFragment. openSetupDone starts the onboarding
 * setup-done screen and finishes the host activity. An activity result of RESULT_OK tells the
 * fragment to refresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.bellezo.app.activities.onboarding.ActOnBoardingSetupDone;

/**
 * Forwards onboarding setup callbacks to the hosting fragment.
 */
public final class SetupDoneHandler implements ActivityResultConsumer, SetupDoneListener {
    public final FavouritePlacesFragment host;

    public SetupDoneHandler(FavouritePlacesFragment host) {
        this.host = host;
    }

    @Override
    public void openSetupDone() {
        host.startActivity(new Intent(host.getActivity(), ActOnBoardingSetupDone.class));
        // requireActivity throws if the fragment is detached, whereas the getActivity call above
        // returns null in that case.
        host.requireActivity().finish();
    }

    @Override
    public void accept2(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        // Canceled and other result codes are ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            host.refreshAfterSetup();
        }
    }
}

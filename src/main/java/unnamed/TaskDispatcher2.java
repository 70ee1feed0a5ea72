package unnamed;

import android.content.Intent;
import android.view.ViewGroup;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.buddies.ActBuddiesList;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.activities.location.maplocation.ActMapLocation;
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;
import com.bellezo.app.activities.location.viewlocation.TripLoadListener;
import com.bellezo.app.activities.membership.ActSubscription;
import com.bellezo.app.activities.onboarding.ActOnBoardingResume;
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails;
import com.bellezo.app.activities.shareeta.ActShareETA;
import com.bellezo.app.activities.splash.ActSplash;
import com.bellezo.app.activities.trip.ActFavPlaces;
import com.bellezo.app.activities.userprofile.ActAddProfile;
import com.bellezo.app.activities.welcome.ActWelComeScreen;
import com.bellezo.app.helper.Constant;

/**
 * Runnable that switches on kind; target must have the type that kind expects, or the cast
 * throws.
 */
public final class TaskDispatcher2 implements Runnable {
    // selects which task runs
    public final int kind;
    public final Object target;

    public TaskDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                // The buddy list was replaced under its lock; redraw it.
                ((ActBuddiesList) target).refreshList();
                return;
            }
            case 7: {
                ActFavPlaces activity = (ActFavPlaces) target;
                if (activity.getMapFragment() != null) {
                    activity.getMapFragment().getMapAsync(activity);
                }
                return;
            }
            case 9: {
                ActMapLocation.resolveSelectedAddress((ActMapLocation) target);
                return;
            }
            case 10: {
                ((TripLoadListener) target).activity.showSpotlightAfterLayout(false);
                return;
            }
            case 11: {
                ((ActMyDriveScore) ((GlobalLayoutDispatcher) target).target).refreshMapLayout();
                return;
            }
            case 17: {
                // A purchase changes what the wizard step offers.
                ((ActSetupWizardDetails) target).configureForType();
                return;
            }
            case 18: {
                // No ETA arrived within the timeout.
                ((ActShareETA) target).showEtaNotFound();
                return;
            }
            case 20: {
                ((ActSosButtonCancelBinding) target).sosCancelAnimation.playAnimation();
                return;
            }
            case 21: {
                splashHandOff((ActSplash) target);
                return;
            }
            case 22: {
                ((ActSubscription) target).populateMemberData();
                return;
            }
            case 27: {
                OtoMessageViewHolder holder = (OtoMessageViewHolder) target;
                matchHeight(holder.deleteLayout, holder.mainLayout.getHeight());
                return;
            }
            case 28: {
                AlertViewHolder holder = (AlertViewHolder) target;
                matchHeight(holder.deleteLayout, holder.mainLayout.getHeight());
                return;
            }
            case 29: {
                ((ConnectionPickerDialog) target).requestContactsPermission();
                return;
            }
            default:
                return;
        }
    }

    /**
     * The swipe-behind layer takes the height the row's main layout got in its layout pass.
     */
    private static void matchHeight(android.view.View behind, int height) {
        ViewGroup.LayoutParams params = behind.getLayoutParams();
        if (params != null && height > 0 && params.height != height) {
            params.height = height;
            behind.setLayoutParams(params);
        }
    }

    /**
     * Splash hand-off: a logged-out user goes to the welcome screen, one with no name yet to the
     * profile step (as the login sends him), a user with unfinished onboarding to the resume
     * screen, anyone else to the dashboard.
     */
    private static void splashHandOff(ActSplash activity) {
        if (activity.isFinishing()) {
            return;
        }
        Class<?> next;
        if (!App.isUserLoggedIn()) {
            next = ActWelComeScreen.class;
        } else if (App.getUserName().trim().isEmpty()) {
            next = ActAddProfile.class;
        } else if (App.getOnBoardingProgress() != Constant.OnBoardingProgress.NONE) {
            next = ActOnBoardingResume.class;
        } else {
            next = ActDashboard.class;
        }
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}

/*
 * Static helpers that wrap newer platform calls: they let a pending intent start an activity from
 * the background, create a measurement deletion request builder, and set a fade transition on an
 * in-app notification activity.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.app.ActivityOptions;

import com.clevertap.android.sdk.InAppNotificationActivity;

public abstract class ActivityHelper {
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void createDeletionRequest() {
        new DeletionRequest.Builder();
    }

    public static void applyFadeTransition(InAppNotificationActivity inAppNotificationActivity) {
        // Override type 1 is the platform's closing-transition constant, so the fade plays when
        // the activity closes.
        inAppNotificationActivity.overrideActivityTransition(1, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void doNothingOne(){
    }
    public static void doNothingTwo(){
    }

}

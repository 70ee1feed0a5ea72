/*
 * Holds final references to the 33 views of one trip entry, so callers reach each view through a
 * field instead of looking it up. The constructor is the only place they are set, and getRoot
 * hands back the LinearLayout passed as its first argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bellezo.app.helper.SemiCircleArcProgressBar;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 */
public final class TripDataBinding implements ViewBinding {
    /**
     * The view getRoot returns; nothing here checks that the other 32 views actually sit inside
     * it.
     */
    public final LinearLayout rootView;
    /**
     * From here on the fields are in alphabetical order by name, and the constructor's parameters
     * after rootView follow the same order.
     */
    public final CardView cvDriveScore;
    public final CardView cvPhoneUsage;
    public final CardView cvSpeeding;
    /**
     * Declared as the app's SemiCircleArcProgressBar type, so only a view of that class can be
     * passed for it.
     */
    public final SemiCircleArcProgressBar driveScoreProgress;
    /**
     * Eleven ImageView fields are declared, these nine plus mapBitmap and snapRefresh further
     * down.
     */
    public final ImageView imgDriveScoreErrorInfo;
    public final ImageView imgEndLocation;
    public final ImageView imgLockDriveScoreBuddy;
    public final ImageView imgPhoneUsageLock;
    public final ImageView imgSpeedingLock;
    public final ImageView imgStartLocation;
    public final ImageView imgTripEdited;
    public final ImageView imgUserType;
    public final ImageView imgWarning;
    public final LinearLayout lnrEndTrip;
    public final LinearLayout lnrStartSep;
    public final LinearLayout lnrStartTrip;
    public final LinearLayout lnrTopColorBackground;
    public final LinearLayout lnrUserTypeTimeDistance;
    public final ImageView mapBitmap;
    /**
     * progressWheel is the only plain ProgressBar, separate from driveScoreProgress above.
     */
    public final ProgressBar progressWheel;
    public final ImageView snapRefresh;
    /**
     * Eleven TextView fields run from here to txtUserType.
     */
    public final TextView txtDistanceDuration;
    public final TextView txtDriveScore;
    public final TextView txtEndDate;
    public final TextView txtEndLocation;
    public final TextView txtPhoneUsage;
    public final TextView txtSpeeding;
    public final TextView txtStartDate;
    public final TextView txtStartLocation;
    public final TextView txtStatus;
    public final TextView txtTripAccessType;
    public final TextView txtUserType;

    /**
     * With eleven ImageView and eleven TextView parameters among the 33, two swapped neighbors of
     * one type still compile and leave the fields pointing at the wrong views.
     */
    public TripDataBinding(LinearLayout rootView, CardView cvDriveScore, CardView cvPhoneUsage,
            CardView cvSpeeding, SemiCircleArcProgressBar driveScoreProgress,
            ImageView imgDriveScoreErrorInfo, ImageView imgEndLocation,
            ImageView imgLockDriveScoreBuddy, ImageView imgPhoneUsageLock, ImageView imgSpeedingLock,
            ImageView imgStartLocation, ImageView imgTripEdited, ImageView imgUserType,
            ImageView imgWarning, LinearLayout lnrEndTrip, LinearLayout lnrStartSep,
            LinearLayout lnrStartTrip, LinearLayout lnrTopColorBackground,
            LinearLayout lnrUserTypeTimeDistance, ImageView mapBitmap, ProgressBar progressWheel,
            ImageView snapRefresh, TextView txtDistanceDuration, TextView txtDriveScore,
            TextView txtEndDate, TextView txtEndLocation, TextView txtPhoneUsage, TextView txtSpeeding,
            TextView txtStartDate, TextView txtStartLocation, TextView txtStatus,
            TextView txtTripAccessType, TextView txtUserType) {
        // Each argument is stored with no null check, so a null shows up only where a caller
        // dereferences that field.
        this.rootView = rootView;
        this.cvDriveScore = cvDriveScore;
        this.cvPhoneUsage = cvPhoneUsage;
        this.cvSpeeding = cvSpeeding;
        this.driveScoreProgress = driveScoreProgress;
        this.imgDriveScoreErrorInfo = imgDriveScoreErrorInfo;
        this.imgEndLocation = imgEndLocation;
        this.imgLockDriveScoreBuddy = imgLockDriveScoreBuddy;
        this.imgPhoneUsageLock = imgPhoneUsageLock;
        this.imgSpeedingLock = imgSpeedingLock;
        this.imgStartLocation = imgStartLocation;
        this.imgTripEdited = imgTripEdited;
        this.imgUserType = imgUserType;
        this.imgWarning = imgWarning;
        this.lnrEndTrip = lnrEndTrip;
        this.lnrStartSep = lnrStartSep;
        this.lnrStartTrip = lnrStartTrip;
        this.lnrTopColorBackground = lnrTopColorBackground;
        this.lnrUserTypeTimeDistance = lnrUserTypeTimeDistance;
        this.mapBitmap = mapBitmap;
        this.progressWheel = progressWheel;
        this.snapRefresh = snapRefresh;
        this.txtDistanceDuration = txtDistanceDuration;
        this.txtDriveScore = txtDriveScore;
        this.txtEndDate = txtEndDate;
        this.txtEndLocation = txtEndLocation;
        this.txtPhoneUsage = txtPhoneUsage;
        this.txtSpeeding = txtSpeeding;
        this.txtStartDate = txtStartDate;
        this.txtStartLocation = txtStartLocation;
        this.txtStatus = txtStatus;
        this.txtTripAccessType = txtTripAccessType;
        this.txtUserType = txtUserType;
    }

    /**
     * Returns the rootView given to the constructor, never a newly built view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

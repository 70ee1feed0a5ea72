/*
 * Each DriveScoreTask holds an activity and an action code. run() either calls into that activity
 * or posts a new task onto one of its views, so steps form chains that run one after another on
 * the UI thread. Action 0 leads through 5, 6, 8, 13, 14 and 15 to 17, which sizes the bottom
 * sheet. The default branch leads through 2 and 3 to 7, which sizes the sheet and fills in the
 * trip's details. Actions 24 and 26 lead into the 0 chain, while 20 and 25 post 27, which has no
 * case and so joins the default chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;
import com.bellezo.app.eventbus.messages.UpdateTripObjectAfterChange;
import com.bellezo.app.framework.FilterModel;
import com.bellezo.app.framework.RoadTypeModel;
import com.bellezo.app.framework.SkillPracticeModel;
import com.bellezo.app.framework.SpotlightModel;
import com.bellezo.app.framework.TeenDriverModel;
import com.bellezo.app.framework.WeatherTypeModel;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Runs one numbered step of the drive score screen; many steps only post
 * the next step onto a view so it runs after that view has been laid out.
 */

public final class DriveScoreTask implements Runnable {
    /**
     * Screen whose views, trip data and selection lists the branches read or change; each task
     * hands it on to any task it posts.
     */
    public final ActMyDriveScore activity;
    /**
     * Step code chosen by the caller; a value without its own case, such as 27 or any unknown
     * number, runs the default branch.
     */
    public final int action;

    public DriveScoreTask(ActMyDriveScore act, int act_id) {
        action = act_id;
        activity = act;
    }

    @Override
    public final void run() {
        switch (action) {
            case 19:
                this.activity.populateTripDetails();
                break;
            case 24:
                // Steps 24 and 26 only defer: 24 posts to bottomViewExtra, 26 then posts to
                // supervisorDataLayout, and that posted task starts the 0 chain.
                activity.bottomViewExtra.post(new DriveScoreTask(activity,26));
                break;
            case 26:
                this.activity.supervisorDataLayout.post(new DriveScoreTask(this.activity,0));
                break;
            case 3:
                this.activity.teenDriverLayout.post(new DriveScoreTask(this.activity,7));
                break;
            case 16:
                this.activity.refreshTripObject();
                break;
            case  22:
                // Opens the info window of every marker the activity holds; with an empty list
                // nothing happens.
                for (int i = 0; i < this.activity.markers.size(); ++i) {
                    this.activity.markers.get(i).showInfoWindow();
                }
                break;
            case 11:
                this.activity.showSpotlightAfterLayout(false);
                break;
            case 15:
                this.activity.hoursLoggedLayout.post(new DriveScoreTask(this.activity,17));
                break;
            case 14:
                this.activity.dayNightLayout.post(new DriveScoreTask(this.activity,15));
                break;
            case 13:
                this.activity.weatherLayout.post(new DriveScoreTask(this.activity,14));
                break;
            case 12:
                this.activity.resizeMapLayout();
                break;
            case 6:
                this.activity.clickInfoLayout.post(new DriveScoreTask(this.activity,8));
                break;
            case 8:
                this.activity.teenDriverLayout.post(new DriveScoreTask(this.activity,13));
                break;
            case 5:
                this.activity.mainView.post(new DriveScoreTask(this.activity,6));
                break;
            case 0:
                // Step 0 starts the chain 0, 5, 6, 8, 13, 14, 15 that ends at step 17; each hop is
                // posted to a different view of the sheet before the next one runs.
                this.activity.bottomFullView.post(new DriveScoreTask(this.activity,5));
                break;
            case 1:
                // Scrolls the row back to its left edge, then after a 200 ms delay on the main
                // looper runs step 4, which shows the spotlight.
                this.activity.horizontalScrollView.fullScroll(View.FOCUS_LEFT);
                (new Handler(Looper.getMainLooper())).postDelayed(new DriveScoreTask(this.activity,4), 200L);
                break;
            case 2:
                this.activity.hoursLoggedLayout.post(new DriveScoreTask(this.activity,3));
                break;
            case 18:
                if (this.activity.isSupervisedTrip()) {
                    // It is applied only while details are visible.
                    BottomSheetBehavior.from(this.activity.bottomSheetLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case 17:
                // The peek height is the sum of the visible heights of mainView, clickInfoLayout,
                // hoursLoggedLayout, teenDriverLayout, carouselFrame and bottomViewExtra plus a 20
                // dp margin. For example, 300 + 80 + 60 + 60 + 200 + 0 plus 40 (if dpToPx gives 40
                // for 20 dp) gives 740 px.
                if (this.activity.isSupervisedTrip()) {
                    int mainLayoutHeight = AppUtils.getVisibleHeight(this.activity.mainView);
                    int clickInfoLayoutHeight = AppUtils.getVisibleHeight(this.activity.clickInfoLayout);
                    int hoursLoggedLayoutHeight = AppUtils.getVisibleHeight(this.activity.hoursLoggedLayout);
                    int teenDriverLayoutHeight = AppUtils.getVisibleHeight(this.activity.teenDriverLayout);
                    int carouselLayoutHeight = AppUtils.getVisibleHeight(this.activity.carouselFrame);
                    int extraHeight = AppUtils.getVisibleHeight(this.activity.bottomViewExtra);
                    int bottomBarHeight = (int) AppUtils.dpToPx(20.0F, this.activity.getApplicationContext());
                    int viewHeight = (mainLayoutHeight + clickInfoLayoutHeight + hoursLoggedLayoutHeight + teenDriverLayoutHeight + carouselLayoutHeight + extraHeight + bottomBarHeight);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(this.activity.bottomSheetLayout);
                    int peek = behavior.getPeekHeight();
                    // When the peek already equals the sum, the sheet is left as it is, so running
                    // this step again does not collapse it a second time.
                    if (peek != viewHeight) {
                        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(this.activity.bottomSheetLayout);
                        this.activity.measureBottomLayout();
                        // -1 is the library's no-maximum value, which lifts any height cap.
                        sheetBehavior.setMaxHeight(-1);
                        BottomSheetBehavior.from(this.activity.bottomSheetLayout).setState(BottomSheetBehavior.STATE_COLLAPSED);
                        // Passing false sets the new peek height without animating the change.
                        BottomSheetBehavior.from(this.activity.bottomSheetLayout).setPeekHeight(viewHeight, false);
                    }
                } else {
                    // Without details, the sheet is expanded instead of collapsed.
                    int mainLayoutHeight = AppUtils.getVisibleHeight(this.activity.mainView);
                    int carouselLayoutHeight = AppUtils.getVisibleHeight(this.activity.carouselFrame);
                    int extraHeight = AppUtils.getVisibleHeight(this.activity.bottomViewExtra);
                    int bottomBarHeight = (int) AppUtils.dpToPx(15.0F, this.activity.getApplicationContext());
                    // Only mainView, the carousel and the extra view plus 15 dp are counted, since
                    // the supervised sections are left out of this sum.
                    int viewHeight = (mainLayoutHeight + carouselLayoutHeight + extraHeight + bottomBarHeight);
                    BottomSheetBehavior.from(this.activity.bottomSheetLayout).setMaxHeight(-1);
                    BottomSheetBehavior.from(this.activity.bottomSheetLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
                    BottomSheetBehavior.from(this.activity.bottomSheetLayout).setPeekHeight(viewHeight, false);
                }
                // After either branch a SheetCallback with code 1 is attached, and resizeMapLayout
                // runs once the peek height has been set.
                BottomSheetBehavior.from(this.activity.bottomSheetLayout).addBottomSheetCallback(new SheetCallback(this.activity, 1));
                this.activity.resizeMapLayout();
                break;
            case 20:
                this.activity.carouselFrame.post(new DriveScoreTask(this.activity,25));
                break;
            case 25:
                this.activity.supervisorDataLayout.post(new DriveScoreTask(this.activity,27));
                break;
            case 7:
                // Same height sum as the supervised branch of step 17, but here it is applied
                // every time without comparing to the current peek height.
                int mainLayoutHeight = AppUtils.getVisibleHeight(this.activity.mainView);
                int carouselLayoutHeight = AppUtils.getVisibleHeight(this.activity.carouselFrame);
                int clickInfoLayoutHeight = AppUtils.getVisibleHeight(this.activity.clickInfoLayout);
                int hoursLoggedLayoutHeight = AppUtils.getVisibleHeight(this.activity.hoursLoggedLayout);
                int teenDriverLayoutHeight = AppUtils.getVisibleHeight(this.activity.teenDriverLayout);
                int extraHeight = AppUtils.getVisibleHeight(this.activity.bottomViewExtra);
                int bottomBarHeight = (int) AppUtils.dpToPx(20.0F, this.activity.getApplicationContext());
                int viewHeight = (mainLayoutHeight + carouselLayoutHeight + clickInfoLayoutHeight + hoursLoggedLayoutHeight + teenDriverLayoutHeight + extraHeight + bottomBarHeight);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(this.activity.bottomSheetLayout);
                this.activity.measureBottomLayout();
                behavior.setMaxHeight(-1);
                BottomSheetBehavior.from(this.activity.bottomSheetLayout).setState(BottomSheetBehavior.STATE_COLLAPSED);
                BottomSheetBehavior.from(this.activity.bottomSheetLayout).setPeekHeight(viewHeight, false);
                this.activity.resizeMapLayout();
                // userType "2" and "3" switch the icons, labels and tag to the supervising-rider
                // or student form; any other value leaves these views unchanged.
                if (this.activity.tripResponse.userType.equals("2")) {
                    this.activity.driverTypeImage.setImageResource(R.drawable.ic_supervisor_28);
                    this.activity.userTypeImage.setImageResource(R.drawable.ic_supervisor);
                    this.activity.userTypeText.setText("Supervising Rider");
                    this.activity.driverTypeText.setText("Supervising");
                    this.activity.driverTypeText.setTag(FilterModel.UserType.SR);
                } else if (this.activity.tripResponse.userType.equals("3")) {
                    this.activity.driverTypeImage.setImageResource(R.drawable.ic_sd_new_28);
                    this.activity.userTypeImage.setImageResource(R.drawable.ic_sd_new);
                    this.activity.driverTypeText.setText("Student");
                    this.activity.driverTypeText.setTag(FilterModel.UserType.SD);
                }
                // The three selection lists are refilled from App before the trip's own choices
                // are marked in them.
                this.activity.roadTypeSelections = App.getWeatherTypes();
                this.activity.weatherSelections = App.getRoadTypes();
                this.activity.skillSelections = App.getSkillPracticeList();

                if (this.activity.tripResponse != null) {
                    if (this.activity.tripResponse.isDayTime) {
                        this.activity.dayNightText.setText("Day");
                    } else {
                        this.activity.dayNightText.setText("Night");
                    }

                    // Each weather entry of the trip is looked up in roadTypeSelections by
                    // indexOf, so equals decides a match. A match is marked selected, stored back
                    // at its index and added to weatherTypes unless already present, so a
                    // duplicate in the trip list is added once.
                    if (!this.activity.tripResponse.weatherList.isEmpty()) {
                        for (WeatherTypeModel weatherTypeModel : this.activity.tripResponse.weatherList) {
                            int selectedIndex = this.activity.roadTypeSelections.indexOf(weatherTypeModel);
                            if (selectedIndex != -1) {
                                WeatherTypeModel selectedWeatherTypeModel = this.activity.roadTypeSelections.get(selectedIndex);
                                selectedWeatherTypeModel.setSelected(true);
                                this.activity.roadTypeSelections.set(selectedIndex, selectedWeatherTypeModel);

                                if (this.activity.weatherTypes.indexOf(selectedWeatherTypeModel) == -1) {
                                    this.activity.weatherTypes.add(selectedWeatherTypeModel);
                                }
                            }
                        }
                    }
                    this.activity.updateWeatherText();
                    // Road entries are matched the same way against weatherSelections, and the
                    // matches are collected in roadTypes.
                    if (!this.activity.tripResponse.roadList.isEmpty()) {
                        for (RoadTypeModel roadTypeModel : this.activity.tripResponse.roadList) {
                            int selectedIndex = this.activity.weatherSelections.indexOf(roadTypeModel);
                            if (selectedIndex != -1) {
                                RoadTypeModel selectedRoadTypeModel = this.activity.weatherSelections.get(selectedIndex);
                                selectedRoadTypeModel.setSelected(true);
                                this.activity.weatherSelections.set(selectedIndex, selectedRoadTypeModel);

                                if (this.activity.roadTypes.indexOf(selectedRoadTypeModel) == -1) {
                                    this.activity.roadTypes.add(selectedRoadTypeModel);
                                }
                            }
                        }
                    }
                    this.activity.updateRoadTypeText();
                    // Skills are matched the same way, but skillsPracticedList keeps titles, so
                    // two skills sharing a title are recorded once.
                    if (!this.activity.tripResponse.skillList.isEmpty()) {
                        for (SkillPracticeModel skillPracticeModel: this.activity.tripResponse.skillList) {
                            int selectedIndex = this.activity.skillSelections.indexOf(skillPracticeModel);

                            if (selectedIndex != -1) {
                                SkillPracticeModel selectedSkillPracticeModel = this.activity.skillSelections.get(selectedIndex);
                                selectedSkillPracticeModel.setSelected(true);
                                this.activity.skillSelections.set(selectedIndex, selectedSkillPracticeModel);

                                if (this.activity.skillsPracticedList.indexOf(selectedSkillPracticeModel.getTitle()) == -1) {
                                    this.activity.skillsPracticedList.add(selectedSkillPracticeModel.getTitle());
                                }
                            }
                        }
                    }
                    this.activity.updateSkillText();
                    // A non-empty teenParentUserId builds a selected TeenDriverModel from the
                    // trip; an empty one leaves teenDriver as it was before updateTeenDriverText
                    // runs.
                    if (!this.activity.tripResponse.teenParentUserId.isEmpty()) {
                        this.activity.teenDriver = new TeenDriverModel();
                        this.activity.teenDriver.userId = this.activity.tripResponse.teenParentUserId;
                        this.activity.teenDriver.name = this.activity.tripResponse.teenParentUserName;
                        this.activity.teenDriver.isSelected = true;
                    }

                    this.activity.updateTeenDriverText();
                    this.activity.supervisorDataLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 21:
                // The address shown as the end location is trimmed and formatted, then placed in
                // the dialog title.
                AddressFormatter addressFormatter = AddressFormatter.getInstance();
                String endLocationAddress = activity.endLocationText.getText().toString().trim();
                endLocationAddress = addressFormatter.formatAddress(endLocationAddress);

                // No dialog is opened once the activity is finishing.
                if (!this.activity.isFinishing()) {
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.activity);
                    dialogBuilder.title = "Add " + endLocationAddress + " as a Favorite Place?";
                    dialogBuilder.setMessage("Once added, you can set up notifications quickly. Your drives will be labeled automatically.");
                    dialogBuilder.cancelText = this.activity.getString(R.string.cancel_);
                    dialogBuilder.okText = this.activity.getString(R.string.str_add);
                    // The add button runs ClickHandler code 13 and cancel runs code 14.
                    dialogBuilder.okListener = new ClickHandler(this.activity,13);
                    dialogBuilder.cancelListener = new ClickHandler(this.activity,14);
                    dialogBuilder.show();
                }
                break;
            case 9:
                // Confetti is posted only when all three conditions hold: the computed drive score
                // is at least 95, App reports driver mode for the user type, and tripAsPaidUser is
                // 1. A score of 94, for example, shows none.
                if (AppUtils.computeDriveScoreStatus(this.activity.driveScoreResponse, this.activity.tripResponse.distance).driveScoreValue >= 95 && App.isDriverMode(activity.tripResponse.userType) && activity.tripResponse.tripAsPaidUser == 1) {
                    KonfettiView konfettiView = activity.findViewById(R.id.konfettiView);
                    activity.driveScoreFrame.post(new DispatchRunnable4(21,this.activity,konfettiView));
                }
                break;
            case 10:
                // The activity itself is passed as the callback that receives the map once it is
                // ready.
                this.activity.mapFragment.getMapAsync(this.activity);
                break;
            case 23:
                // This branch needs the animation flag unset and either markers or a first load,
                // and it skips supervised trips. It sets the flag straight away, so later runs for
                // the same trip object fall through.
                if (!this.activity.tripResponse.isAnimationCompleted && (!this.activity.markers.isEmpty() || this.activity.isFirstLoad)) {
                    if (!this.activity.isSupervisedTrip()) {
                        this.activity.tripResponse.isAnimationCompleted = true;

                        new CompletableFromTask(new ClickHandler(this.activity,16), 0).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();

                        // The updated trip object is posted only if something is subscribed to
                        // UpdateTripObjectAfterChange.
                        if (EventBusHelper.hasSubscriber(UpdateTripObjectAfterChange.class)) {
                            UpdateTripObjectAfterChange updateTripObjectAfterChange = new UpdateTripObjectAfterChange();
                            updateTripObjectAfterChange.myTripOtozenResponse = this.activity.tripResponse;
                            EventBusHelper.post(updateTripObjectAfterChange);
                        }

                        this.activity.isFirstLoad = false;
                        // The stored counter limits auto-replay: stored values 0 through 4 each
                        // trigger a replay and raise the counter. The replay therefore starts by
                        // itself on the first five qualifying runs and never after.
                        int autoPlayCount = PrefsHelper.getInt("IS_AUTO_PLAY_DRIVE_SCORE", 0);
                        if (autoPlayCount <= 4) {
                            PrefsHelper.putInt(PrefsHelper.getInt("IS_AUTO_PLAY_DRIVE_SCORE", 0) + 1, "IS_AUTO_PLAY_DRIVE_SCORE");
                            // The replay is started through the layout's own click handling, so it
                            // follows the same path as a tap.
                            activity.replayLayout.performClick();
                            App.instance.saveSpotlightPreferences();
                        }
                    }
                }
                break;
            case 4:
                ArrayList<SpotlightModel> spotlights = new ArrayList<>();
                SpotlightModel spotlightModel1 = new SpotlightModel();
                spotlightModel1.view = activity.replayLayout;
                spotlightModel1.title = "Recap Your Drive";
                spotlightModel1.description = "See details like speeds, speed limits, road names, and total drive time.";
                spotlightModel1.buttonTitle = "Done";
                spotlightModel1.isTop = false;
                // The replay spotlight is queued only when the map has markers; otherwise
                // showSpotlight receives an empty list.
                if (!this.activity.markers.isEmpty()) {
                    spotlights.add(spotlightModel1);
                }
                MultiTargetHandler.obtain().showSpotlight(this.activity, spotlights, new LocationListener2(this.activity, 7));
                break;
            default:
                // Unknown codes, including 27 posted by step 25, start the chain 2, 3, 7 that
                // sizes the sheet and fills in the details.
                this.activity.clickInfoLayout.post(new DriveScoreTask(this.activity,2));
                break;
        }
    }
}

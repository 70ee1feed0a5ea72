/*
 * Shows one buddy's trip detail screen, or the user's own when the buddy's userBuddyId matches the
 * signed-in user. onCreate reads a GetBuddyData from the intent and binds the header views. It
 * then hosts the tab pages through TripDetailPagerAdapter on a ViewPager tied to a
 * CustomTabLayout. Event-bus subscribers patch the shared buddyData object in place from
 * pull-model, rename or live-location events. Most of them then repost updateBuddyInfo on the main
 * looper to redraw the header. onResume redraws the user's own next-trip mode row, and onDestroy
 * sends an exit analytics event keyed by tripState.
 */
package com.bellezo.app.activities.trip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.setting.ActOtoSetting;
import com.bellezo.app.eventbus.messages.AppsFlyScreen;
import com.bellezo.app.eventbus.messages.BuddyIsAdded;
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen;
import com.bellezo.app.eventbus.messages.RefreshBuddy;
import com.bellezo.app.eventbus.messages.RefreshBuddyDetailFromPullModel;
import com.bellezo.app.eventbus.messages.RefreshBuddyName;
import com.bellezo.app.eventbus.messages.RefreshBuddySafetyPermissionStatus;
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.navigation.PushNavigationClass;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.CustomTabLayout;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.CancelableTask;
import unnamed.CleverTapTracker;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.CancelSosClickListener;
import unnamed.DispatchRunnable4;
import unnamed.FlaggedRunnable;
import unnamed.IntentExtras2;
import unnamed.PicassoHolder;
import unnamed.PrefsHelper;
import unnamed.DialogCallback;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.ItemClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TripDetailClickListener;
import unnamed.TripDetailPagerAdapter;
import unnamed.TabSwitchTask;
import unnamed.TripDetailPageChangeListener;

public class ActTripDetail extends ActBase {
    /**
     * Set to 0 in the static block at the end of the class.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Main-looper handler that holds the delayed spotlight task. onCreate clears it before
     * posting, so at most one copy is queued.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered in a field initializer, so registration happens before the activity starts, which
     * AndroidX requires of registerForActivityResult.
     */
    public final ActivityResultLauncher resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DialogCallback(this, 16));
    /**
     * Always NONE here; handed unchanged to the pager adapter in onCreate.
     */
    public final CleverTapConstant.BuddyModule.BuddyErrorType errorType;
    public RelationshipModel relationshipModel;
    public ImageView profileImage;
    public ImageView editInfoButton;
    public final TripDetailClickListener editClickListener;
    public TextView nameText;
    public TextView firstLetterText;
    public TextView carInfoText;
    /**
     * True when the shown buddy is the signed-in user. It picks phone versus contact, hides the
     * edit button and mode icon, and shows the next-trip mode row.
     */
    public boolean isSelf;
    public CustomTabLayout tabLayout;
    public ViewPager viewPager;
    public View spotlightIntroView;
    public final CancelableTask spotlightRunnable;
    public GetBuddyData buddyData;
    /**
     * Read from the intent extra in onCreate; when true, sendExitEvent records nothing.
     */
    public boolean isPushOpen;
    public LinearLayout driveModeLayout;
    public ImageView driveModeIcon;
    public TextView driveModeText;
    public ImageView driveModeBuddyIcon;
    public PushNavigationClass pushNavigation;
    /**
     * Passed to sendExitEvent on destroy; -1 from the constructor counts as neither 1 nor 2 there.
     */
    public int tripState;
    public int previousTripState = -1;
    public int pendingTripState;
    public boolean isForNotificationPermission;
    public TripDetailPagerAdapter pagerAdapter;

    public ActTripDetail() {
        this.editClickListener = new TripDetailClickListener(this,2);
        this.errorType = CleverTapConstant.BuddyModule.BuddyErrorType.NONE;
        this.isSelf = false;
        this.spotlightRunnable = new CancelableTask(this,2);
        this.isPushOpen = false;
        this.tripState = -1;
        this.pendingTripState = -1;
        this.isForNotificationPermission = false;
    }

    @Subscribe
    public void refreshBuddyData(final RefreshBuddy refreshBuddy) {
        new Handler(Looper.getMainLooper()).post(() -> ActTripDetail.this.updateBuddyInfo());
    }

    @Subscribe
    public void onEvent(final RefreshBuddyName refreshBuddyName) {
        if (refreshBuddyName.getBuddyData != null) {
            buddyData = refreshBuddyName.getBuddyData;
        }
        new Handler(Looper.getMainLooper()).post(() -> ActTripDetail.this.updateBuddyInfo());
    }

    @Subscribe
    public void refreshNoBuddyView(final BuddyIsAdded buddyIsAdded) {
        new Handler(Looper.getMainLooper()).post(() -> ActTripDetail.this.updateBuddyInfo());
    }

    @Subscribe
    public void onEvent(final RefreshBuddyDetailFromPullModel refreshBuddyDetailFromPullModel) {
        if (buddyData != null && !isFinishing() && refreshBuddyDetailFromPullModel != null && refreshBuddyDetailFromPullModel.buddyId.equalsIgnoreCase(buddyData.buddyId)) {
            // These fields are overwritten unconditionally, so an empty value from the pull model
            // replaces the stored one.
            buddyData.busyMode = refreshBuddyDetailFromPullModel.busyMode;
            buddyData.buddySOSModel = refreshBuddyDetailFromPullModel.buddySOSModel;
            buddyData.userType = refreshBuddyDetailFromPullModel.userType;
            buddyData.currentDrivingMode = refreshBuddyDetailFromPullModel.currentDrivingMode;
            buddyData.carName = refreshBuddyDetailFromPullModel.carName;
            buddyData.UUID = refreshBuddyDetailFromPullModel.UUID;
            buddyData.visibleStatus = refreshBuddyDetailFromPullModel.visibleStatus;
            buddyData.isGoInvisible = refreshBuddyDetailFromPullModel.isGoInvisible;
            buddyData.isPaidUser = refreshBuddyDetailFromPullModel.isPaidUser;
            buddyData.mainPermissionStatus = refreshBuddyDetailFromPullModel.mainPermissionStatus;
            buddyData.course = refreshBuddyDetailFromPullModel.course;
            buddyData.isWifiEnable = refreshBuddyDetailFromPullModel.isWifiEnable;
            buddyData.batteryPercentage = refreshBuddyDetailFromPullModel.batteryPercentage;
            buddyData.tripUnreadNotificationCount = refreshBuddyDetailFromPullModel.tripUnreadNotificationCount;
            buddyData.isRequestedCheckIn = refreshBuddyDetailFromPullModel.isRequestedCheckIn;
            buddyData.isSrEnabled = refreshBuddyDetailFromPullModel.isSrEnabled;
            buddyData.drivingModeType = refreshBuddyDetailFromPullModel.drivingModeType;
            buddyData.customUser = refreshBuddyDetailFromPullModel.customUser;
            buddyData.appUninstalled = refreshBuddyDetailFromPullModel.appUninstalled;
            // State, location and trip-end strings are copied only when non-empty, so a sparse
            // pull keeps the last known values. Only the two speed flags below are null-checked;
            // the others are assumed non-null.
            if (!refreshBuddyDetailFromPullModel.currentState.isEmpty()) {
                buddyData.currentState = refreshBuddyDetailFromPullModel.currentState;
            }
            if (!refreshBuddyDetailFromPullModel.liveLatitude.isEmpty()) {
                buddyData.liveLatitude = refreshBuddyDetailFromPullModel.liveLatitude;
            }
            if (!refreshBuddyDetailFromPullModel.liveLongitude.isEmpty()) {
                buddyData.liveLongitude = refreshBuddyDetailFromPullModel.liveLongitude;
            }
            if (!refreshBuddyDetailFromPullModel.liveLocationUpdateTime.isEmpty()) {
                buddyData.liveLocationUpdateTime = refreshBuddyDetailFromPullModel.liveLocationUpdateTime;
            }
            if (refreshBuddyDetailFromPullModel.isSpeedOnly != null && !refreshBuddyDetailFromPullModel.isSpeedOnly.isEmpty()) {
                buddyData.isSpeedOnly = refreshBuddyDetailFromPullModel.isSpeedOnly;
            }
            if (refreshBuddyDetailFromPullModel.isSpeedAndSpeedLimit != null && !refreshBuddyDetailFromPullModel.isSpeedAndSpeedLimit.isEmpty()) {
                buddyData.isSpeedAndSpeedLimit = refreshBuddyDetailFromPullModel.isSpeedAndSpeedLimit;
            }
            if (!refreshBuddyDetailFromPullModel.tripEndLatitude.isEmpty()) {
                buddyData.tripEndLatitude = refreshBuddyDetailFromPullModel.tripEndLatitude;
            }
            if (!refreshBuddyDetailFromPullModel.tripEndLongitude.isEmpty()) {
                buddyData.tripEndLongitude = refreshBuddyDetailFromPullModel.tripEndLongitude;
            }
            // Header redraw goes through the main looper for the same threading reason as the
            // other subscribers.
            new Handler(Looper.getMainLooper()).post(() -> updateBuddyInfo());
            if (buddyData.busyMode.equals("0")) {
                final String userBuddyId = buddyData.userBuddyId;
            }
        }
    }

    @Subscribe
    public void onEvent(final RefreshBuddySafetyPermissionStatus refreshBuddySafetyPermissionStatus) {
        // The permission-status event is forwarded to DispatchRunnable4 with code 26, which runs
        // on the main thread.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable4(26, this, refreshBuddySafetyPermissionStatus));
    }

    @Subscribe
    public void onEvent(UpdateLiveLocationDataEvent event) {
        if (buddyData != null && !isFinishing() && event != null && (event.socketRequestResponse.userId.equalsIgnoreCase(buddyData.userBuddyId))) {
            buddyData.isWifiEnable = event.socketRequestResponse.isWifiEnable;
            buddyData.batteryPercentage = event.socketRequestResponse.batteryPercentage;

            // A latitude of "0.0" is treated like an empty value, so a zero fix keeps the previous
            // coordinate; the same holds for longitude below.
            if (event.socketRequestResponse.liveLatitude != null && !event.socketRequestResponse.liveLatitude.isEmpty() && !event.socketRequestResponse.liveLatitude.equals("0.0")) {
                buddyData.liveLatitude = event.socketRequestResponse.liveLatitude;
            }
            if (event.socketRequestResponse.currentState != null && !event.socketRequestResponse.currentState.isEmpty()) {
                buddyData.currentState = event.socketRequestResponse.currentState;
            }
            if (event.socketRequestResponse.liveLongitude != null && !event.socketRequestResponse.liveLongitude.isEmpty() && !event.socketRequestResponse.liveLongitude.equals("0.0")) {
                buddyData.liveLongitude = event.socketRequestResponse.liveLongitude;
            }
            if (event.socketRequestResponse.liveLocationUpdateTime != null && !event.socketRequestResponse.liveLocationUpdateTime.isEmpty()) {
                buddyData.liveLocationUpdateTime = event.socketRequestResponse.liveLocationUpdateTime;
            }
        }
    }

    /**
     * Redraws the header from buddyData. It needs buddyData non-null and every header view already
     * bound, which onCreate ensures before its first call.
     */
    public final void updateBuddyInfo() {
        // The old picture is cleared first, so a buddy without a picture does not keep showing the
        // previous one.
        profileImage.setImageResource(0);
        final String buddyPicUri = AppUtils.getBuddyPicUri(buddyData);
        if (buddyPicUri == null || buddyPicUri.isEmpty()) {
            // The tag mirrors the loaded picture URI, or null when there is none.
            profileImage.setTag(null);
        }
        else {
            final RequestCreator requestCreator = PicassoHolder.get().load(buddyPicUri);
            // Picasso's centerCrop needs a resize target, so the resize to 500 by 500 must come
            // first.
            requestCreator.resize(500, 500);
            requestCreator.centerCrop();
            requestCreator.into(profileImage, null);
            profileImage.setTag(buddyPicUri);
        }
        // For the user's own entry, the "me" string has its @name placeholder replaced with the
        // account name.
        if (buddyData.userBuddyId.equalsIgnoreCase(App.getUserId())) {
            nameText.setText(getString(R.string.me).replace("@name", App.getUserName()));
        }
        else {
            nameText.setText(buddyData.name);
        }
        // The initial is the first character of whatever name was just set. An empty name leaves
        // the previous initial in place.
        if (!nameText.getText().toString().isEmpty()) {
            firstLetterText.setText("" + nameText.getText().toString().charAt(0));
        }
        // With a car name, the text passed on starts with the car name and a bullet separator,
        // plus the phone (self) or contact. Without one, only the phone or contact is shown.
        if (!buddyData.carName.isEmpty()) {
            StringUtils.appendAndSetText(new StringBuilder().append(buddyData.carName).append(" \u2022 "), this.isSelf ? App.getPhone() : buddyData.contact, this.carInfoText);
        }
        else {
            carInfoText.setText(this.isSelf ? App.getPhone() : buddyData.contact);
        }
        if (this.isSelf) {
            editInfoButton.setVisibility(View.GONE);
            this.driveModeBuddyIcon.setVisibility(View.GONE);
        }
        else {
            editInfoButton.setVisibility(View.VISIBLE);
            // Custom users ("1") get no driving-mode icon, although the icon's click text is still
            // built below.
            if(buddyData.customUser.equals("1")){
                this.driveModeBuddyIcon.setVisibility(View.GONE);
            }
            else{
                this.driveModeBuddyIcon.setVisibility(View.VISIBLE);
            }

            // Defaults used when currentDrivingMode matches no case.
            String title = "Driver Mode Active";
            String message = buddyData.name + " is currently in Driver mode. Trips will continue to be logged in this mode until it is changed.";
            // Mode codes map as "1" Rider, "2" Supervising Rider, "3" Student Driver, and any
            // other value Driver. For example, "2" sets the supervisor icon and the title
            // "Supervising Rider Mode Active".
            switch (buddyData.currentDrivingMode) {
                case "1": {
                    message = buddyData.name + " is currently in Rider mode. Trips will continue to be logged in this mode until it is changed.";
                    driveModeBuddyIcon.setImageResource(R.drawable.ic_passenger_type);
                    title = "Rider Mode Active";
                    break;
                }
                case "3": {
                    message = buddyData.name + " is currently in Student Driver mode. Trips will continue to be logged in this mode until it is changed.";
                    driveModeBuddyIcon.setImageResource(R.drawable.ic_sd_new);
                    title = "Student Driver Mode Active";
                    break;
                }
                case "2": {
                    message = buddyData.name + " is currently in Supervising Rider mode. Trips will continue to be logged in this mode until it is changed.";
                    driveModeBuddyIcon.setImageResource(R.drawable.ic_supervisor);
                    title = "Supervising Rider Mode Active";
                    break;
                }
                default: {
                    message = buddyData.name + " is currently in Driver mode. Trips will continue to be logged in this mode until it is changed.";
                    driveModeBuddyIcon.setImageResource(R.drawable.ic_driver_type);
                    break;
                }
            }
            String finalMessage = message;
            String finalTitle = title;
            // The chosen title and message go to the icon's click listener; a new listener
            // replaces the old one on each redraw.
            driveModeBuddyIcon.setOnClickListener(new ItemClickListener(ActTripDetail.this, finalTitle, finalMessage, 1));
        }
        // The same listener instance, built in the constructor, is reattached on every redraw.
        editInfoButton.setOnClickListener(editClickListener);
        String tripUnreadNotificationCount = this.buddyData.tripUnreadNotificationCount;
    }


    /**
     * Sends the exit analytics event, with n being the trip state. States 1 and 2 leave the event
     * null, so nothing is tracked. Any other value, including the initial -1, sends
     * CURRENT_TRIP_EXIT. When busyMode is "0" it sends CURRENT_LIVE_TRIP_EXIT with trip_id set to
     * the buddy's UUID instead.
     */
    public final void sendExitEvent(final int n) {
        CleverTapConstant.BuddyModule.BuddyEvents buddyModuleEvents = null;
        final HashMap<String, String> hashMap = new HashMap<>();
        if (n != 1 && n != 2) {
            buddyModuleEvents = CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_TRIP_EXIT;
            if (buddyData != null && buddyData.busyMode.equals("0")) {
                buddyModuleEvents = CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_LIVE_TRIP_EXIT;
                hashMap.put("trip_id", buddyData.UUID);
            }
        }
        if (buddyModuleEvents != null && this.buddyData != null) {
            // buddy_identity is "0" for the user's own screen and the buddy's userBuddyId
            // otherwise. For example, state -1, busyMode "0" and not self gives a live-exit event
            // with both keys.
            if (this.isSelf) {
                hashMap.put("buddy_identity", "0");
            }
            else {
                hashMap.put("buddy_identity", this.buddyData.userBuddyId);
            }
        }
        // Screens opened from a push notification skip tracking entirely.
        if (!this.isPushOpen && buddyModuleEvents != null) {
            CleverTapTracker.getInstance().trackEvent(CleverTapConstant.CleverTapModule.BUDDIES, hashMap, buddyModuleEvents);
        }
    }


    /**
     * Queues the live-location spotlight 100 ms later, only while its stored spotlight type is
     * still NONE. The flag b is passed through to FlaggedRunnable.
     */
    public final void showLiveLocationSpotlight(final boolean b) {
        if (App.instance.getSpotLightType("IS_SHOWN_LIVE_LOCATION_SPOTLIGHT_FOR_ME") == Constant.SpotLightTypes.NONE) {
            new Handler(Looper.getMainLooper()).postDelayed(new FlaggedRunnable(this, b, 2), 100L);
        }
    }

    /**
     * Switches to page index 1 without animation. The switch is posted, but the fragment lookup
     * below runs immediately, so it finds the page only if it already exists. The offscreen limit
     * set in onCreate keeps all pages created.
     */
    public final void openTripAlertTab(final String pushActionType) {
        this.viewPager.post(() -> ActTripDetail.this.viewPager.setCurrentItem(1, false));
        final Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("android:switcher:2131428836:1");
        // The push action is handed over only when the page found under that tag is a
        // FragNotifyMe. It is wrapped as a FAMILY_SCREEN notification carrying the given action
        // type.
        if (fragment instanceof FragNotifyMe) {
            final PushNavigationClass pushNavigation = new PushNavigationClass();
            pushNavigation.type = CleverTapConstant.PushNotificationEnum.NotificationType.FAMILY_SCREEN.getMessage();
            pushNavigation.pushActionType = pushActionType;
            ((FragNotifyMe) fragment).handlePushNavigation(pushNavigation);
        }
    }

    public final void deselectTab(final int position) {
        // A negative position means no tab was selected before.
        if (position >= 0) {
            this.tabLayout.applyTabTextColor(this.tabLayout, position);
        }
    }

    public final void refreshViewpagerFragment() {
        // Pages differ in height, so the pager is measured again for the page now shown.
        this.viewPager.requestLayout();
    }

    /**
     * Opens the settings screen with type DRIVER_MODE_SELECTION to pick the driving mode.
     */
    public final void openDriverModeSettings() {
        final Intent intent = new Intent(this, ActOtoSetting.class);
        intent.putExtra("type", "DRIVER_MODE_SELECTION");
        this.startActivity(intent);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.act_trip_detail);
        // Only "data" is required. relationShipData, pushNavigationClass and
        // isForNotificationPermission are read only when present.
        buddyData = (GetBuddyData) this.getIntent().getSerializableExtra("data");
        if (this.getIntent().hasExtra("relationShipData")) {
            relationshipModel = (RelationshipModel) this.getIntent().getSerializableExtra("relationShipData");
        }
        if (this.getIntent().hasExtra("pushNavigationClass")) {
            this.pushNavigation = (PushNavigationClass) this.getIntent().getSerializableExtra("pushNavigationClass");
        }
        if (this.getIntent().hasExtra("isForNotificationPermission")) {
            this.isForNotificationPermission = this.getIntent().getBooleanExtra("isForNotificationPermission", false);
        }
        // finish() alone does not stop onCreate, so the return keeps the code below from reading a
        // null buddyData.
        if (this.buddyData == null) {
            this.finish();
            return;
        }
        if (buddyData.busyMode.equals("0")) {
            final String userBuddyId = buddyData.userBuddyId;
        }
        this.isPushOpen = this.getIntent().getBooleanExtra(IntentExtras2.EXTRA_IS_PUSH_OPEN, false);
        this.editInfoButton = this.findViewById(R.id.imgBuddyEditInfo);
        this.spotlightIntroView = this.findViewById(R.id.viewSpotlightIntro);
        this.driveModeLayout = this.findViewById(R.id.lnrDriveMode);
        this.driveModeIcon = this.findViewById(R.id.imgDriveMode);
        this.driveModeBuddyIcon = this.findViewById(R.id.imgDriveModeBuddy);
        this.driveModeText = this.findViewById(R.id.txtDriveMode);
        ((TextView) this.findViewById(R.id.txtDriveModeSwitch)).setOnClickListener(new TripDetailClickListener(this, 0));
        this.findViewById(R.id.imgBack).setOnClickListener(new TripDetailClickListener(this,1));
        this.firstLetterText = this.findViewById(R.id.txtFirstLatter);
        this.isSelf = buddyData.userBuddyId.equalsIgnoreCase(App.getUserId());
        this.carInfoText = this.findViewById(R.id.txtCarNameNumber);
        final LinearLayout linearLayout = this.findViewById(R.id.lnrBuddyInfo);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // The user's own screen aligns the info block to the bottom and hides the car and contact
        // line; other buddies align it to the top and show it.
        if (this.isSelf) {
            layoutParams.gravity = Gravity.BOTTOM;
            this.carInfoText.setVisibility(View.GONE);
        }
        else {
            layoutParams.gravity = Gravity.TOP;
            this.carInfoText.setVisibility(View.VISIBLE);
        }
        linearLayout.setLayoutParams(layoutParams);
        this.pagerAdapter = new TripDetailPagerAdapter(this.getSupportFragmentManager(), buddyData, this.isPushOpen, this, relationshipModel, this.errorType);
        (this.viewPager = this.findViewById(R.id.pagerTrip)).setAdapter(this.pagerAdapter);
        // The offscreen limit equals the page count, so no tab's fragment is destroyed when the
        // user swipes away.
        this.viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        this.viewPager.addOnPageChangeListener(new TripDetailPageChangeListener(this));
        (this.tabLayout = this.findViewById(R.id.tabMain)).setupWithViewPager(this.viewPager);
        this.tabLayout.setCustomFonts(this.pagerAdapter);
        CustomTabLayout.inflateTabViews(this.tabLayout, this);
        (this.profileImage = this.findViewById(R.id.imgBuddyProfile)).setOnClickListener(new CancelSosClickListener(this, 1));
        this.nameText = this.findViewById(R.id.txtName);
        // First header draw; later draws come from the event subscribers.
        this.updateBuddyInfo();
        // An isBuddy of "0" queues the live-location spotlight once the pager has laid out.
        // Otherwise the spotlight task runs after 200 ms, and a TabSwitchTask is posted to the
        // pager.
        if (this.buddyData.isBuddy.equalsIgnoreCase("0")) {
            this.viewPager.post(() -> ActTripDetail.this.showLiveLocationSpotlight(true));
        }
        else {
            // Removing before posting keeps a repeated onCreate path from queuing the spotlight
            // task twice.
            this.handler.removeCallbacks(this.spotlightRunnable);
            this.handler.postDelayed(this.spotlightRunnable, 200L);
            this.viewPager.post(new TabSwitchTask(this, 4));
        }
        // When the app-wide pending screen is ME_SCREEN_NEXT_TRIP_MODE, driver-mode settings open
        // at once. The pending screen is then reset to a new AppsFlyScreen so it fires only once.
        if (Constant.AppsFlyScreenTypes.getEnumById(App.instance.appsFlyScreen.screenType).equals(Constant.AppsFlyScreenTypes.ME_SCREEN_NEXT_TRIP_MODE)) {
            this.openDriverModeSettings();
            App.instance.appsFlyScreen = new AppsFlyScreen();
        }
    }

    @Subscribe
    public void onDeleteBuddy(final DeletedBuddyCloseScreen deletedBuddyCloseScreen) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable4(25, this, deletedBuddyCloseScreen));
    }

    @Override
    public final void onDestroy() {
        // The exit event is sent before the superclass teardown, using whatever tripState holds at
        // that moment.
        this.sendExitEvent(this.tripState);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A spotlight still marked SHOWING when the screen resumes is saved as SHOWN.
        if (App.instance.getSpotLightType("IS_LIVE_LOCATION_SPOTLIGHT") == Constant.SpotLightTypes.SHOWING) {
            PrefsHelper.setString("IS_LIVE_LOCATION_SPOTLIGHT", Constant.SpotLightTypes.SHOWN.id);
        }
        // The next-trip mode row appears only on the user's own screen. It is re-read on every
        // resume, so it follows App.instance.getNextTripMode() after returning from settings.
        if (this.isSelf) {
            this.driveModeLayout.setVisibility(View.VISIBLE);
            // Same code mapping as the buddy icon in updateBuddyInfo ("1" Rider, "2" Supervising
            // Rider, "3" Student Driver, else Driver), but with the 20-size icons.
            switch (App.instance.getNextTripMode()) {
                case "1": {
                    this.driveModeText.setText("Rider");
                    this.driveModeIcon.setImageResource(R.drawable.ic_passenger_type_20);
                    break;
                }
                case "3": {
                    this.driveModeText.setText("Student Driver");
                    this.driveModeIcon.setImageResource(R.drawable.ic_sd_new_20);
                    break;
                }
                case "2": {
                    this.driveModeText.setText("Supervising Rider");
                    this.driveModeIcon.setImageResource(R.drawable.ic_supervisor_20);
                    break;
                }
                default: {
                    this.driveModeText.setText("Driver");
                    this.driveModeIcon.setImageResource(R.drawable.ic_driver_type_20);
                    break;
                }
            }
        }
        else {
            this.driveModeLayout.setVisibility(View.GONE);
        }
    }

    static {
        // First tab index; no shown code reads it.
        DEFAULT_INDEX = 0;
    }
}

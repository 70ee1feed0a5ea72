/*
 * Shows the details screen for one setup-wizard feature, chosen by a SetupWizardData passed in the
 * "data" intent extra. onCreate reads that extra and finishes at once if it is missing. Otherwise
 * it binds every view field, attaches the click listeners and calls configureForType, which resets
 * shared views and then fills text and visibility for the feature type. Entry from the main screen
 * (isFromMainScreen) restyles the toolbar through applyMainScreenStyle and also makes dispatch
 * close the screen. PurchaseCompleted events are handed to the main thread.
 */
package com.bellezo.app.activities.setupwizard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.PurchaseCompleted;
import com.bellezo.app.framework.SetupWizardData;
import com.bellezo.app.helper.Constant;

import unnamed.AppUtils;
import unnamed.SetupWizardClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TaskDispatcher2;

public class ActSetupWizardDetails extends ActBase {

    /**
     * Stays null when the intent has no "data" extra; onCreate then finishes before any view field
     * is bound, so configureForType and the view fields are only used once this is non-null.
     */
    public SetupWizardData setupData;
    /**
     * Code 0 is passed with the continue button's listener; the skip, back and watch-video
     * listeners pass the literals 1, 2 and 3.
     */
    public static final int NO_FLAG = 0;
    public ImageView lockImage, setupImage;
    public TextView setupText, bottomDesc, description, title, subTitle, subDesc, subDesc1, nestedSubTitle, nestedSubDesc, toolbarTitle, skipForNowView;
    public LinearLayout subInfoCard, nestedSubInfoCard, mainLayout, watchVideoLayout, calendarLayout;
    public ImageView backImage;
    public FrameLayout toolbarFrame;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setup_wizard_details);
        if (getIntent().hasExtra("data")) {
            setupData = (SetupWizardData) getIntent().getSerializableExtra("data");
        }
        // Views are looked up only when data exists, because configureForType reads setupData and
        // every bound field; without data the screen closes instead.
        if (setupData != null) {
            mainLayout = findViewById(R.id.lnrMain);
            calendarLayout = findViewById(R.id.lnrCalendar);
            lockImage = findViewById(R.id.imgLock);
            bottomDesc = findViewById(R.id.txtBottomDesc);
            toolbarTitle = findViewById(R.id.txtToolbarTitle);
            subDesc1 = findViewById(R.id.txtSubDesc1);
            subTitle = findViewById(R.id.txtSubTitle);
            subDesc = findViewById(R.id.txtSubDesc);
            title = findViewById(R.id.txtTitle);
            setupText = findViewById(R.id.txtSetup);
            LinearLayout nextLayout = findViewById(R.id.lnrContinue);
            // Each of the four clickable views gets its own SetupWizardClickListener with a
            // distinct int code: continue 0, skip 1, back 2, watch video 3.
            nextLayout.setOnClickListener(new SetupWizardClickListener(this, NO_FLAG));
            description = findViewById(R.id.txtDescription);
            skipForNowView = findViewById(R.id.txtSkipForNow);
            skipForNowView.setOnClickListener(new SetupWizardClickListener(this, 1));
            subInfoCard = findViewById(R.id.cardViewSubInfo);
            nestedSubInfoCard = findViewById(R.id.cardViewNestedSubInfo);
            nestedSubInfoCard.setVisibility(View.GONE);
            nestedSubTitle = findViewById(R.id.txtNestedSubTitle);
            nestedSubDesc = findViewById(R.id.txtNestedSubDesc);
            setupImage = findViewById(R.id.imgSetup);
            backImage = findViewById(R.id.imgBack);
            backImage.setOnClickListener(new SetupWizardClickListener(this, 2));
            toolbarFrame = findViewById(R.id.frmToolBar);
            watchVideoLayout = findViewById(R.id.lnrWatchVideo);
            watchVideoLayout.setOnClickListener(new SetupWizardClickListener(this, 3));
            // Must come after all the findViewById calls above, since configureForType
            // dereferences every one of these fields.
            configureForType();
        } else {
            finish();
        }
    }

    /**
     * Works in two passes: first it resets the views it shares across types to defaults, then the
     * switch changes only what a type needs. All text starts empty, so any text a branch leaves
     * unset is cleared. For example, ADD_BUDDY never sets setupSubTitle, so subTitle shows "" and
     * the button reads "Add Connection".
     */
    public final void configureForType() {
        String setupTitle = "";
        String setupSubTitle = "";
        String setupDescription = "";
        String setupSubDesc = "";
        String setupNestedSubTitle = "";
        String setupNestedSubDesc = "";
        String exitText = "Continue";
        // These defaults are what each branch builds on: branches turn views on or off from this
        // known state rather than setting every view themselves.
        lockImage.setVisibility(View.GONE);
        watchVideoLayout.setVisibility(View.GONE);
        nestedSubInfoCard.setVisibility(View.GONE);
        subInfoCard.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        calendarLayout.setVisibility(View.GONE);
        // Resource id 0 clears the image, so a null type or an unmatched case shows no picture.
        setupImage.setImageResource(0);
        description.setTextColor(App.instance.getColor(R.color.new_light_gray_out_color));
        // With a null type none of the branches run, so every text ends up empty and the button
        // reads "Continue".
        if (setupData.setupWizardType != null) {
            switch (setupData.setupWizardType) {
                case FAVORITE_PLACE:
                    // The extra defaults to false, so only callers that set "isFromOnboarding" get
                    // the onboarding variant with its own image, toolbar title and "Add place"
                    // button.
                    if (getIntent().getBooleanExtra("isFromOnboarding", false)) {
                        // Several branches set bottomDesc INVISIBLE, not GONE, so it keeps its
                        // space in the layout; this method never sets it back to visible.
                        bottomDesc.setVisibility(View.INVISIBLE);
                        subDesc1.setVisibility(View.VISIBLE);
                        setupImage.setImageResource(R.drawable.ic_setup_fav_plac_onboarding);
                        toolbarTitle.setText("Favorite spots");
                        subDesc1.setText("Don\u2019t worry, you can edit it anytime.");
                        setupTitle = "Have a favorite place?";
                        setupDescription = "Add the places your family loves the most to receive real-time trip info and alerts.";
                        setupSubTitle = "Add your home to Places";
                        setupSubDesc = "We'll let everyone know when you're coming or going.";
                        exitText = "Add place";
                        // Skip is hidden only in the onboarding variant; the non-onboarding branch
                        // leaves it as the layout left it.
                        skipForNowView.setVisibility(View.GONE);
                    } else {
                        setupImage.setImageResource(R.drawable.ic_fav_place_setup);
                        setupTitle = "Set up Favorite Places";
                        setupDescription = "Favorite Places are markers for drive information and alerts.";
                        setupSubTitle = "Create a Favorite Place";
                        setupSubDesc = "Enter address or a place on the map";
                    }
                    break;
                case BACKUP_DATA:
                    setupImage.setImageResource(R.drawable.ic_setup_back_up_data);
                    setupTitle = "Set up Backup of your Trip data";
                    setupDescription = "Your drives/trips data is secure and does not leave the App. Backing up to your secure storage will help to restore if you delete the App.";
                    setupSubTitle = "Google Drive Setting";
                    setupSubDesc = "Select the Google account and how frequently you want to backup";
                    break;
                case EMERGENCY_CRASH_RESPONSE:
                    watchVideoLayout.setVisibility(View.VISIBLE);
                    subInfoCard.setVisibility(View.VISIBLE);
                    // The only branch that shows the nested card, which is also the only one that
                    // fills setupNestedSubTitle and setupNestedSubDesc.
                    nestedSubInfoCard.setVisibility(View.VISIBLE);
                    setupImage.setImageResource(R.drawable.ic_setup_crash_detection);
                    setupTitle = "Set Up Emergency Crash Response";
                    setupSubDesc = "OtoZen uses your smartphone’s sensor data to detect when a car accident occurs.";
                    setupDescription = "Never face an accident alone.";
                    setupSubTitle = "Automatic Crash Detection";
                    exitText = "Enable Emergency Crash Response";
                    setupNestedSubDesc = "Our trained dispatchers will call and send local emergency services.";
                    setupNestedSubTitle = "24/7 Emergency Response";
                    break;
                case LOCATION_REMINDER:
                    watchVideoLayout.setVisibility(View.VISIBLE);
                    bottomDesc.setVisibility(View.INVISIBLE);
                    // The description here comes from a string resource, unlike the literal text
                    // in the other branches.
                    setupDescription = getString(R.string.reminder_add_desc_setup_wizard);
                    subInfoCard.setVisibility(View.GONE);
                    setupImage.setImageResource(R.drawable.ic_reminder_setup);
                    // applyMainScreenStyle runs only for LOCATION_REMINDER and
                    // CALENDAR_EVENT_ALERTS; the other types keep the default toolbar and skip
                    // link.
                    if (setupData.isFromMainScreen) {
                        applyMainScreenStyle();
                        toolbarTitle.setText("Nearby Task Alerts");
                    } else {
                        toolbarTitle.setText("Setup Guide");
                    }
                    // The lock icon shows only when AppUtils.hasFullAccess() returns false.
                    if (AppUtils.hasFullAccess())
                        lockImage.setVisibility(View.GONE);
                    else
                        lockImage.setVisibility(View.VISIBLE);
                    exitText = "Create a Reminder";
                    setupTitle = "Set Up Nearby Task Alerts";
                    break;
                case CALENDAR_EVENT_ALERTS:

                    watchVideoLayout.setVisibility(View.VISIBLE);
                    bottomDesc.setVisibility(View.INVISIBLE);
                    subInfoCard.setVisibility(View.GONE);
                    setupImage.setImageResource(R.drawable.ic_cal_reminder_setup);
                    if (setupData.isFromMainScreen) {
                        applyMainScreenStyle();
                        toolbarTitle.setText("Calendar Reminders");
                    } else {
                        toolbarTitle.setText("Setup Guide");
                    }
                    // The calendar type swaps the main layout for the calendar layout; the text
                    // assignments at the end still run on the same view fields.
                    mainLayout.setVisibility(View.GONE);
                    calendarLayout.setVisibility(View.VISIBLE);
                    setupTitle = "In-Car Audio Calendar Reminders";
                    setupDescription = "Sync your calendar and we'll make sure you never miss an appointment again. \n\nHear reminders hands-free on your phone or car speakers via CarPlay or Bluetooth.";
                    exitText = "Sync Calendar to Get Started";

                    break;
                case HIGH_SPEED_ALERTS:
                    watchVideoLayout.setVisibility(View.VISIBLE);
                    setupImage.setImageResource(R.drawable.ic_high_speed_setup);
                    setupTitle = "Know When to Slow Down";
                    setupDescription = "Avoid speeding tickets and dangerous driving.";
                    setupSubTitle = "Set Your Limits";
                    setupSubDesc = "Select at or above the road speed limits";
                    exitText = "Enable Speeding Alerts";
                    break;
                case ADD_BUDDY:
                    subInfoCard.setVisibility(View.GONE);
                    bottomDesc.setVisibility(View.INVISIBLE);
                    setupImage.setImageResource(R.drawable.ic_request_sub_sharing);
                    setupTitle = "Connect and Share with Family";
                    setupDescription = "Stay connected with the App, help drive safely, and protect each other.";
                    exitText = "Add Connection";
                    break;
            }
        }
        // All seven texts are written every time, whatever the branch, so blanks from the defaults
        // above really clear the views.
        title.setText(setupTitle);
        subTitle.setText(setupSubTitle);
        nestedSubTitle.setText(setupNestedSubTitle);
        description.setText(setupDescription);
        subDesc.setText(setupSubDesc);
        nestedSubDesc.setText(setupNestedSubDesc);
        setupText.setText(exitText);
    }

    /**
     * Hides skip, shows the back arrow and turns both the toolbar and the status bar white.
     */
    public final void applyMainScreenStyle() {
        skipForNowView.setVisibility(View.GONE);
        backImage.setVisibility(View.VISIBLE);
        // Passing a null theme resolves the color without theme attributes; the status bar call
        // below passes the activity theme.
        toolbarFrame.setBackgroundColor(getResources().getColor(R.color.white, null));
        getWindow().setStatusBarColor(getResources().getColor(R.color.white, getTheme()));
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, so the work is posted
     * to the main looper before it can touch the UI.
     */
    @Subscribe
    public void onEvent(PurchaseCompleted event) {
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher2(this, 17));
    }

    @Override
    public final void dispatch() {
        if (setupData.isFromMainScreen) {
            finish();
        }
    }
}

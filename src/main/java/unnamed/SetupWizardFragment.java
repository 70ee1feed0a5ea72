/*
 * Bottom-sheet dialog that shows one step of a setup wizard: a title, a description or two
 * sub-lines, an optional image and one button whose label depends on the step. Callers set the
 * step, the item-added flag and the listener through setWizardData, plus the public connectionName
 * and locationReminder fields, before the sheet is shown. The theme picked in createDialog and the
 * content built in onCreateView both read wizardType. onCreateView binds the views into fields and
 * then calls updateWizardContent, which writes text and visibility into those fields, so it cannot
 * run before binding. For the status-information step it works out which feature areas are done
 * from stored preferences and app state, and labels the button with the next step after the last
 * visited one.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.LocationReminderClass;
import com.bellezo.app.framework.LocationReminderPrefsClass;
import com.bellezo.app.framework.SetupWizardData;
import com.bellezo.app.framework.backup.BackUpStoreClass;
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass;
import com.bellezo.app.framework.permissionstatus.PermissionStatusClass;
import com.bellezo.app.helper.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SetupWizardFragment extends BaseBottomSheetFragment {


    /**
     * Selects which step updateWizardContent renders and which theme getThemeResId returns; null
     * makes onCreateView dismiss the sheet.
     */
    public Constant.SetupWizardType wizardType;
    public LinearLayout subDescLayout;
    public TextView subDescView1;
    public TextView subDescView2;
    /**
     * Name shown in the connection steps' titles and descriptions; set directly by callers and
     * empty by default.
     */
    public String connectionName = "";
    public TextView titleView;
    public TextView descriptionView;
    public TextView gotItButton;
    public LinearLayout contentLayout;
    public ImageView settingImageView;
    /**
     * Chooses between the "added" and the "later" wording in the per-feature steps; set by
     * setWizardData.
     */
    public boolean isItemAdded = false;
    /**
     * Reminder described in the LOCATION_REMINDER step; when null the fixed success text is kept.
     */
    public LocationReminderClass locationReminder;
    public SetupWizardListener listener;

    /**
     * Fills title, description and button text for the current wizardType; the branches are
     * exclusive, and the closing block shows or hides the description view based on the text that
     * ends up in description.
     */
    public final void updateWizardContent() {
        String title = "";
        String description = "";
        // Defaults applied first because only some branches replace them: ADD_BUDDY,
        // HIGH_SPEED_ALERTS, LOCATION_REMINDER and CALENDAR_EVENT_ALERTS keep this
        // continue-with-setup label.
        gotItButton.setText(getString(R.string.str_continue_with_setup));
        contentLayout.setVisibility(View.VISIBLE);
        if (wizardType == Constant.SetupWizardType.CURRENT_WIZARD_STATUS_INFORMATION) {
            // The status step shows only the title area and the button.
            contentLayout.setVisibility(View.GONE);

            Context mContext = App.instance;
            // One entry per feature area, eight in all, each with a done flag and wording that
            // switches on it; the list is consulted below only through indexOf.
            List<SetupWizardData> setupWizardDataList = new ArrayList<>();
            SetupWizardData setupWizardData = new SetupWizardData();
            setupWizardData.setTitle("Favorite Places");
            // Despite its name, this flag is reused as the done flag of every entry that follows.
            boolean isOneLocationFound = false;
            DestinationLocationClass destinationLocationClass = App.getFixedLocation();
            // Done when a fixed location with a non-empty myLocation exists, or else when any
            // untyped location exists; the loader shows only when neither is found.
            if (destinationLocationClass != null && !destinationLocationClass.myLocation.isEmpty()) {
                isOneLocationFound = true;
            } else if (!AppUtils.getUntypedLocations().isEmpty()) {
                isOneLocationFound = true;
            }
            setupWizardData.setShowLoader(!isOneLocationFound);
            setupWizardData.setSetupDone(isOneLocationFound);
            setupWizardData.setSetupWizardType(Constant.SetupWizardType.FAVORITE_PLACE);
            setupWizardData.setDescription(isOneLocationFound ? "Add Places or edit them" : "Add your Favorite Places");
            setupWizardDataList.add(setupWizardData);

            setupWizardData = new SetupWizardData();
            setupWizardData.setTitle(mContext.getResources().getString(R.string.str_location_remindr_alerts));
            setupWizardData.setShowLoader(false);
            isOneLocationFound = false;
            // Reminders are stored as JSON under LOCATION_BASED_REMINDER; an empty string means
            // none were saved, so parsing is skipped and the entry stays not done.
            String reminderPrefs = PrefsHelper.getString("LOCATION_BASED_REMINDER", "");
            if (!reminderPrefs.isEmpty()) {
                LocationReminderPrefsClass reminderPrefsClass = App.gson.fromJson(LocationReminderPrefsClass.class, reminderPrefs);
                isOneLocationFound = !reminderPrefsClass.locationReminderClassArrayList.isEmpty();
            }
            setupWizardData.setSetupDone(isOneLocationFound);
            setupWizardData.setSetupWizardType(Constant.SetupWizardType.LOCATION_REMINDER);
            setupWizardData.setDescription(isOneLocationFound ? "Add, delete or edit reminders" : "Get audio messages near locations");
            setupWizardDataList.add(setupWizardData);

            setupWizardData = new SetupWizardData();
            setupWizardData.setTitle("Calendar Reminders");
            setupWizardData.setShowLoader(false);
            // Done only when every permission in the calendar enum's list is held.
            isOneLocationFound = AppUtils.hasAllPermissions(Constant.PermissionEnum.CALENDAR.permissionList);
            setupWizardData.setSetupDone(isOneLocationFound);
            setupWizardData.setSetupWizardType(Constant.SetupWizardType.CALENDAR_EVENT_ALERTS);
            setupWizardData.setDescription(isOneLocationFound ? "Enable or mute specific events" : "Get audio messages when its time");
            setupWizardDataList.add(setupWizardData);

            setupWizardData = new SetupWizardData();
            setupWizardData.setTitle("Speeding Alerts");
            setupWizardData.setShowLoader(false);
            // Done when the stored speed-alert flag is true; a missing key reads as false.
            isOneLocationFound = PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false);
            setupWizardData.setSetupDone(isOneLocationFound);
            setupWizardData.setSetupWizardType(Constant.SetupWizardType.HIGH_SPEED_ALERTS);
            setupWizardData.setDescription(isOneLocationFound ? "Edit speeding thresholds" : "Get a beep when over speed limits");
            setupWizardDataList.add(setupWizardData);


            setupWizardData = new SetupWizardData();
            setupWizardData.setTitle("Emergency Crash Response");
            setupWizardData.setShowLoader(false);
            isOneLocationFound = TripController.isCrashDetectionEnabled();
            setupWizardData.setSetupDone(isOneLocationFound);
            setupWizardData.setSetupWizardType(Constant.SetupWizardType.EMERGENCY_CRASH_RESPONSE);
            setupWizardData.setDescription(isOneLocationFound ? "Edit Emergency Contacts" : "Crash detection and 24/7 help");
            setupWizardDataList.add(setupWizardData);


            BackUpStoreClass backUpStoreClass = App.getBackUpStore();
            isOneLocationFound = false;
            // Backup counts as done only with a non-empty account name and a backup option other
            // than the NEVER value; a null store, account or name leaves it not done.
            if (backUpStoreClass != null && backUpStoreClass.backUpAccount != null && backUpStoreClass.backUpAccount.name != null && !backUpStoreClass.backUpAccount.name.isEmpty()) {

                if (!backUpStoreClass.backUpOption.equals(Constant.BackUpOptionEnum.NEVER.backUpOptionValue)) {
                    isOneLocationFound = true;
                }
            }
            setupWizardData = new SetupWizardData();
            setupWizardData.setTitle("Backup Drive Data");
            setupWizardData.setShowLoader(false);
            setupWizardData.setSetupDone(isOneLocationFound);
            setupWizardData.setSetupWizardType(Constant.SetupWizardType.BACKUP_DATA);
            setupWizardData.setDescription(isOneLocationFound ? "Edit settings or initiate a Backup" : "Configure Backup to your Google Drive");
            setupWizardDataList.add(setupWizardData);


            setupWizardData = new SetupWizardData();
            // Unlike most entries, both title and description switch on whether other buddies
            // exist, and the loader shows until one does.
            isOneLocationFound = AppUtils.hasOtherBuddies();
            setupWizardData.setShowLoader(!isOneLocationFound);
            setupWizardData.setSetupDone(isOneLocationFound);
            setupWizardData.setSetupWizardType(Constant.SetupWizardType.ADD_BUDDY);
            setupWizardData.setDescription(isOneLocationFound ? "Add more Family and Friends" : "Add a Family or a Friend and be connected");
            setupWizardData.setTitle(isOneLocationFound ? "Add Connections" : "Your First Connection");
            setupWizardDataList.add(setupWizardData);

            setupWizardData = new SetupWizardData();
            setupWizardData.setTitle("Safety Checklist for Drives");
            setupWizardData.setShowLoader(false);
            PermissionStatusClass permissionStatusClass = new PermissionStatusClass();
            permissionStatusClass.isGranted = false;
            // The probe carries isGranted false, so contains matches through PermissionStatusClass
            // equality against an ungranted entry in the full list; a match means something is
            // still missing, hence the inverted done flag and wording.
            isOneLocationFound = App.instance.buildPermissionList(App.PermissionConsider.ALL, false).contains(permissionStatusClass);
            setupWizardData.setSetupDone(!isOneLocationFound);
            setupWizardData.setSetupWizardType(Constant.SetupWizardType.PERMISSION_TRIP);
            setupWizardData.setDescription(isOneLocationFound ? "Enable App to activate safety features" : "Checklist completed");
            setupWizardDataList.add(setupWizardData);

            // The last visited step is stored by name, with the start step assumed when nothing is
            // stored; this local shadows the wizardType field, so the choice below follows stored
            // progress, not the step being shown.
            String enumString = PrefsHelper.getString("IS_WIZARD_VISITED_ENUM", Constant.SetupWizardType.START_SETUP_WIZARD.name());
            Constant.SetupWizardType wizardType = Constant.SetupWizardType.getEnumByName(enumString);
            Constant.SetupWizardType nextWizardType = Constant.SetupWizardType.NONE;
            // Maps the last visited step to the next one: start to ADD_BUDDY, ADD_BUDDY to
            // PERMISSION_TRIP, PERMISSION_TRIP to FAVORITE_PLACE and FAVORITE_PLACE to
            // HIGH_SPEED_ALERTS; any other step leaves NONE.
            switch (wizardType) {
                case FAVORITE_PLACE:
                    nextWizardType = Constant.SetupWizardType.HIGH_SPEED_ALERTS;
                    break;
                case START_SETUP_WIZARD:
                    nextWizardType = Constant.SetupWizardType.ADD_BUDDY;
                    break;
                case ADD_BUDDY:
                    nextWizardType = Constant.SetupWizardType.PERMISSION_TRIP;
                    break;
                case PERMISSION_TRIP:
                    nextWizardType = Constant.SetupWizardType.FAVORITE_PLACE;
                    break;
            }

            SetupWizardData data = new SetupWizardData();
            data.setSetupWizardType(nextWizardType);
            // indexOf relies on SetupWizardData equality matching on the wizard type; a type
            // absent from the list gives -1, and the NONE probe is used so the default button
            // text stays.
            int position = setupWizardDataList.indexOf(data);
            // Example: a stored ADD_BUDDY gives PERMISSION_TRIP, which is in the list, so the
            // button reads "Next up: Trip Permission".
            SetupWizardData currentData = position >= 0 ? setupWizardDataList.get(position) : data;
            Constant.SetupWizardType currentWizardType = currentData.setupWizardType;
            // NONE, or any type without a branch here, keeps the default button label.
            if (currentWizardType == Constant.SetupWizardType.FAVORITE_PLACE) {
                description = "Favorite Places";
                gotItButton.setText("Next up: " + description);
            } else if (currentWizardType == Constant.SetupWizardType.LOCATION_REMINDER) {
                description = "Location Reminder Alert";
                gotItButton.setText("Next up: " + description);
            } else if (currentWizardType == Constant.SetupWizardType.CALENDAR_EVENT_ALERTS) {
                description = "Audio Alerts for Calendar";
                gotItButton.setText("Next up: " + description);
            } else if (currentWizardType == Constant.SetupWizardType.HIGH_SPEED_ALERTS) {
                description = "Audio Alert for Speed";
                gotItButton.setText("Next up: " + description);
            } else if (currentWizardType == Constant.SetupWizardType.ADD_BUDDY) {
                description = "Add Connection";
                gotItButton.setText("Next up: " + description);
            } else if (currentWizardType == Constant.SetupWizardType.PERMISSION_TRIP) {
                description = "Trip Permission";
                gotItButton.setText("Next up: " + description);
            }
            // Cleared so the closing block hides the description view for the status step; the
            // title also stays empty.
            description = "";
        } else if (wizardType == Constant.SetupWizardType.SETUP_WIZARD_COMPLETED) {
            // Completion step reveals the image view that onCreateView hid and switches the button
            // to OK.
            title = "You Did It! Your OtoZen Setup is Complete.";
            description = "";
            settingImageView.setImageResource(R.drawable.ic_save1);
            settingImageView.setVisibility(View.VISIBLE);
            gotItButton.setText(getString(R.string.ok));
        } else if (wizardType == Constant.SetupWizardType.LOCATION_ACCESS_SUCCESS ||
                wizardType == Constant.SetupWizardType.LOCATION_ACCESS_FAILURE ||
                wizardType == Constant.SetupWizardType.LOCATION_ACCESS_AND_NOTIFICATION) {
            // SUCCESS wording is the base that FAILURE and AND_NOTIFICATION partly overwrite; with
            // connectionName "Sam Lee" and SUCCESS the title reads "Sam Lee Added as a
            // Connection".
            title = connectionName + " Added as a Connection";
            description = "Enhance safety and stay connected.";
            gotItButton.setText("Sure, Continue");
            if (wizardType == Constant.SetupWizardType.LOCATION_ACCESS_FAILURE) {
                title = connectionName + " is a Connection";
                description = "Stay Connected with " + AppUtils.getFirstWord(connectionName) + ". Setup notifications when " + connectionName + " gives you access.";
                gotItButton.setText("Sure!");
            } else if (wizardType == Constant.SetupWizardType.LOCATION_ACCESS_AND_NOTIFICATION) {
                // This variant moves the text into the two sub-description lines and hides the
                // single description; description keeps the base text, and the closing block
                // leaves the view hidden for this type.
                titleView.setGravity(Gravity.START);
                subDescLayout.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.GONE);
                subDescView1.setText("Set your location access for " + AppUtils.getFirstWord(connectionName) + ".");
                subDescView2.setText("Configure notifications for their location.");
                title = "Control Access and Notifications";
                gotItButton.setText("Okay");
            }
        } else if (wizardType == Constant.SetupWizardType.FAVORITE_PLACE) {
            // Per-feature steps pick "added" or "later" wording from isItemAdded; of them only
            // this one sets its own button label.
            if (isItemAdded) {
                title = "Nice, you\u2019ve added Home!";
                description = "Keep adding your favorite places.";
            } else {
                title = "Add Favorite Places Later";
                description = "Come back anytime to add your Favorite Places.";
            }
            gotItButton.setText("Got it!");

        } else if (wizardType == Constant.SetupWizardType.ADD_BUDDY) {
            if (!isItemAdded) {
                title = "Connection Not Added";
                description = "Try again after Connection downloads and sets up the OtoZen app.";
            } else {
                title = connectionName + " is Your New OtoZen Connection";
                description = "Change " + AppUtils.getFirstWord(connectionName) + "\u2019s access anytime. If " + connectionName + " allows you access, you can receive their Automated Live Location and Trip Notifications.";
            }
        } else if (wizardType == Constant.SetupWizardType.HIGH_SPEED_ALERTS) {
            if (isItemAdded) {
                title = "Your Speed Alert is Set";
                description = "A beep sounds when your speed exceeds" + " Speed.";
            } else {
                title = "Add a Speed Alert Later";
                description = "Come back anytime to add a Speed Alert.";
            }
        } else if (wizardType == Constant.SetupWizardType.LOCATION_REMINDER) {
            if (isItemAdded) {
                title = "Automated Location Reminder Added";
                description = "First Location Audio Alert Set Hear this alert whenever you are near the chosen location.";

                // With a reminder supplied, the fixed text is replaced by a sentence built from
                // its message, a location name and its timing.
                if (locationReminder != null) {
                    description = "\"" + locationReminder.reminderMessage + "\" reminder will play";

                    String locationName;
                    LocationReminderClass selectedLocationReminder = locationReminder;
                    // Location types 6 and 7 show the reminder's own title
                    if (!selectedLocationReminder.locationType.equalsIgnoreCase("6") && !selectedLocationReminder.locationType.equalsIgnoreCase("7")) {
                        // Starts from the "your" string; for types 1 to 4 the place label is
                        // appended only when that string is non-empty, and a type outside all
                        // listed values keeps the bare "your" string.
                        locationName = App.instance.getString(R.string.your);
                        if (selectedLocationReminder.locationType.equalsIgnoreCase("1")) {
                            if (!locationName.isEmpty()) {
                                locationName = locationName + " " + App.instance.getString(R.string.Home);
                            }
                        } else if (selectedLocationReminder.locationType.equalsIgnoreCase("2")) {
                            if (!locationName.isEmpty()) {
                                locationName = locationName + " " + App.instance.getString(R.string.str_work_caps);
                            }
                        } else if (selectedLocationReminder.locationType.equalsIgnoreCase("3")) {
                            if (!locationName.isEmpty()) {
                                locationName = locationName + " " + App.instance.getString(R.string.School);
                            }
                        } else if (selectedLocationReminder.locationType.equalsIgnoreCase("4")) {
                            if (!locationName.isEmpty()) {
                                locationName = locationName + " " + App.instance.getString(R.string.Activity);
                            }
                        } else if (selectedLocationReminder.locationType.equalsIgnoreCase("5")) {
                            // Type 5 takes its label from the reminder's location id instead of a
                            // fixed word.
                            locationName = AppUtils.getLocationLabel(selectedLocationReminder.locationType, selectedLocationReminder.locationId);
                        } else if (selectedLocationReminder.locationType.equalsIgnoreCase("8")) {
                            // Type 8 is drive-based rather than place-based: reminderType 1 means
                            // ending a drive, any other value starting one.
                            if (selectedLocationReminder.reminderType == 1) {
                                locationName = "Ending a Drive";
                            } else {
                                locationName = "Starting on a Drive";
                            }
                        }
                    } else {
                        locationName = selectedLocationReminder.title;
                    }

                    String extraTxtDynamic;
                    // reminderType 1 phrases the trigger as minutes before arriving, any other
                    // value as departing; type 8 uses "at any" in both cases.
                    if (locationReminder.reminderType == 1) {
                        if (!locationReminder.locationType.equals("8")) {

                            extraTxtDynamic = " min from ";
                            // Singular only for exactly one minute. Example: message "Buy milk",
                            // type "3", 5 minutes gives "Buy milk" reminder will play when you are
                            // "5 mins from " followed by the your and School strings.
                            if (locationReminder.arrivingReminderTime != 1) {
                                extraTxtDynamic = " mins from ";
                            }
                            description = description + " when you are \"" + locationReminder.arrivingReminderTime + extraTxtDynamic + locationName + "\"";
                        } else {
                            description = description + " at any \"" + locationName + "\"";
                        }
                    } else {
                        if (!locationReminder.locationType.equals("8")) {
                            // The departing wording takes its prefix from the departing_from
                            // string resource.
                            description += " when you are \"" + App.instance.getString(R.string.departing_from) + " " + locationName + "\"";
                        } else {
                            description = description + " at any \"" + locationName + "\"";
                        }
                    }
                }

            } else {
                title = "Add an Automated Location Reminder Later";
                description = "Come back anytime to Location Reminders.";
            }
        } else if (wizardType == Constant.SetupWizardType.CALENDAR_EVENT_ALERTS) {
            if (isItemAdded) {
                title = "Your Calendar is Synched";
                description = "Come back later to manage your alerts.";
            } else {
                title = "Add Calendar Alerts Later";
                description = "Come back anytime to add Calendar Alerts.";
            }
        }

        titleView.setText(title);


        // An empty description hides the view; a non-empty one shows it except for
        // LOCATION_ACCESS_AND_NOTIFICATION, whose sub-description lines replace it.
        if (description.isEmpty()) {
            descriptionView.setVisibility(View.GONE);
        } else {
            if (wizardType != Constant.SetupWizardType.LOCATION_ACCESS_AND_NOTIFICATION)
                descriptionView.setVisibility(View.VISIBLE);
        }
        descriptionView.setText(description);
    }

    /**
     * Must be called before the dialog and view are created, since createDialog and onCreateView
     * read wizardType; it only stores values and does not redraw.
     */
    public final void setWizardData(boolean isItemAdded, Constant.SetupWizardType type, SetupWizardListener listener) {

        this.isItemAdded = isItemAdded;
        this.wizardType = type;
        this.listener = listener;
    }

    @Override
    public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.dialog_got_it, container, false);

        try {
            // Without a step, as when the framework recreates the fragment with default field
            // values, the sheet dismisses itself and returns the inflated but unbound view.
            if (wizardType == null) {
                dismiss();
                return fragment;
            }
            // Both the fragment and its dialog are made non-cancelable, so back presses and
            // outside taps do not dismiss the sheet.
            setCancelable(false);

            Dialog dialog = this.getDialog();
            if (dialog != null)
                dialog.setCancelable(false);
            subDescView1 = (TextView) fragment.findViewById(R.id.txtSubDesc1);
            subDescView2 = (TextView) fragment.findViewById(R.id.txtSubDesc2);
            subDescLayout = (LinearLayout) fragment.findViewById(R.id.lnrSubDesc);
            // Sub-description lines start hidden; only LOCATION_ACCESS_AND_NOTIFICATION shows
            // them.
            subDescLayout.setVisibility(View.GONE);

            contentLayout = (LinearLayout) fragment.findViewById(R.id.lnrContentView);


            ImageView imgSetting = (ImageView) fragment.findViewById(R.id.imgSetting);
            settingImageView = imgSetting;

            ImageView imgSuppressTick = (ImageView) fragment.findViewById(R.id.imgSuppressTick);

            ImageView imgPreventTexting = (ImageView) fragment.findViewById(R.id.imgPreventTexting);

            ImageView imgPreventPhoneLock = (ImageView) fragment.findViewById(R.id.imgPreventPhoneLock);

            LinearLayout lnrDistractionFree = (LinearLayout) fragment.findViewById(R.id.lnrDistractionFreeView);
            // The distraction-free block and the setting image start hidden; only the completion
            // step reveals the image.
            lnrDistractionFree.setVisibility(View.GONE);
            settingImageView.setVisibility(View.GONE);

            LinearLayout linearLayout = (LinearLayout) fragment.findViewById(R.id.lnrMainView);
            TextView txtTitle = (TextView) fragment.findViewById(R.id.txtTitle);
            titleView = txtTitle;

            TextView txtDescription = (TextView) fragment.findViewById(R.id.txtDescription);
            descriptionView = txtDescription;

            TextView txtGotIt = (TextView) fragment.findViewById(R.id.txtGotIt);
            gotItButton = txtGotIt;
            // Button clicks go to CheerClickListener, which receives this fragment.
            gotItButton.setOnClickListener(new CheerClickListener(this, 19));


            // Runs last because it writes into every view field bound above.
            updateWizardContent();

            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(null);
        // Throws NullPointerException when there is no dialog or it has no window, for example
        // when the fragment is shown embedded rather than as a dialog.
        Objects.requireNonNull(Objects.requireNonNull(this.getDialog()).getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;

    }

    @Override
    public final int getThemeResId() {
        // The status step uses its own bottom-sheet theme; every other step shares the default
        // one.
        if (wizardType == Constant.SetupWizardType.CURRENT_WIZARD_STATUS_INFORMATION) {
            return R.style.GotItBottomSheetDialogTheme;
        } else {
            return R.style.BottomSheetDialogTheme;
        }
    }

    @Override
    public final Dialog createDialog() {
        int theme = getThemeResId();
        // The theme depends on wizardType, so setWizardData must run before the dialog is created;
        // BottomSheetExpander runs when the sheet is shown.
        Dialog dialog = new BottomSheetDialog(requireContext(), theme);
        dialog.setOnShowListener(new BottomSheetExpander(5));
        return dialog;
    }
}

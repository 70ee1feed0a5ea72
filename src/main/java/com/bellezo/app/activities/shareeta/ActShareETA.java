/*
 * Lets the user pick a start point, a destination and a contact, shows the travel time between the
 * two points and shares it with that contact through the API client. onCreate wires the views and
 * resets every location and ETA field to null. It then runs fetchRouteEta and requestEtaUpdates,
 * which fill currentLocation, the two endpoints and etaResponse through callback objects built
 * with this activity. updateEtaDisplay and setSelectedContact both recompute the share button's
 * selected state from the same rule: a contact tag plus both endpoints. The static helpers take
 * the activity as a parameter, so dialog and analytics code can run without an instance method.
 */
package com.bellezo.app.activities.shareeta;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.AddContactManuallyData;
import com.bellezo.app.framework.EtaTimeFromSeconds;
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.ArrayList;
import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;

import unnamed.MultiTargetHandler;
import unnamed.EtaRouteResultObserver;
import unnamed.CallbackHandler;
import unnamed.ClickHandler;
import unnamed.ResultHandler;
import unnamed.MultiTypeAdapter;
import unnamed.CleverTapTracker;
import unnamed.EtaShareDialogHandler;
import unnamed.AppUtils;
import unnamed.CallbackAdapter3;
import unnamed.DialogCancelHandler;
import unnamed.CancelResultCallback;
import unnamed.SliderListener;
import unnamed.SaveClickListener;
import unnamed.SemaphoreConstants;
import unnamed.NavigationLauncher;
import unnamed.CheerActionHandler;
import unnamed.ApiClient;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.AddressFormatter;
import unnamed.DialogActionListener2;
import unnamed.AlertDialogBuilder;
import androidx.activity.result.ActivityResultLauncher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TaskDispatcher2;

/**
 * Views and ETA state live in public fields so the separate listener, observer and result-handler
 * objects constructed with this activity can read and update them directly.
 */
public class ActShareETA extends ActBase {

    public static final int DEFAULT_STATE = 0;

    /**
     * Stays null until a location callback sets it; while null, fetchEtaFromCurrentLocation does
     * nothing and updateEtaDisplay skips its nearby-destination fallback.
     */
    public Location currentLocation;

    /**
     * Both endpoints must be non-null before fetchRouteEta calls the server and before the share
     * button can become selected.
     */
    public LocationClassResponse fromLocation;
    public LocationClassResponse toLocation;

    /**
     * Last route response. showEtaNotFound uses null here to hide the whole ETA section and
     * non-null to show the section with the not-found text.
     */
    public ETADistanceTimeReponse etaResponse;

    public LinearLayout fromLayout;
    public LinearLayout toLayout;
    public LinearLayout etaLayout;
    public LinearLayout etaFoundLayout;
    public TextView etaNotFoundText;

    public TextView selectedContactHint;

    public LinearLayout selectedContactLayout;
    /**
     * Its tag holds the chosen GetBuddyData, and a non-null tag is the only sign that a contact is
     * selected.
     */
    public TextView selectedContactName;

    public TextView fromText;
    public TextView toText;
    public TextView etaTimeText;
    public TextView etaMinText;

    /**
     * Its selected state signals that a contact and both endpoints are chosen; it is recomputed
     * rather than toggled, so every path that changes those inputs must repeat the check.
     */
    public TextView shareMyEtaButton;

    public LinearLayout selectedEtaLayout;
    public MultiTypeAdapter selectedEtaAdapter;

    public CardView shareForCard;

    public Slider shareTimeSlider;
    public TextView shareTimeText;
    public ImageView stopSharingImage;

    /**
     * Bound to the main looper, so the ETA timeout runnable runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ShareEtaClickListener contactSelectListener = new ShareEtaClickListener(ActShareETA.this, 0);
    public final SaveClickListener shareClickListener = new SaveClickListener(ActShareETA.this, 3);
    /**
     * This one instance is registered with and removed from the AddressFormatter singleton; a
     * fresh instance would not match the earlier registration when clearing.
     */
    public final CallbackAdapter3 etaUpdateCallback = new CallbackAdapter3(ActShareETA.this, 12);
    /**
     * Activity-result launchers are created in field initializers so that registration happens
     * before the activity starts, as the AndroidX result API requires. Each one routes its result
     * to a ResultHandler built with a different code.
     */
    public final ActivityResultLauncher contactPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(ActShareETA.this, 1)::onActivityResult);
    public final ActivityResultLauncher destinationPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(ActShareETA.this, 2)::onActivityResult);
    public final ActivityResultLauncher startPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(ActShareETA.this, 3)::onActivityResult);
    /**
     * Posted ten seconds after each requestEtaUpdates call; that method cancels any pending copy
     * first, so only one is ever scheduled.
     */
    public final TaskDispatcher2 etaTimeoutRunnable = new TaskDispatcher2(ActShareETA.this, 18);

    /**
     * Detaches the callback registered in requestEtaUpdates, so the shared formatter no longer
     * calls into this activity after it is destroyed; failures are only logged so super.onDestroy
     * still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            AddressFormatter.getInstance().clearListener(etaUpdateCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_eta);

        // CleverTap: share eta Screen
        CleverTapTracker tracker;
        // Lazily creates the shared tracker under the class lock, so two threads cannot each
        // create an instance; trackContactSelected repeats the same pattern.
        synchronized (CleverTapTracker.class) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = new CleverTapTracker();
            }
            tracker = CleverTapTracker.instance;
        }
        tracker.track(CleverTapConstant.CleverTapModule.CHECK_IN,
                new HashMap<>(),
                CleverTapConstant.CheckInModule.CheckInEvents.ENTERED_IN_LIVE_LOCATION_AND_ETA_SCREEN
        );

        // back btn
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new ShareEtaClickListener(ActShareETA.this, 3));

        LinearLayout lnrContactSelect = findViewById(R.id.lnrContactSelect);
        lnrContactSelect.setOnClickListener(contactSelectListener);

        // Share My ETA or share Update
        shareMyEtaButton = findViewById(R.id.txtShareMyETA);
        // The button starts unselected, because no contact or endpoints exist yet.
        shareMyEtaButton.setSelected(false);
        shareMyEtaButton.setOnClickListener(shareClickListener);

        fromText = findViewById(R.id.txtFrom);
        toText = findViewById(R.id.txtTo);
        etaTimeText = findViewById(R.id.txtETATime);
        etaMinText = findViewById(R.id.txtETAMin);

        fromLayout = findViewById(R.id.lnrFrom);
        toLayout = findViewById(R.id.lnrTo);
        etaLayout = findViewById(R.id.lnrETA);
        etaFoundLayout = findViewById(R.id.lnrETAFound);
        etaNotFoundText = findViewById(R.id.txtETANotFound);

        selectedContactHint = findViewById(R.id.txtSelectedContactHint);
        selectedContactHint.setVisibility(View.VISIBLE);

        selectedContactLayout = findViewById(R.id.lnrSelectedContact);
        selectedContactLayout.setVisibility(View.GONE);
        selectedContactName = findViewById(R.id.txtName);
        selectedContactName.setText("");
        ImageView imgDelete = findViewById(R.id.imgDelete);
        imgDelete.setOnClickListener(new ShareEtaClickListener(ActShareETA.this, 4));


        ImageView imgRefreshETA = findViewById(R.id.imgRefreshETA);
        imgRefreshETA.setOnClickListener(new ShareEtaClickListener(ActShareETA.this, 5));


        shareTimeText = findViewById(R.id.txtShareTime);
        shareTimeSlider = findViewById(R.id.sliderShareTime);
        shareTimeSlider.addOnChangeListener(new SliderListener(ActShareETA.this, 0));

        stopSharingImage = findViewById(R.id.imgStopSharing);
        stopSharingImage.setSelected(true);
        stopSharingImage.setOnClickListener(new ShareEtaClickListener(ActShareETA.this, 6));

        // Must run after shareMyEtaButton and selectedContactName are found, because
        // setSelectedContact uses both. With both endpoints still null it leaves the button
        // unselected.
        setSelectedContact(null);

        selectedEtaLayout = findViewById(R.id.lnrETASelectedView);
        selectedEtaLayout.setVisibility(View.GONE);

        selectedEtaAdapter = new MultiTypeAdapter(23);
        // Begins with an empty list, so the adapter has a non-null item list before the
        // RecyclerView first asks for a count.
        selectedEtaAdapter.items = new ArrayList<>();
        RecyclerView rcvSelectedETAUserList = findViewById(R.id.rcvSelectedETAUserList);
        rcvSelectedETAUserList.setAdapter(selectedEtaAdapter);
        selectedEtaAdapter.listener = new DialogActionListener2(29);
        shareForCard = findViewById(R.id.cvShareFor);
        // Hidden until showEtaResult or showEtaNotFound reveals it.
        shareForCard.setVisibility(View.GONE);

        // All state is cleared first. fetchRouteEta(null, null) then takes its offline or
        // missing-endpoint branch: updateEtaDisplay sees a null etaResponse, and showEtaNotFound
        // hides the ETA section and the share card.
        try {
            currentLocation = null;
            fromLocation = null;
            toLocation = null;
            etaResponse = null;

            updateFromText();
            updateToText();

            fetchRouteEta(fromLocation, toLocation);
            requestEtaUpdates();

            try {
                // The endpoint click listeners sit in their own try block, so a failure there is
                // logged without abandoning the rest of the setup.
                fromLayout.setOnClickListener(new ShareEtaClickListener(ActShareETA.this, 1));
                toLayout.setOnClickListener(new ShareEtaClickListener(ActShareETA.this, 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The profile is fetched only when connected. Work is subscribed on the shared background
        // scheduler and the result is delivered on the main thread for the handler.
        if (checkInternetConnection()) {
            CommonRequest request = new CommonRequest();
            request.userId = App.getUserId();
            ApiClient.getInstance()
                    .api()
                    .fetchUserProfile(request.userId)
                    .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiTargetHandler(ActShareETA.this, 11));
        }
    }

    /**
     * Sends an analytics event for a contact being selected or removed. A null buddy sends
     * nothing. For example, isRemove=false with isUserRegister "1" sends
     * SHARE_MY_ETA_CONTACT_SELECTED with isOtoZenUser=true, the action message, the name and the
     * number.
     */
    public static void trackContactSelected(final GetBuddyData buddy, final boolean isRemove, final String message) {
        // CleverTap: contact selected or removed
        if (buddy != null) {
            HashMap<String, Object> clevertapProp = new HashMap<>();
            clevertapProp.put("isOtoZenUser", buddy.isUserRegister.equals("1"));
            // The action message is added only for selections; removals leave it out.
            if (!isRemove) {
                clevertapProp.put("action", message);
            }
            clevertapProp.put("buddy_name", buddy.name);
            clevertapProp.put("buddy_number", buddy.contact);
            CleverTapConstant.CheckInModule.CheckInEvents event;
            if (isRemove) {
                event = CleverTapConstant.CheckInModule.CheckInEvents.SHARE_MY_ETA_CONTACT_REMOVED;
            } else {
                event = CleverTapConstant.CheckInModule.CheckInEvents.SHARE_MY_ETA_CONTACT_SELECTED;
            }
            CleverTapTracker tracker;
            synchronized (CleverTapTracker.class) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = new CleverTapTracker();
                }
                tracker = CleverTapTracker.instance;
            }
            tracker.track(
                    CleverTapConstant.CleverTapModule.CHECK_IN,
                    clevertapProp,
                    event);
        }
    }

    /**
     * Does nothing when offline. Otherwise it sends a share request whose contact list holds the
     * single given number, and hands the result to a CheerActionHandler on the main thread after
     * showing the loading state.
     */
    public static void shareEtaWithContact(final ActShareETA parent, final AddContactManuallyData number) {
        if (!parent.checkInternetConnection()) {
            return;
        }
        // Sharing with the user's own phone number is refused: a dialog is shown and no request is
        // made.
        if (App.getPhone().equals(number.contact)) {
            final AlertDialogBuilder builder = new AlertDialogBuilder(parent);
            builder.setMessage(R.string.can_not_share_eta);
            builder.positiveText = "Got it!";
            builder.positiveListener = new DialogActionListener2(28);
            builder.show();
            return;
        }

        final CommonRequest request = new CommonRequest();
        request.userId = App.getUserId();

        ArrayList<String> list = new ArrayList<>();
        list.add(number.contact);
        request.contactList = list;

        parent.showLoading();
        ApiClient.getInstance()
                .api()
                .shareEta(request)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheerActionHandler(parent, number, false, 8));
    }

    /**
     * Chooses a dialog from the buddy's string flags. isBuddy "1" with visibleStatus "0" offers to
     * grant access. isBuddy "1" with visibleStatus "2" only informs. isBuddy "0" with
     * isUserRegister "1" offers to add a connection or use SMS. isBuddy "0" with isUserRegister
     * "0" offers an app link or SMS. Any other combination, such as isBuddy "1" with visibleStatus
     * "1", shows nothing.
     */
    public static void showBuddyShareOptions(final ActShareETA parent, final GetBuddyData buddy) {
        if (buddy.isBuddy.equals("1") && buddy.visibleStatus.equals("0")) {
            final AlertDialogBuilder builder = new AlertDialogBuilder(parent);
            builder.title = "Share Using OtoZen App";
            builder.setMessage(AppUtils.getFirstWord(buddy.name) + " is your Connection but does not have access to your Live Location and ETA. Location and ETA sharing with the App is easy and automatic, and you have total control. Would you like to give access to " + AppUtils.getFirstWord(buddy.name) + "?");
            builder.setPositiveButton(R.string.yes);
            builder.positiveListener = new EtaShareDialogHandler(parent, buddy, 0);
            builder.setNegativeButton(R.string.no);
            builder.negativeListener = new DialogCancelHandler(parent, buddy, 0);
            builder.show();
        } else if (buddy.isBuddy.equals("1") && buddy.visibleStatus.equals("2")) {
            // Only this branch records the selection immediately, since its dialog has no
            // follow-up choice whose handler could record it.
            ActShareETA.trackContactSelected(buddy, false, CleverTapConstant.CheckInModule.CheckInAction.ALREADY_IN_CONNECTION.getMessage());

            final AlertDialogBuilder builder = new AlertDialogBuilder(parent);
            builder.title = "Shared Using App";
            builder.setMessage(AppUtils.getFirstWord(buddy.name) + " is your Connection and can automatically access your Live Location and ETA using the App. There is no need to send " + AppUtils.getFirstWord(buddy.name) + " your ETA.");
            builder.setPositiveButton(R.string.cancel);
            builder.show();
        } else if (buddy.isBuddy.equals("0") && buddy.isUserRegister.equals("1")) {
            final AlertDialogBuilder builder = new AlertDialogBuilder(parent);
            builder.title = "Share Using OtoZen App";
            builder.setMessage(AppUtils.getFirstWord(buddy.name) + " is an OtoZen App user. Location and ETA Sharing with the App is easy and automatic, and you have total control. Would you like to add " + AppUtils.getFirstWord(buddy.name) + " as a Connection?");
            String yesAdd = "Yes: Add ";
            // The button text uses the full name, while the message uses only the first word of
            // it.
            builder.positiveText = yesAdd + buddy.name + " as a Connection";
            builder.positiveListener = new EtaShareDialogHandler(parent, buddy, 1);

            String no = "No: Share ETA via SMS";
            builder.negativeText = no;
            builder.negativeListener = new EtaShareDialogHandler(parent, buddy, 2);
            builder.neutralText = builder.context.getText(R.string.cancel);
            builder.neutralListener = new DialogCancelHandler(parent, buddy, 1);
            builder.show();
        } else if (buddy.isBuddy.equals("0") && buddy.isUserRegister.equals("0")) {
            final AlertDialogBuilder builder = new AlertDialogBuilder(parent);
            builder.title = "Share Using OtoZen App";
            builder.setMessage(AppUtils.getFirstWord(buddy.name) + " is not an OtoZen App user. Location and ETA Sharing with the App is easy and automatic, and you have total control. Would you like to ask " + AppUtils.getFirstWord(buddy.name) + " to use the App?");
            String yesAdd = "Yes: Share App Link";
            builder.positiveText = yesAdd;
            builder.positiveListener = new EtaShareDialogHandler(parent, buddy, 3);
            builder.negativeText = "No: Share ETA via SMS";
            builder.negativeListener = new EtaShareDialogHandler(parent, buddy, 4);
            builder.neutralText = builder.context.getText(R.string.cancel);
            builder.neutralListener = new DialogCancelHandler(parent, buddy, 2);
            builder.show();
        }
    }

    /**
     * When the list from App.getLocationPermissions is non-empty, control goes to
     * ensureLocationForEta and returns early, so no timeout is scheduled and no listener is
     * registered on that path.
     */
    public final void requestEtaUpdates() {
        if (!App.getLocationPermissions().isEmpty()) {
            ensureLocationForEta();
            return;
        }

        try {
            // Cancels any pending timeout before posting a new one, so repeated calls restart the
            // ten-second window instead of stacking runnables.
            mainHandler.removeCallbacks(etaTimeoutRunnable);
            mainHandler.postDelayed(etaTimeoutRunnable, 10000);

            showLoading();
            // Any earlier registration is cleared first, and then the listener is set on the same
            // instance. Keep this order if the pair is changed.
            AddressFormatter.getInstance().clearListener(etaUpdateCallback);
            AddressFormatter.getInstance().setListener(etaUpdateCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the start point from currentLocation's latitude and longitude, with the result
     * going to a ResultHandler built with code 0. A null currentLocation makes this a no-op.
     */
    public final void fetchEtaFromCurrentLocation() {
        try {
            if (currentLocation != null) {
                NavigationLauncher.resolveStartLocation(false,
                        currentLocation.getLatitude(), currentLocation.getLongitude(),
                        new ResultHandler(ActShareETA.this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When offline or when either endpoint is null, no request is made and the display is rebuilt
     * from the existing etaResponse. Otherwise from is sent as the current position and to as the
     * destination, and the observer receives both endpoints for its result.
     */
    public final void fetchRouteEta(LocationClassResponse from, LocationClassResponse to) {
        try {
            if (!checkInternetConnection() || from == null || to == null) {
                updateEtaDisplay(from, to);
            } else {
                CommonRequest request = new CommonRequest();
                request.userId = App.getUserId();
                request.driverCurrLatitude = from.latitude;
                request.driverCurrLongitude = from.longitude;
                request.desLatitude = to.latitude;
                request.desLongitude = to.longitude;
                showLoading();
                ApiClient.getInstance().fetchDetails(request).subscribe(new EtaRouteResultObserver(ActShareETA.this, from, to));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the fixed location from App. When it is missing or its myLocation is empty, buddy data
     * is fetched with a CancelResultCallback; otherwise the ETA is resolved from currentLocation.
     */
    public final void ensureLocationForEta() {
        try {
            DestinationLocationClass userLocation = App.getFixedLocation();
            if (userLocation == null || userLocation.myLocation.isEmpty()) {
                fetchBuddyData(new CancelResultCallback(ActShareETA.this, 9));
            } else {
                fetchEtaFromCurrentLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request carries the logged-in user's id. The userId argument is passed only to the
     * CallbackHandler that processes the buddy status result. Nothing happens when offline.
     */
    public final void fetchEtaForContact(String userId) {
        try {
            if (checkInternetConnection()) {
                showLoading();
                CommonRequest request = new CommonRequest();
                request.userId = App.getUserId();
                ApiClient.getInstance()
                        .fetchBuddyStatus(request)
                        .subscribe(new CallbackHandler(8, ActShareETA.this, userId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks one of three outcomes from etaResponse. If the response succeeded but the distance or
     * time is empty, and isOverHalfKmApart reports false for currentLocation against the
     * destination, it substitutes 60 seconds and 0 metres. If both values are present, they are
     * copied onto to. Otherwise it shows the not-found state.
     */
    public final void updateEtaDisplay(LocationClassResponse from, LocationClassResponse to) {
        try {
            if (etaResponse != null
                    && etaResponse.success
                    && etaResponse.etaDistanceTimeClass != null) {
                Location startLocation = new Location("start");
                // Empty coordinate strings are skipped, leaving that coordinate at Location's
                // default of 0.0; a non-numeric string throws NumberFormatException, which the
                // catch below logs.
                if (!from.latitude.isEmpty()) {
                    startLocation.setLatitude(Double.parseDouble(from.latitude));
                }
                if (!from.longitude.isEmpty()) {
                    startLocation.setLongitude(Double.parseDouble(from.longitude));
                }

                Location endLocation = new Location("B");
                if (!to.latitude.isEmpty()) {
                    endLocation.setLatitude(Double.parseDouble(to.latitude));
                }
                if (!to.longitude.isEmpty()) {
                    endLocation.setLongitude(Double.parseDouble(to.longitude));
                }

                if ((etaResponse.etaDistanceTimeClass.etaDistance.isEmpty() || etaResponse.etaDistanceTimeClass.etaTime.isEmpty())
                        && currentLocation != null && !AppUtils.isOverHalfKmApart(currentLocation, endLocation)) {
                    // The fallback is written both into the cached response and onto to, so later
                    // reads of either see "60" and "0". For example, showEtaResult("60", "0")
                    // formats one minute and zero distance.
                    etaResponse.etaDistanceTimeClass.etaTime = "60";
                    etaResponse.etaDistanceTimeClass.etaDistance = "0";
                    to.etaTimeInSeconds = "60";
                    to.etaDistance = "0";
                    showEtaResult(to.etaTimeInSeconds, to.etaDistance);
                } else if (!etaResponse.etaDistanceTimeClass.etaDistance.isEmpty() && !etaResponse.etaDistanceTimeClass.etaTime.isEmpty()) {
                    to.etaTimeInSeconds = etaResponse.etaDistanceTimeClass.etaTime;
                    to.etaDistance = etaResponse.etaDistanceTimeClass.etaDistance;
                    showEtaResult(to.etaTimeInSeconds, to.etaDistance);
                } else {
                    showEtaNotFound();
                }
            } else {
                showEtaNotFound();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Runs after any outcome, including a logged parse failure. The button ends selected only
        // when a contact tag and both endpoints exist.
        shareMyEtaButton.setSelected(false);
        if (selectedContactName.getTag() != null && toLocation != null && fromLocation != null) {
            shareMyEtaButton.setSelected(true);
        }
    }

    /**
     * Reveals the ETA section and share card before formatting. If buildEta returns null, the
     * sections show while both text views keep their previous text. The minutes line reads
     * timeETA, then " ∙ ", then the formatted distance.
     */
    public final void showEtaResult(String etaInSeconds, String etaDistanceInMeter) {
        try {
            EtaTimeFromSeconds etaTimeFromSeconds = AppUtils.buildEta(etaInSeconds);
            etaLayout.setVisibility(View.VISIBLE);
            shareForCard.setVisibility(View.VISIBLE);
            etaFoundLayout.setVisibility(View.VISIBLE);
            etaNotFoundText.setVisibility(View.GONE);
            if (etaTimeFromSeconds != null) {
                etaTimeText.setText(etaTimeFromSeconds.timeAtETA);
                etaMinText.setText(etaTimeFromSeconds.timeETA + " ∙ " + AppUtils.formatDistanceWithUnit(etaDistanceInMeter));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the label from AppUtils.getLocationLabel for the type and id, and falls back to the
     * location's own title when that label is empty; updateFromText applies the same rule to the
     * start point.
     */
    public final void updateToText() {
        try {
            if (toLocation == null) {
                toText.setText("");
            } else {
                String title = AppUtils.getLocationLabel(toLocation.location_type, toLocation.locationId);
                if (title.isEmpty()) {
                    toText.setText(toLocation.title);
                } else {
                    toText.setText(title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateFromText() {
        try {
            if (fromLocation == null) {
                fromText.setText("");
            } else {
                String title = AppUtils.getLocationLabel(fromLocation.location_type, fromLocation.locationId);
                if (title.isEmpty()) {
                    fromText.setText(fromLocation.title);
                } else {
                    fromText.setText(title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response means nothing has been fetched yet, so everything is hidden. A non-null but
     * unusable response shows the section with only the not-found text.
     */
    public final void showEtaNotFound() {
        try {
            if (etaResponse == null) {
                etaLayout.setVisibility(View.GONE);
                shareForCard.setVisibility(View.GONE);
                etaFoundLayout.setVisibility(View.GONE);
                etaNotFoundText.setVisibility(View.GONE);
            } else {
                etaLayout.setVisibility(View.VISIBLE);
                shareForCard.setVisibility(View.VISIBLE);
                etaFoundLayout.setVisibility(View.GONE);
                etaNotFoundText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both parts are hidden first, then the branch shows exactly one: the hint for null, or the
     * name row for a user. The tag is set or cleared together with the name so the share-readiness
     * check stays in step.
     */
    public final void setSelectedContact(final GetBuddyData user) {
        selectedContactHint.setVisibility(View.GONE);
        selectedContactLayout.setVisibility(View.GONE);

        if (user == null) {
            selectedContactHint.setVisibility(View.VISIBLE);
            selectedContactLayout.setVisibility(View.GONE);
            selectedContactName.setText("");
            selectedContactName.setTag(null);
        } else {
            selectedContactHint.setVisibility(View.GONE);
            selectedContactLayout.setVisibility(View.VISIBLE);

            String name = user.name;
            selectedContactName.setText(name);
            selectedContactName.setTag(user);
        }

        this.shareMyEtaButton.setSelected(false);
        // The same readiness rule as updateEtaDisplay, so selecting a contact after both endpoints
        // are set turns the button on, and clearing it turns the button off.
        if (selectedContactName.getTag() != null && toLocation != null && fromLocation != null) {
            this.shareMyEtaButton.setSelected(true);
        }
    }

    /** Whether both ends of the shared ETA are chosen. */
    public final boolean isShareInputValid() {
        // Unlike the share button rule, this check does not look at the selected contact.
        return toLocation != null && fromLocation != null;
    }
}

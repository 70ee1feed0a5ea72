/*
 * Screen that lets the user pick a location and hands it back to the caller as the "locationData"
 * result extra before finishing. onCreate lists the saved locations from AppUtils in sorted order.
 * It also marks the home, work, school and activity shortcuts found in the
 * DestinationLocationClass extra. A second list backed by googlePlaces serves place search, and
 * updateViewVisibility chooses between the saved view and the search view from the search text.
 * searchSubject emissions are debounced and delivered on the main thread to an ObserverWrapper.
 * searchPlaces sends a query through AddressRequest with a DashboardConsumer callback.
 */
package com.bellezo.app.activities.destination;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.DummyEvent;
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import androidx.activity.result.ActivityResultLauncher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.DashboardConsumer;
import unnamed.InsetsCompatHelper;
import unnamed.ItemSelectListener;
import unnamed.LocationClickListener;
import unnamed.LocationSortComparator;
import unnamed.MiscUtils;
import unnamed.MultiTypeAdapter;
import unnamed.ObserverWrapper;
import unnamed.AddressRequest;
import io.reactivex.Scheduler;
import unnamed.SchedulerHolder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TextChangeListener;

public class ActSelectLocationReminderCalendarShareETA extends ActBase {

    public static final int DEFAULT_STATE = 0;

    public ImageView myHomeIcon;

    public ImageView myWorkIcon;

    public ImageView mySchoolIcon;

    public ImageView myActivityIcon;

    /**
     * Each shortcut layout's tag holds the saved LocationClassResponse of its type once onCreate
     * finds one; otherwise the tag stays null.
     */
    public LinearLayout myHomeLayout;
    public LinearLayout myWorkLayout;
    public LinearLayout mySchoolLayout;
    public LinearLayout myActivityLayout;

    /**
     * Read from the intent; onCreate finishes at once when this extra is absent.
     */
    public DestinationLocationClass destinationLocation;

    /**
     * Sorted saved locations. Their contents are copied into otherLocationAdapter's own item list,
     * so later changes here are not seen by the adapter.
     */
    public final ArrayList allLocations = new ArrayList();
    /**
     * Shared by reference as placesAdapter.items, so entries added here show once the adapter is
     * notified. Its emptiness also decides whether the nested results layout is visible.
     */
    public final ArrayList googlePlaces = new ArrayList();

    public ProgressBar progressWheel;
    public NestedScrollView scrollView;
    public LinearLayout googlePlaceLayout;
    public LinearLayout googlePlaceNestedLayout;
    public EditText searchEditText;
    public ImageView clearTextIcon;
    /**
     * Debounced in onCreate, so only a value followed by 500 ms without another value reaches the
     * observer.
     */
    public final PublishSubject searchSubject = PublishSubject.create();
    /**
     * Captured when the debounced chain subscribes, and disposed in onDestroy.
     */
    private Disposable searchDisposable;
    public MultiTypeAdapter otherLocationAdapter;
    public MultiTypeAdapter placesAdapter;

    /**
     * Replaced with a fresh object on each selectLocation call rather than changed in place.
     */
    public LocationClassResponse selectedLocation = new LocationClassResponse();

    /**
     * registerForActivityResult must run before the activity reaches the started state, so it is
     * done in a field initializer rather than later.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ItemSelectListener(this, 2));

    /**
     * One listener is shared by the start and end "any location" rows. Their Boolean tags, TRUE
     * for start and FALSE for end, are the only shown difference between them.
     */
    public final LocationClickListener anyLocationClickListener = new LocationClickListener(this, 1);

    /**
     * Blank search text shows the saved-location scroll view and hides both place layouts. Any
     * other text hides the scroll view and shows the place layout, with the nested list shown only
     * when googlePlaces has entries. For example, text "caf" with no results yet gives scroll
     * GONE, place layout VISIBLE and nested GONE.
     */
    public static void updateViewVisibility(ActSelectLocationReminderCalendarShareETA eta) {
        if (MiscUtils.isTextBlank(eta.searchEditText)) {
            eta.googlePlaceNestedLayout.setVisibility(View.GONE);
            eta.googlePlaceLayout.setVisibility(View.GONE);

            eta.scrollView.setVisibility(View.VISIBLE);
        } else {
            eta.scrollView.setVisibility(View.GONE);

            eta.googlePlaceLayout.setVisibility(View.VISIBLE);
            if (eta.googlePlaces.isEmpty()) {
                eta.googlePlaceNestedLayout.setVisibility(View.GONE);
            } else {
                eta.googlePlaceNestedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing is returned here: show() starts the request, and the outcome reaches this activity
     * only through the DashboardConsumer callback (code 11).
     */
    public final void searchPlaces(String query) {
        AddressRequest request = new AddressRequest();
        request.activity = this;
        request.query = query;
        request.callback = new DashboardConsumer(this, 11);
        request.show();
    }

    /**
     * The caller receives the object passed in under "locationData" with RESULT_OK, and finish()
     * closes the screen.
     */
    public final void returnResult(LocationClassResponse locationData) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("locationData", locationData);

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Copies the chosen fields into a new selectedLocation, then returns the original locationData
     * (not the copy) to the caller.
     */
    public final void selectLocation(LocationClassResponse locationData) {
        selectedLocation = new LocationClassResponse();

        selectedLocation.latitude = locationData.latitude;
        selectedLocation.longitude = locationData.longitude;
        selectedLocation.title = locationData.title;
        selectedLocation.locationId = locationData.locationId;

        String buddyId = !locationData.user_buddy_id.equalsIgnoreCase("") ?
                locationData.user_buddy_id : "";
        selectedLocation.user_buddy_id = buddyId;
        selectedLocation.location_type = locationData.location_type;

        returnResult(locationData);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_location_for_reminder_calendar_share_eta);

        // Defaults to false, so the any-location rows stay hidden unless the caller asks for them.
        boolean isShowAnyLocation = getIntent().getBooleanExtra("isShowAnyLocation", false);

        destinationLocation = (DestinationLocationClass)
                getIntent().getSerializableExtra("destinationLocation");
        // Returning right after finish() stops view setup on an activity that is already closing.
        if (destinationLocation == null) {
            finish();
            return;
        }

        progressWheel = findViewById(R.id.progress_wheel);
        progressWheel.setVisibility(View.GONE);

        scrollView = findViewById(R.id.nestedScrollView);

        myHomeIcon = findViewById(R.id.imgMyHome);
        myWorkIcon = findViewById(R.id.imgMyWork);
        mySchoolIcon = findViewById(R.id.imgMySchool);
        myActivityIcon = findViewById(R.id.imgMyActivity);

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new LocationClickListener(this, 0));

        otherLocationAdapter = new MultiTypeAdapter();

        RecyclerView rcvOtherLocation = findViewById(R.id.rcvOtherLocation);
        rcvOtherLocation.setAdapter(otherLocationAdapter);
        otherLocationAdapter.listener = new ItemSelectListener(this, 0);
        InsetsCompatHelper.applyInsets(rcvOtherLocation, false);

        myHomeLayout = findViewById(R.id.lnrMyHome);
        myHomeLayout.setOnClickListener(new LocationClickListener(this, 2));

        myWorkLayout = findViewById(R.id.lnrMyWork);
        myWorkLayout.setOnClickListener(new LocationClickListener(this, 3));

        mySchoolLayout = findViewById(R.id.lnrMySchool);
        mySchoolLayout.setOnClickListener(new LocationClickListener(this, 4));

        myActivityLayout = findViewById(R.id.lnrMyActivity);
        myActivityLayout.setOnClickListener(new LocationClickListener(this, 5));

        LinearLayout startAnyLocation = findViewById(R.id.lnrStartAnyLocation);
        startAnyLocation.setTag(Boolean.TRUE);
        startAnyLocation.setOnClickListener(anyLocationClickListener);

        LinearLayout endAnyLocation = findViewById(R.id.lnrEndAnyLocation);
        endAnyLocation.setTag(Boolean.FALSE);
        endAnyLocation.setOnClickListener(anyLocationClickListener);

        LinearLayout anyLocation = findViewById(R.id.lnrAnyLocation);
        if (isShowAnyLocation) {
            anyLocation.setVisibility(View.VISIBLE);
        } else {
            anyLocation.setVisibility(View.GONE);
        }

        ArrayList list = AppUtils.getUntypedLocations();
        // Sorted with comparator code 5 before copying, so both allLocations and the adapter hold
        // the sorted order.
        Collections.sort(list, new LocationSortComparator(5));
        allLocations.addAll(list);
        ArrayList adapterItems = otherLocationAdapter.items;
        // Clearing first means the adapter ends up holding exactly the entries of allLocations,
        // with nothing left over from before.
        adapterItems.clear();
        adapterItems.addAll(allLocations);
        otherLocationAdapter.notifyDataSetChanged();

        if (destinationLocation != null) {
            if (destinationLocation.myLocation != null && !destinationLocation.myLocation.isEmpty()) {
                for (int i = 0; i < destinationLocation.myLocation.size(); i++) {
                    LocationClassResponse lLocationData = destinationLocation.myLocation.get(i);

                    // Types "1" to "4" map to home, work, school and activity, and any other type
                    // is ignored. When two entries share a type, the later one overwrites the tag.
                    switch (lLocationData.location_type) {
                        case "1":
                            myHomeLayout.setTag(lLocationData);
                            myHomeIcon.setSelected(true);
                            break;

                        case "2":
                            myWorkLayout.setTag(lLocationData);
                            myWorkIcon.setSelected(true);
                            break;

                        case "3":
                            mySchoolLayout.setTag(lLocationData);
                            mySchoolIcon.setSelected(true);
                            break;

                        case "4":
                            myActivityLayout.setTag(lLocationData);
                            myActivityIcon.setSelected(true);
                            break;
                    }
                }
            }
        }

        placesAdapter = new MultiTypeAdapter(13);
        // The adapter is handed googlePlaces itself rather than a copy, so both refer to one list.
        placesAdapter.items = googlePlaces;
        placesAdapter.notifyDataSetChanged();

        RecyclerView rcvGoogleAutoCompletePlaces = findViewById(R.id.rcvGoogleAutoCompletePlaces);
        rcvGoogleAutoCompletePlaces.setLayoutManager(new LinearLayoutManager(this));
        rcvGoogleAutoCompletePlaces.setAdapter(placesAdapter);
        placesAdapter.listener = new ItemSelectListener(this, 1);
        InsetsCompatHelper.applyInsets(rcvGoogleAutoCompletePlaces, false);

        searchEditText = findViewById(R.id.edtSearchLocation);
        searchEditText.addTextChangedListener(new TextChangeListener(this, 5));

        clearTextIcon = findViewById(R.id.imgClearText);
        // The clear icon and both place layouts start hidden, which matches what
        // updateViewVisibility gives for blank text.
        clearTextIcon.setVisibility(View.GONE);
        clearTextIcon.setOnClickListener(new LocationClickListener(this, 6));

        googlePlaceLayout = findViewById(R.id.lnrGooglePlace);
        googlePlaceLayout.setVisibility(View.GONE);

        googlePlaceNestedLayout = findViewById(R.id.lnrGooglePlaceNested);
        googlePlaceNestedLayout.setVisibility(View.GONE);

        // Search input stream, observed on the main thread
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // With the 500 ms debounce, emitting "c", "ca" and "cab" less than half a second apart
        // delivers only "cab", 500 ms after the last one.
        Observable throttled = searchSubject.debounce(500L, unit);
        Scheduler scheduler = SchedulerHolder.scheduler;
        throttled.subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> searchDisposable = (Disposable) d)
                .subscribe(new ObserverWrapper(this, 2));

        LinearLayout chooseMap = findViewById(R.id.lnrChooseMap);
        chooseMap.setOnClickListener(new LocationClickListener(this, 7));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A search still waiting out the debounce must not fire for a closed screen.
        if (searchDisposable != null) searchDisposable.dispose();
    }

    @Subscribe
    public void testData(DummyEvent response) {
    }
}

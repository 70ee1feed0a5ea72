/*
 * A search screen for choosing a place to label. Values pushed into querySubject are debounced by
 * 500 ms and reach ObserverWrapper on the main thread. Results live in placeResults, which the
 * MultiTypeAdapter list displays. updateViewVisibility switches between the idle scroll view and
 * the results panel, based on whether the input is blank. openAddLocation forwards to
 * ActAddLocation with the existing location, an optional picked place, the location type and the
 * return flag, through one of two launchers. onDestroy disposes the query subscription.
 */
package com.bellezo.app.activities.location.labellocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.SearchPlaceAddLocationClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.SearchLocationCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.AppUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.EditorActionListener;
import unnamed.InsetsCompatHelper;
import unnamed.IntentExtras2;
import unnamed.MiscUtils;
import unnamed.MultiTypeAdapter;
import unnamed.ObserverWrapper;
import unnamed.SchedulerHolder;
import unnamed.TextChangeListener;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActSearchLocation extends ActBase
{
    public NestedScrollView nestedScrollView;

    /**
     * googlePlaceLayout shows whenever there is text; the nested layout inside it shows only when
     * there are results.
     */
    public LinearLayout googlePlaceLayout, googlePlaceNestedLayout;
    public MultiTypeAdapter placesAdapter;
    /**
     * The adapter is given this same list object, so the results displayed are the contents of
     * this list.
     */
    public final ArrayList placeResults = new ArrayList<> ();
    public final io.reactivex.subjects.PublishSubject querySubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Captured in doOnSubscribe so that onDestroy can dispose it.
     */
    private io.reactivex.disposables.Disposable queryDisposable;
    public ProgressBar progressWheel;

    public LocationClassResponse existingLocation;

    public ImageView clearTextButton;

    public String locationType;
    public EditText searchInput;

    /**
     * One launcher handles forwards that carry a locationType and the other handles forwards
     * without one; openAddLocation picks between them.
     */
    public final ActivityResultLauncher addLocationWithTypeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchLocationCallback(this, 1));

    public final ActivityResultLauncher addLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchLocationCallback(this, 2));

    /**
     * Read from the intent in onCreate and consumed by the first openAddLocation.
     */
    public boolean returnToCaller = false;

    /**
     * Three states: blank input shows only the scroll view; text with an empty placeResults shows
     * the results panel without its nested list; text with results shows both.
     */
    public static void updateViewVisibility(ActSearchLocation van)
    {
        if(MiscUtils.isTextBlank(van.searchInput))
        {
            van.googlePlaceNestedLayout.setVisibility(View.GONE);
            van.googlePlaceLayout.setVisibility(View.GONE);
            van.nestedScrollView.setVisibility(View.VISIBLE);
        }
        else
        {
            van.nestedScrollView.setVisibility(View.GONE);
            van.googlePlaceLayout.setVisibility(View.VISIBLE);

            if(van.placeResults.isEmpty())
                van.googlePlaceNestedLayout.setVisibility(View.GONE);
            else
                van.googlePlaceNestedLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void openAddLocation(SearchPlaceAddLocationClass searchLocation)
    {
        Intent intent = new Intent(this, ActAddLocation.class);
        // If ActAddLocation is already in the task, the activities above it are cleared and that
        // instance is reused instead of a new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A null existingLocation still creates the "data" key. ActAddLocation's hasExtra check
        // then passes but reads null, so it stays in add mode.
        intent.putExtra("data", existingLocation);

        if(returnToCaller)
        {
            // Cleared so that only the first forward carries RETURN_TO_CALLER; a later launch goes
            // without it.
            returnToCaller = false;
            intent.putExtra(IntentExtras2.RETURN_TO_CALLER, true);
        }

        if(searchLocation != null)
            intent.putExtra("searchPlaceData", searchLocation);

        // A null or empty type selects the plain launcher.
        if(locationType != null && !locationType.isEmpty())
        {
            intent.putExtra("locationType", locationType);
            addLocationWithTypeLauncher.launch(intent);
        }
        else
        {
            addLocationLauncher.launch(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_search_location);

        returnToCaller = getIntent().hasExtra(IntentExtras2.RETURN_TO_CALLER);

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new SearchLocationCallback(this, 0));

        if(getIntent().hasExtra("data"))
        {
            existingLocation = (LocationClassResponse) getIntent().getSerializableExtra("data");
        }

        locationType = getIntent().getStringExtra("locationType");

        TextView titleText = (TextView) findViewById(R.id.txtTitle);

        // Four title combinations. When editing with a type set, the type name is used rather than
        // the location's own title.
        if(existingLocation == null)
        {
            if(locationType == null)
                titleText.setText(R.string.str_add_address);
            else
                titleText.setText(String.format(getString(R.string.add_address), AppUtils.getLocationTypeName(locationType)));
        }
        else
        {
            if(locationType == null)
                titleText.setText(String.format(getString(R.string.update_address), existingLocation.title));
            else
                titleText.setText(String.format(getString(R.string.update_address), AppUtils.getLocationTypeName(locationType)));
        }

        placesAdapter = new MultiTypeAdapter(13);
        // The adapter shares placeResults rather than receiving a copy.
        placesAdapter.items = placeResults;
        placesAdapter.notifyDataSetChanged();

        RecyclerView recyclerView = findViewById(R.id.rcvGoogleAutoCompletePlaces);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(placesAdapter);
        placesAdapter.listener = new SearchLocationCallback(this, 3);

        InsetsCompatHelper.setNestedScrollingEnabled(recyclerView, false);

        searchInput = findViewById(R.id.edtSearchLocation);

        searchInput.addTextChangedListener(new TextChangeListener(this, 4));

        searchInput.setOnEditorActionListener(new EditorActionListener(this));

        clearTextButton = findViewById(R.id.imgClearText);

        clearTextButton.setVisibility(View.GONE);
        clearTextButton.setOnClickListener(new SearchLocationCallback(this, 1));

        googlePlaceLayout = findViewById(R.id.lnrGooglePlace);

        googlePlaceLayout.setVisibility(View.GONE);

        googlePlaceNestedLayout = findViewById(R.id.lnrGooglePlaceNested);

        googlePlaceNestedLayout.setVisibility(View.GONE);

        // Typed queries are debounced by 500 ms, run in the background and delivered on the main thread
        Observable debouncedQuery = querySubject.debounce(500L, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Only the last value inside a 500 ms quiet gap is delivered; for example, "ca" then "caf"
        // 200 ms apart yields only "caf".
        debouncedQuery.subscribeOn(SchedulerHolder.scheduler).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> queryDisposable = (io.reactivex.disposables.Disposable) d).subscribe(new ObserverWrapper(this, 1));

        findViewById(R.id.lnrChooseMap).setOnClickListener(new SearchLocationCallback(this, 2));

        progressWheel = findViewById(R.id.progress_wheel);
        // Hidden at start.
        progressWheel.setVisibility(View.GONE);

        nestedScrollView = findViewById(R.id.nestedScrollView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A query still waiting out the debounce must not fire for a closed screen.
        if (queryDisposable != null) queryDisposable.dispose();
    }
}

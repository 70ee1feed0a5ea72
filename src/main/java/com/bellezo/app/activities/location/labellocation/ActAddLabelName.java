/*
 * Lets the user give a saved location a label. onCreate reads the LocationClassResponse from the
 * "data" extra and finishes at once if it is absent. An optional search place pre-fills the name
 * field and enables save. The home, work, school and activity suggestion rows start hidden. Each
 * is shown only when the fixed-location list does not contain a probe of that type ("1" to "4"),
 * and the suggestion header is shown as soon as any row is. finishWithLocationType writes the
 * chosen type onto the received location and returns it as the activity result.
 */
package com.bellezo.app.activities.location.labellocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.SearchPlaceAddLocationClass;
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

import unnamed.LabelClickListener;
import unnamed.TextChangeListener;

public class ActAddLabelName extends ActBase
{
	public EditText searchInput;

	public TextView saveButton;
	public LinearLayout warningLayout;


	public SearchPlaceAddLocationClass searchPlace;

	public final LabelClickListener homeClickListener = new LabelClickListener(this, 2);

	public final LabelClickListener workClickListener = new LabelClickListener(this, 3);

	public final LabelClickListener schoolClickListener = new LabelClickListener(this, 4);

	public final LabelClickListener activityClickListener = new LabelClickListener(this, 5);

	public final LabelClickListener saveClickListener = new LabelClickListener(this, 6);
	public LocationClassResponse location;

	public ImageView clearTextButton;

	/**
	 * Writes onto the location read in onCreate, so it relies on onCreate not having finished
	 * early. The result carries the updated object under "data" with isForFixedLocation set to
	 * true, then the screen closes with RESULT_OK.
	 */
	public final void finishWithLocationType(String locationType)
	{
		location.location_type = locationType;
		Intent intent = new Intent();
		intent.putExtra("data", location);
		intent.putExtra("isForFixedLocation", true);

		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_add_new_label_name);

		// getSerializableExtra gives null when the extra is absent. The early return stops the
		// rest of the setup, and finishWithLocationType would otherwise dereference a null
		// location.
		location = (LocationClassResponse) getIntent().getSerializableExtra("data");

		if(location == null)
		{
			finish();
			return;
		}

		// Optional; when present, its place title pre-fills the name field further down.
		if(getIntent().hasExtra("searchPlaceData"))
			searchPlace = (SearchPlaceAddLocationClass) getIntent().getSerializableExtra("searchPlaceData");

		((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new LabelClickListener(this, 0));

		warningLayout = findViewById(R.id.lnrAlreadyNameViewWarning);
		warningLayout.setVisibility(View.GONE);


		// Save starts unselected and disabled; the only place below that switches it on is the
		// pre-fill from a search place title.
		saveButton = findViewById(R.id.txtSaveLocation);
		saveButton.setSelected(false);
		saveButton.setEnabled(false);
		saveButton.setOnClickListener(saveClickListener);

		searchInput = findViewById(R.id.edtSearchLocation);


		clearTextButton = findViewById(R.id.imgClearText);

		// Hidden until there is text to clear; the pre-fill below makes it visible.
		clearTextButton.setVisibility(View.GONE);

		clearTextButton.setOnClickListener(new LabelClickListener(this, 1));

		searchInput.addTextChangedListener(new TextChangeListener(this, 1));

		LinearLayout lnrMyHome = findViewById(R.id.lnrMyHome);

		lnrMyHome.setOnClickListener(homeClickListener);

		// Each suggestion row starts hidden; the fixed-location check below reveals only the types
		// not yet used.
		lnrMyHome.setVisibility(View.GONE);

		LinearLayout lnrMyWork = findViewById(R.id.lnrMyWork);

		lnrMyWork.setOnClickListener(workClickListener);

		lnrMyWork.setVisibility(View.GONE);

		LinearLayout lnrMySchool = findViewById(R.id.lnrMySchool);

		lnrMySchool.setOnClickListener(schoolClickListener);

		lnrMySchool.setVisibility(View.GONE);

		LinearLayout lnrMyActivity = findViewById(R.id.lnrMyActivity);

		lnrMyActivity.setOnClickListener(activityClickListener);

		lnrMyActivity.setVisibility(View.GONE);

		LinearLayout lnrSuggestion = findViewById(R.id.lnrSuggestion);

		lnrSuggestion.setVisibility(View.GONE);

		// All three conditions must hold. placeTitle itself is dereferenced, so it must be
		// non-null whenever the structured format is present.
		if(searchPlace != null && searchPlace.googleStructuredFormatClass != null && !searchPlace.googleStructuredFormatClass.placeTitle.isEmpty())
		{
			searchInput.setText(searchPlace.googleStructuredFormatClass.placeTitle);
			clearTextButton.setVisibility(View.VISIBLE);
			saveButton.setSelected(true);
			saveButton.setEnabled(true);
		}

		// When this is null, all four rows and the suggestion header stay hidden.
		DestinationLocationClass fixedLocation = App.getFixedLocation();

		if(fixedLocation != null)
		{
			// Only offer the label suggestions that are not used yet
			LocationClassResponse locationForHome = new LocationClassResponse();
			// The probe carries only location_type, so whether contains matches depends on how
			// LocationClassResponse defines equals.
			locationForHome.location_type = "1";

			if(fixedLocation.myLocation.contains(locationForHome))
			{
				lnrMyHome.setVisibility(View.GONE);
			}
			else
			{
				lnrMyHome.setVisibility(View.VISIBLE);
				// The header only ever switches to visible here. One unused type, e.g. only "3"
				// missing from the list, is enough to show it.
				lnrSuggestion.setVisibility(View.VISIBLE);
			}

			LocationClassResponse locationForWork = new LocationClassResponse();
			locationForWork.location_type = "2";

			if(fixedLocation.myLocation.contains(locationForWork))
			{
				lnrMyWork.setVisibility(View.GONE);
			}
			else
			{
				lnrMyWork.setVisibility(View.VISIBLE);
				lnrSuggestion.setVisibility(View.VISIBLE);
			}

			LocationClassResponse locationForSchool = new LocationClassResponse();
			locationForSchool.location_type = "3";

			if(fixedLocation.myLocation.contains(locationForSchool))
			{
				lnrMySchool.setVisibility(View.GONE);
			}
			else
			{
				lnrMySchool.setVisibility(View.VISIBLE);
				lnrSuggestion.setVisibility(View.VISIBLE);
			}

			LocationClassResponse locationForActivity = new LocationClassResponse();
			locationForActivity.location_type = "4";

			if(fixedLocation.myLocation.contains(locationForActivity))
			{
				lnrMyActivity.setVisibility(View.GONE);
			}
			else
			{
				lnrMyActivity.setVisibility(View.VISIBLE);
				lnrSuggestion.setVisibility(View.VISIBLE);
			}
		}
	}
}

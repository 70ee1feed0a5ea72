/*
 * Dialog fragment where the user picks an export option from a list and an email address, then
 * starts the export. onCreateView wires the cancel and export buttons and pre-fills the email
 * field from preferences. It shows exportTrips in a RecyclerView with the first entry already
 * selected. exportTrips must be filled before the view is created: if it is empty, the list is
 * hidden and a toast reports that there is nothing to export. Any exception while wiring the view
 * is printed, and the partly set-up view is still returned.
 */
package com.bellezo.app.fragments.mytrip.drive.mydrive.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.framework.FilterModel;
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection;

import java.util.ArrayList;

import unnamed.ActionClickListener6;
import unnamed.AppUtils;
import unnamed.BaseDialogFragment;
import unnamed.CheerClickListener;
import unnamed.DialogCallback3;
import unnamed.MultiTypeAdapter;
import unnamed.PrefsHelper;

public class FragExportMyTrips extends BaseDialogFragment
{
    public int userTypeFilter = FilterModel.UserType.ALL_DRIVER.id;
    /**
     * Raw list whose entries are cast to ExportMyTripsSelection in onCreateView, so only that type
     * may be put in it, and it must be filled before the view is created.
     */
    public final ArrayList exportTrips = new ArrayList();
    public MultiTypeAdapter exportAdapter;

    public FragExportMyTrips() {
    }

    public static enum EXPORT_TRIP_SELECTION {
        BY_MONTH,
        BY_YTD,
        BY_YEAR;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_export_my_trip, container, false);

        try {
            TextView cancelAction = view.findViewById(R.id.txtCancelExport);
            cancelAction.setOnClickListener(new CheerClickListener(this, 1));
            TextView txtExport = view.findViewById(R.id.txtExport);
            EditText edtEmail = view.findViewById(R.id.edtEmail);
            // Pre-fills the saved email, or leaves the field blank when none is stored.
            edtEmail.setText(PrefsHelper.getString("EMAIL", ""));

            // Gets the EditText itself rather than its text, so whatever the user typed is read at
            // click time.
            ActionClickListener6 emailExportActionClickListener4 = new ActionClickListener6(23,
                    this, edtEmail);

            txtExport.setOnClickListener(emailExportActionClickListener4);
            RecyclerView rcvExportTripData = view.findViewById(R.id.rcvExportTripData);

            if(!exportTrips.isEmpty()) {
                ((ExportMyTripsSelection) exportTrips.get(0)).isSelected = true;
                exportAdapter = new MultiTypeAdapter(10, exportTrips);
                rcvExportTripData.setLayoutManager(new LinearLayoutManager(getActivity()));
                rcvExportTripData.setAdapter(exportAdapter);
                exportAdapter.listener = new DialogCallback3(this, 28);
            } else {
                rcvExportTripData.setVisibility(View.GONE);
                AppUtils.showToast(getActivity(), getString(R.string.no_trip_data_to_export));
            }

        } catch(Exception e) {
            // Errors are printed rather than rethrown, so the dialog still opens with whatever was
            // wired before the failure.
            e.printStackTrace();
        }

        return view;
    }
}

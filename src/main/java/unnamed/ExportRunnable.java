package unnamed;

import androidx.fragment.app.Fragment;

import com.bellezo.app.R;
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips;

public final class ExportRunnable implements Runnable {

    public final int action;
    public final FragExportMyTrips fragment;

    public ExportRunnable(FragExportMyTrips exportMyTrips, int action) {

        this.action = action;
        fragment = exportMyTrips;
    }

    @Override
    public final void run() {
        // action 0 shows the no-trip-data toast through AppUtils. Any other value closes the
        // export dialog once the file is written, before the share chooser opens.
        switch (action) {
            case 0:
                Fragment frag = fragment;
                AppUtils.showToastOnMain(
                        frag.getActivity(), frag.getString(R.string.no_trip_data_to_export));
                break;
            default:
                fragment.dismissAllowingStateLoss();
        }
    }
}

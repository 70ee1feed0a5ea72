package unnamed;

import androidx.fragment.app.FragmentActivity;

/** The screen a speed limit report is sent from; its host activity shows the report's answer. */
public interface DriveScoreReportHandler {
    FragmentActivity getActivity();
}

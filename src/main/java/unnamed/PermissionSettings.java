package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.framework.buddylocationpermission.CarpoolPermissionClass;

/**
 * A buddy's carpool permission schedule: two time ranges, each picked with TimePickerFragment
 * (ScheduleTimeClickListener kinds 0 to 3), and a slider's hours. The time texts carry the picked 24-hour value in their tag.
 */
public class PermissionSettings extends BaseFragment {
    public final CarpoolPermissionClass carpoolPermission = new CarpoolPermissionClass();
    public TextView firstFromLabel, firstFromTimeText, firstToLabel, firstToTimeText;
    public TextView secondFromLabel, secondFromTimeText, secondToLabel, secondToTimeText;
    // The hours text that the screen's slider sets (PermissionSettingsSliderListener).
    public TextView hoursText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_permission_settings, container, false);
        firstFromLabel = view.findViewById(R.id.txtFirstFrom);
        firstFromTimeText = view.findViewById(R.id.txtFirstFromTime);
        firstToLabel = view.findViewById(R.id.txtFirstTo);
        firstToTimeText = view.findViewById(R.id.txtFirstToTime);
        secondFromLabel = view.findViewById(R.id.txtSecondFrom);
        secondFromTimeText = view.findViewById(R.id.txtSecondFromTime);
        secondToLabel = view.findViewById(R.id.txtSecondTo);
        secondToTimeText = view.findViewById(R.id.txtSecondToTime);
        firstFromTimeText.setOnClickListener(new ScheduleTimeClickListener(this, 0));
        firstToTimeText.setOnClickListener(new ScheduleTimeClickListener(this, 1));
        secondFromTimeText.setOnClickListener(new ScheduleTimeClickListener(this, 2));
        secondToTimeText.setOnClickListener(new ScheduleTimeClickListener(this, 3));
        return view;
    }

    /**
     * Keeps the picked times in the carpool permission; a range end not picked yet keeps its value.
     */
    public final void savePermission() {
        if (firstFromTimeText.getTag() != null) carpoolPermission.firstFromTime = (String) firstFromTimeText.getTag();
        if (firstToTimeText.getTag() != null) carpoolPermission.firstToTime = (String) firstToTimeText.getTag();
        if (secondFromTimeText.getTag() != null) carpoolPermission.secondFromTime = (String) secondFromTimeText.getTag();
        if (secondToTimeText.getTag() != null) carpoolPermission.secondToTime = (String) secondToTimeText.getTag();
    }
}

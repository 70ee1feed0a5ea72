package unnamed;

import android.view.View;

import com.bellezo.app.activities.location.labellocation.ActAddLabelName;

// Click handler for the label name screen
public final class LabelClickListener implements View.OnClickListener {
    public final int mode;   // 0 = back, 1 = clear the name, 2 to 5 = home, work, school, activity, 6 = save the typed name
    public final ActAddLabelName activity;

    public LabelClickListener(ActAddLabelName activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.searchInput.setText("");
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // The predefined labels are the location types "1" to "4".
                activity.finishWithLocationType(String.valueOf(mode - 1));
                break;
            default:
                // A name of the user's own is location type "5", with the name as its title.
                activity.location.title = activity.searchInput.getText().toString().trim();
                activity.finishWithLocationType("5");
                break;
        }
    }
}

package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA;

// Click handler for the location reminder form
public final class AddLocationReminderClickListener implements View.OnClickListener {
    public final int mode;   // 0 = back, 1 to 5, 7, 8 = a day chip, 6 = pick the location, 9 = clear the message, 10 = no repeat, 11 = daily, 12 = custom days
    public final AddLocationReminderFragment fragment;

    public AddLocationReminderClickListener(AddLocationReminderFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AddLocationReminderFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 6: {
                Intent intent = new Intent(fragment.requireActivity(), ActSelectLocationReminderCalendarShareETA.class);
                intent.putExtra("isShowAnyLocation", true);
                intent.putExtra("destinationLocation", App.getDestinationLocation());
                fragment.locationPicker.launch(intent);
                break;
            }
            case 9:
                fragment.edtReminderMessage.setText("");
                break;
            case 10:
            case 11:
            case 12: {
                // One of the three repeat buttons is selected; the separator beside it is hidden.
                fragment.txtNone.setSelected(mode == 10);
                fragment.txtDaily.setSelected(mode == 11);
                fragment.txtCustom.setSelected(mode == 12);
                fragment.viewNone.setVisibility(mode == 12 ? View.VISIBLE : View.GONE);
                fragment.viewDaily.setVisibility(mode == 10 ? View.VISIBLE : View.GONE);
                fragment.lnrDays.setVisibility(mode == 12 ? View.VISIBLE : View.GONE);
                fragment.updateRepeatType(mode == 10 ? 1 : mode == 11 ? 2 : 4);
                break;
            }
            default: {
                // A day chip toggles, but the last selected day stays selected.
                TextView day = (TextView) v;
                if (!day.isSelected() || fragment.countSelectedDays() > 1) {
                    day.setSelected(!day.isSelected());
                    fragment.saveSelectedDays();
                }
                break;
            }
        }
    }
}

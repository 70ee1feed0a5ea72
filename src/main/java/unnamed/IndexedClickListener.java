package unnamed;

import android.view.View;

// Click handler for the add-address dialog
public final class IndexedClickListener implements View.OnClickListener {
    public final AddAddressDialog dialog;
    public final int mode;   // 0 to 3 = home, work, school, activity, 4 = save the typed label, 5 = cancel

    public IndexedClickListener(AddAddressDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                // The predefined labels are the location types "1" to "4".
                dialog.fetchAddress(String.valueOf(mode + 1));
                break;
            case 4:
                // A label of the user's own is location type "5"; its name is read from the field.
                dialog.fetchAddress("5");
                break;
            default:
                dialog.dismissDialog();
                break;
        }
    }
}

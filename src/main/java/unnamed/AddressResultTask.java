package unnamed;

import android.location.Location;
import android.widget.TextView;

/**
 * Shows an address looked up off the main thread in a map pin's info window (posted by
 * LocationAddressTask: kind 1 for a buddy's pin, kind 0 for the user's own). The location is kept
 * as the title's tag, so a later lookup within 20 m reuses the title.
 */
public final class AddressResultTask implements Runnable {
    public final int kind;
    public final SwitchHolder owner;
    public final Location location;
    public final String[] result;

    public AddressResultTask(int kind, SwitchHolder owner, Location location, String[] result) {
        this.kind = kind;
        this.owner = owner;
        this.location = location;
        this.result = result;
    }

    @Override
    public final void run() {
        TextView infoTitle = owner.infoTitle;
        infoTitle.setTag(location);
        TextViewUtil.appendAndSet(new StringBuilder("Near "), result[0], infoTitle);
        String message = infoTitle.getText().toString().trim();
        infoTitle.setText(AppUtils.truncateWithEllipsis(IntentExtras.infoTitleLength, message));
    }
}

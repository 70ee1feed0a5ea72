/*
 * Formats an address for a location, stores it in the shared one-element result array, and posts
 * an AddressResultTask to the main looper to deliver it.
 */
package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public final class LocationAddressTask implements io.reactivex.functions.Action {

    public final int kind;
    public final SwitchHolder owner;
    public final Location location;
    public final String[] result;

    public LocationAddressTask(int i, SwitchHolder switchHolder, Location location, String[] strArr) {
        this.kind = i;
        this.owner = switchHolder;
        this.location = location;
        this.result = strArr;
    }

    @Override
    public final void run() {
        // Both branches do the same lookup and differ only in the kind handed on: kind 0 posts
        // result kind 1, and any other kind posts result kind 0.
        switch (this.kind) {
            case 0: {
                SwitchHolder switchHolder = this.owner;
                // getClass forces a NullPointerException when the owner is null, before any
                // lookup.
                switchHolder.getClass();
                AddressFormatter formatter = AddressFormatter.getInstance();
                Location location = this.location;
                formatter.getClass();
                String address = AddressFormatter.formatAddress(location, true);
                // An empty address leaves result[0] unchanged, so the posted task still sees any
                // earlier value.
                if (!address.isEmpty()) {
                    this.result[0] = address;
                }
                // Posting through a main-looper Handler delivers the result on the main thread,
                // whatever thread ran this method.
                new Handler(Looper.getMainLooper()).post(new AddressResultTask(1, switchHolder, location, this.result));
                return;
            }
            default: {
                SwitchHolder switchHolder2 = this.owner;
                switchHolder2.getClass();
                AddressFormatter formatter2 = AddressFormatter.getInstance();
                Location location2 = this.location;
                formatter2.getClass();
                String address2 = AddressFormatter.formatAddress(location2, true);
                if (!address2.isEmpty()) {
                    this.result[0] = address2;
                }
                new Handler(Looper.getMainLooper()).post(new AddressResultTask(0, switchHolder2, location2, this.result));
                return;
            }
        }
    }
}

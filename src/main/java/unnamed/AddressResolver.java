/*
 * Fills the location-name text of an EtaNearbyDialog with a readable address. run() copies the
 * buddy state's destination coordinates into a Location, turns it into an address string through
 * AddressFormatter and posts a UiEventTask to the main looper. setAddress writes a given address
 * straight into the text view.
 */
package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass;

public final class AddressResolver implements AddressListener, DialogButtonCallback {
	public final EtaNearbyDialog fragment;

	public AddressResolver(EtaNearbyDialog addLocationFragment) {
		this.fragment = addLocationFragment;
	}

	@Override
	public void setAddress(String address) {
		var addLocationFragment = this.fragment;
		// A result that arrives after the fragment is detached is dropped.
		if (addLocationFragment.isAdded()) {
			addLocationFragment.selectedLocationName.setText(address);
		}
	}

	@Override
	public void run() {
		var addLocationFragment = this.fragment;
		var location = new Location("");
		PerformDestinationLocationClass destination = addLocationFragment.buddyState.destinationLocationCallback;
		// Without a destination nothing is resolved and nothing is posted.
		if (destination != null) {
			location.setLatitude(destination.destLatitude);
			location.setLongitude(addLocationFragment.buddyState.destinationLocationCallback.destLongitude);
			AddressFormatter.getInstance().getClass();
			String address = AddressFormatter.getAddress(location, false);
			new Handler(Looper.getMainLooper()).post(new UiEventTask(5, addLocationFragment, address));
		}
	}
}

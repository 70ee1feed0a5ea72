/*
 * Listens for telephony display-info changes and reports a network type to its Response3 owner:
 * override types 3, 4 and 5 report 10, and every other override type reports 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
	public final Response3 owner;

	public DisplayInfoCallback(Response3 owner) {
		this.owner = owner;
	}

	public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
		int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
		boolean isFiveG = overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5;
		Response3.setNetworkType(this.owner, isFiveG ? 10 : 5);
	}
}

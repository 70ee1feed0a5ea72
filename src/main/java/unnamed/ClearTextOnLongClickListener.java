/*
 * Long-pressing a view empties the host fragment's dial-in field and returns true, so the long
 * press is reported as handled.
 */
package unnamed;

import android.view.View;

public final class ClearTextOnLongClickListener implements View.OnLongClickListener {
	public final DialInDialogFragment fragment;

	public ClearTextOnLongClickListener(DialInDialogFragment fragmentHost) {
		this.fragment = fragmentHost;
	}

	@Override
	public final boolean onLongClick(View view) {
		final var fragment = this.fragment;
		fragment.dialInField.setText("");
		return true;
	}
}

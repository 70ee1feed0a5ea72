/*
 * RecyclerView holder that only wraps the given view, with no fields or binding.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public PlaceholderViewHolder(final View view) {
        super(view);
    }
}

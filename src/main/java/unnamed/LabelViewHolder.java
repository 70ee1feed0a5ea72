/*
 * Recycler view holder for one row; its label field stays null until set elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView label;

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}

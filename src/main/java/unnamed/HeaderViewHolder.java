package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Holder for a header row. headerText starts null and is set by whoever binds the row.
 */
public final class HeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView headerText;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}

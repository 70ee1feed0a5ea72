package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Holder for a header row. textView starts null and is set by whoever binds the row.
 */
public final class HeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView textView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}

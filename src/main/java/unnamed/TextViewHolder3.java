/*
 * RecyclerView view holder for an item view; its textView field is left null by the constructor
 * and must be assigned by the caller.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder3(View itemView) {
        super(itemView);
    }
}

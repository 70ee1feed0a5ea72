/*
 * Holds a title, subtitle and icon view for a RecyclerView row; the constructor leaves all three
 * null, so they must be assigned before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public ItemViewHolder6(View itemView) {
        super(itemView);
    }

}

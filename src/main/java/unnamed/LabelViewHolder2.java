/*
 * RecyclerView holder whose public titleView is left null by the constructor and must be assigned
 * by the caller.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder2 extends RecyclerView.ViewHolder {
    public TextView titleView;

    public LabelViewHolder2(View view) {
        super(view);
    }
}

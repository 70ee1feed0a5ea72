package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of LocalLocationBuddyAdapter; the adapter finds and sets its views. */
public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView alertView;
    public ImageView nearbyIcon;
    public ImageView labelIcon;

    public LocationViewHolder(View view) {
        super(view);
    }
}

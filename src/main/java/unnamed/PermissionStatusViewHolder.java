/*
 * Holds the six views of one permission status row, each found once by id when the holder is
 * built, so binding a row does no view lookups. A field is null if the row layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

/**
 * Holder for one row of cell_permission_status: title, subtext and description, the icon, the
 * separator and the granted indicator.
 */
public final class PermissionStatusViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are final and set only in the constructor, so a recycled holder keeps the same
     * views for every row it shows.
     */
    public final TextView titleText;
    public final TextView subtextText;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final View separatorView;
    public final View indicatorView;

    public PermissionStatusViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.txtTitle);
        subtextText = itemView.findViewById(R.id.txtSubTitle);
        descriptionText = itemView.findViewById(R.id.txtDescription);
        iconImage = itemView.findViewById(R.id.imgPermissionIcon);
        separatorView = itemView.findViewById(R.id.separator);
        indicatorView = itemView.findViewById(R.id.imgPermissionStatus);
    }
}

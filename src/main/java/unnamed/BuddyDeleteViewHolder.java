/*
 * RecyclerView row holder that looks up the delete icon and the name text once, when the row is
 * created, so binding code can use the fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellezo.app.R;

public final class BuddyDeleteViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView deleteImage;
    public final TextView nameText;

    public BuddyDeleteViewHolder(View view) {
        super(view);
        deleteImage = view.findViewById(R.id.imgDelete);
        nameText = view.findViewById(R.id.txtName);
    }
}

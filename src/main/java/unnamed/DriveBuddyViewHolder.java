package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.customview.CircleImageView;

/**
 * One row of DriveBuddyListAdapter's buddy strip (written from its caller, DriveBuddyListAdapter; BuddyViewHolder is
 * the trip list's header holder): initial, picture, frame, name, unread badge and status icon.
 */
public final class DriveBuddyViewHolder extends RecyclerView.ViewHolder {
    public final TextView initialText;
    public final CircleImageView avatarImage;
    public final CircleImageView frameImage;
    public final TextView nameText;
    public final ImageView unreadBadge;
    public final ImageView statusIcon;

    public DriveBuddyViewHolder(View view) {
        super(view);
        this.initialText = view.findViewById(R.id.txtFirstLetter);
        this.avatarImage = view.findViewById(R.id.imgProfile);
        this.frameImage = view.findViewById(R.id.imgFrame);
        this.nameText = view.findViewById(R.id.txtName);
        this.unreadBadge = view.findViewById(R.id.imgUnread);
        this.statusIcon = view.findViewById(R.id.imgStatus);
    }
}

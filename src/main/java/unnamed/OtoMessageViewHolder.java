/*
 * Holds the views of one message row in a RecyclerView list, looking each up once by id so binding
 * code can reuse them without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bellezo.app.R;

public final class OtoMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView buddyName;
    public final TextView firstLetter;
    /**
     * Not final, unlike the other views, so the reference may be reassigned after construction.
     */
    public ImageView profileImage;
    public final FrameLayout mainLayout;
    public final TextView messageText;
    public final TextView timeText;
    public final SwipeRevealLayout swipeLayout;
    public final FrameLayout deleteLayout;
    public final ImageView playIcon;

    /**
     * The inflated row must contain every id below. findViewById returns null for a missing id,
     * and a view of another type makes its cast throw ClassCastException.
     */
    public OtoMessageViewHolder( View view) {
        super(view);
        buddyName = (TextView) view.findViewById(R.id.txtBuddyName);
        firstLetter = (TextView) view.findViewById(R.id.txtFirstLatter);
        mainLayout = (FrameLayout) view.findViewById(R.id.frmMain);
        swipeLayout = (SwipeRevealLayout) view.findViewById(R.id.swipeLayout);
        deleteLayout = (FrameLayout) view.findViewById(R.id.deleteLayout);
        profileImage = (ImageView) view.findViewById(R.id.imgProfile);
        profileImage = (ImageView) view.findViewById(R.id.imgProfile);
        messageText = (TextView) view.findViewById(R.id.txtMessage);
        timeText = (TextView) view.findViewById(R.id.txtTime);
        playIcon = (ImageView) view.findViewById(R.id.imgPlay);
    }
}

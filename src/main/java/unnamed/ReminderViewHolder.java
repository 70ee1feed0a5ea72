/*
 * RecyclerView holder for a reminder row that looks up its views once, at construction. The views
 * are a swipe-reveal container, a location image, title, message and repeat texts, the main
 * content layout, and a delete area.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bellezo.app.R;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView locationImage;
    public final FrameLayout deleteLayout;
    public final LinearLayout mainLayout;
    public final SwipeRevealLayout swipeLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView repeatText;

    public ReminderViewHolder(View view) {
        super(view);
        // findViewById returns null for an id missing from the inflated layout, and that field
        // then stays null.
        this.swipeLayout = view.findViewById(R.id.swipeLayout);
        this.locationImage = view.findViewById(R.id.imgLocation);
        this.titleText = view.findViewById(R.id.txtTitle);
        this.messageText = view.findViewById(R.id.txtReminderMessage);
        this.repeatText = view.findViewById(R.id.txtRepeatWithDate);
        this.mainLayout = view.findViewById(R.id.lnrMainLayout);
        this.deleteLayout = view.findViewById(R.id.deleteLayout);
    }
}

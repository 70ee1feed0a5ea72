/*
 * RecyclerView adapter for a list of buddies plus a self entry shown as "Me". setBuddies copies
 * the given list, puts the self entry in and refreshes the view. setSelectedBuddyId marks one
 * buddy for selected styling. onBindViewHolder fills each row with an initial, avatar, unread
 * badge, status icon and name, and routes clicks through a BuddySelectClickListener that is given
 * this adapter and the row's buddy.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.customview.CircleImageView;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.ArrayList;
import java.util.List;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class DriveBuddyListAdapter extends RecyclerView.Adapter {
    public final CallbackDispatcher listener;
    public final boolean showUnreadBadge;
    public String selectedBuddyId;
    /**
     * The list actually displayed: the buddies from setBuddies with the self entry merged in.
     */
    public final ArrayList buddies = new ArrayList<>();
    // The family last handed to setBuddies, without the self entry.
    public List<GetBuddyData> buddy;

    public DriveBuddyListAdapter(CallbackDispatcher callbackDispatcher, boolean showUnreadBadge) {
        this.listener = callbackDispatcher;
        this.showUnreadBadge = showUnreadBadge;
    }

    public final synchronized void setBuddies(List<GetBuddyData> list) {
        buddy = list;
        buddies.clear();
        buddies.addAll(list);
        // The self entry gets an empty userBuddyId; onBindViewHolder relies on that to label the
        // row "Me" and hide its status icon.
        GetBuddyData self = App.createSelfBuddy();
        self.userBuddyId = "";
        // indexOf uses GetBuddyData.equals. If an entry equals the self entry, it is replaced in
        // place; otherwise the self entry is inserted at position 0, shifting the others down by
        // one.
        int index = buddies.indexOf(self);
        if (index == -1) {
            buddies.add(0, self);
        } else {
            buddies.set(index, self);
        }
        notifyDataSetChanged();
    }

    public final void setSelectedBuddyId(String buddyId) {
        selectedBuddyId = buddyId;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return buddies.size();
    }

    @Override
    public final long getItemId(int i) {
        // Both the id and the view type equal the position, so each position has its own view type
        // and RecyclerView reuses a holder only for that same position.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GetBuddyData buddy = (GetBuddyData) buddies.get(i);
        // Null entries and holders of another class are left unbound.
        if (buddy == null || !(viewHolder instanceof DriveBuddyViewHolder)) {
            return;
        }
        DriveBuddyViewHolder holder = (DriveBuddyViewHolder) viewHolder;
        GetBuddyData current = (GetBuddyData) buddies.get(i);
        viewHolder.itemView.setOnClickListener(new BuddySelectClickListener(9, this, current));
        viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty name leaves the initial text as it was.
        if (!buddy.name.isEmpty()) {
            holder.initialText.setText(String.valueOf(buddy.name.charAt(0)));
        }
        // The old image is cleared first so that a previous avatar does not stay visible while
        // Picasso loads the new one, or when there is no picture URI at all.
        holder.avatarImage.setImageResource(0);
        String picUri = AppUtils.getBuddyPicUri(buddy);
        if (picUri != null && !picUri.isEmpty()) {
            com.squareup.picasso.RequestCreator request = PicassoHolder.get().load(picUri);
            request.resize(500, 500);
            request.centerCrop();
            request.into(holder.avatarImage, null);
        }

        holder.unreadBadge.setTag(buddy);
        ImageView unreadBadge = holder.unreadBadge;
        // The badge shows only when enabled and the count string is
        // neither empty nor "0".
        int vis = showUnreadBadge &&
                !buddy.tripUnreadNotificationCount.isEmpty() &&
                !buddy.tripUnreadNotificationCount.equals("0")
                ? View.VISIBLE : View.GONE;
        unreadBadge.setVisibility(vis);

        // The status icon shows for any error type other than ALL_DONE or NONE, except on the self
        // row. While it shows, it hides the unread badge even if the badge would otherwise be
        // visible.
        CleverTapConstant.BuddyModule.BuddyErrorType errorType =
                AppUtils.getBuddyErrorType(buddy, false);
        ImageView doneIcon = holder.statusIcon;
        if (errorType == CleverTapConstant.BuddyModule.BuddyErrorType.ALL_DONE ||
                errorType == CleverTapConstant.BuddyModule.BuddyErrorType.NONE ||
                "".equals(buddy.userBuddyId)) {
            doneIcon.setVisibility(View.GONE);
        } else {
            doneIcon.setVisibility(View.VISIBLE);
            unreadBadge.setVisibility(View.GONE);
        }

        String name = "".equals(buddy.userBuddyId) ? "Me" : AppUtils.getFirstWord(buddy.name);
        holder.nameText.setText(name);

        CircleImageView borderView = holder.frameImage;
        // Matching ignores case, and a null selection leaves every row unselected. For example, a
        // selectedBuddyId of "" selects the self row, because that row's userBuddyId is "".
        if (selectedBuddyId == null || !selectedBuddyId.equalsIgnoreCase(buddy.userBuddyId)) {
            holder.nameText.setSelected(false);
            borderView.setBorderColor(
                App.instance.getResources().getColor(R.color.vertical_line_sep, null));
            holder.avatarImage.setBorderColor(
                App.instance.getResources().getColor(R.color.vertical_line_sep, null));
        } else {
            holder.nameText.setSelected(true);
            borderView.setBorderColor(
                App.instance.getResources().getColor(R.color.new_green_color, null));
            holder.avatarImage.setBorderColor(
                App.instance.getResources().getColor(R.color.new_green_color, null));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DriveBuddyViewHolder(
                StringUtils2.inflate(
                        viewGroup, R.layout.item_drive_buddy_list, viewGroup, false));
    }
}

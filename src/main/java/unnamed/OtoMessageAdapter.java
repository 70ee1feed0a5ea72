/*
 * Feeds a RecyclerView from the messages list, which callers fill and change directly, and groups
 * rows under headers by each message's status: status "2" shows the played label, and any other
 * status shows the not-played label. Rows with messageType "0" use the text cell and
 * OtoMessageViewHolder; every other type uses the audio cell and AlertViewHolder, which also shows
 * play, buffering and duration state. Each bind tags controls with the row position, attaches
 * click listeners that carry this adapter, and registers the row's swipe layout with viewTagger
 * under that position.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bellezo.app.R;

import java.util.ArrayList;

public final class OtoMessageAdapter extends RecyclerView.Adapter
        implements HeaderAdapterInterface {
    /**
     * Enabled in the constructor; each bind registers a row's swipe layout under its position as a
     * string, such as "3".
     */
    public final ItemStateTracker viewTagger;

    public final ArrayList<com.bellezo.app.framework.otomessage.OtoMessageResponse> messages;

    /**
     * Public and not set here, so it is null until something outside this class assigns it.
     */
    public CompositeCallback callback;

    public OtoMessageAdapter() {
        ItemStateTracker swipeRevealStateChangeListener = new ItemStateTracker();
        this.viewTagger = swipeRevealStateChangeListener;
        this.messages = new ArrayList<>();
        swipeRevealStateChangeListener.enabled = true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(RecyclerView recyclerView) {
        // attachToRoot is false because the RecyclerView adds the header view itself; the parent
        // is passed only so the layout params are read.
        View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_header_trip, recyclerView, false);
        HeaderViewHolder viewHolder = new HeaderViewHolder(headerView);
        viewHolder.headerText = (TextView) headerView.findViewById(R.id.txtHeader);
        return viewHolder;
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder baseHolder, int pos) {
        HeaderViewHolder holder = (HeaderViewHolder) baseHolder;
        holder.headerText.setGravity(Gravity.START);
        if (messages.get(pos).status.equalsIgnoreCase("2"))
            holder.headerText.setText(holder.headerText.getContext().getString(R.string.played));
        else
            holder.headerText.setText(holder.headerText.getContext().getString(R.string.not_played));
    }

    /**
     * Rows with the same status get the same id, which is the status string's hashCode; for
     * example, "2".hashCode() is 50. An empty list returns 0 before any lookup, so no index is
     * read.
     */
    @Override
    public final long getHeaderId(int position) {
        if (messages.isEmpty()) {
            return 0;
        }
        String id = messages.get(position).status;
        return id.hashCode();
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    /**
     * Must agree with onCreateViewHolder: messageType "0" maps to 0, and every other value maps to
     * 1.
     */
    @Override
    public final int getItemViewType(int position) {
        return messages.get(position).messageType.equalsIgnoreCase("0") ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isPlaying;
        Integer viewHolderTag;
        com.bellezo.app.framework.otomessage.OtoMessageResponse note = messages.get(position);
        // Type 0 rows get a OtoMessageViewHolder; every other holder is taken to be an AlertViewHolder
        // and cast below.
        if (holder instanceof OtoMessageViewHolder) {
            OtoMessageViewHolder buddyViewHolder = (OtoMessageViewHolder) holder;
            buddyViewHolder.messageText.setText(note.message);
            String time = AppUtils.formatRelativeTime(note.messageTime);
            buddyViewHolder.timeText.setText(time);
            String name = note.buddyNameListBind;
            buddyViewHolder.buddyName.setText(name);
            // The position is boxed once and used as the tag for both the delete view and the play
            // icon.
            viewHolderTag = position;
            buddyViewHolder.deleteLayout.setTag(viewHolderTag);
            // The listener code names the control: 0 for this delete view, and 1 and 2 for the
            // audio row's delete and play views.
            buddyViewHolder.deleteLayout.setOnClickListener(new MessageClickListener(this, 0));
            // Cleared first because holders are recycled; without this, an empty name would keep
            // the previous row's initial.
            buddyViewHolder.firstLetter.setText("");
            if (!note.buddyNameListBind.isEmpty()) {
                buddyViewHolder.firstLetter.setText("" + note.buddyNameListBind.charAt(0));
            }
            // Clears any image left from an earlier row; when buddyProfilePic is empty the view
            // stays blank, and otherwise Picasso loads the picture cropped to 300 by 300.
            buddyViewHolder.profileImage.setImageResource(0);
            if (!note.buddyProfilePic.isEmpty()) {
                com.squareup.picasso.RequestCreator p = PicassoHolder.getInstance().g(note.buddyProfilePic);
                p.resize(300, 300);
                p.centerCrop();
                p.into(buddyViewHolder.profileImage, null);
            }
            isPlaying = messages.get(position).isPlayingAudio;
            // The selected state mirrors isPlayingAudio on every bind, so a recycled icon never
            // keeps another row's play state.
            buddyViewHolder.playIcon.setSelected(isPlaying);
            viewTagger.bind(buddyViewHolder.swipeLayout, "" + position);
            buddyViewHolder.playIcon.setTag(viewHolderTag);
            buddyViewHolder.playIcon.setOnClickListener(new ActionClickListener6(13, this, buddyViewHolder));
            View mainLayout = buddyViewHolder.mainLayout;
            TaskDispatcher2 task = new TaskDispatcher2(buddyViewHolder, 27);
            // View.post queues the task on the UI thread, so it runs after this bind has returned.
            mainLayout.post(task);
            return;
        }
        AlertViewHolder alertViewHolder = (AlertViewHolder) holder;
        note.audioViewHolder = alertViewHolder; // Assign view holder to note
        viewTagger.bind(alertViewHolder.swipeLayout, "" + position);
        String n = note.buddyNameListBind;
        alertViewHolder.buddyNameText.setText(n);
        alertViewHolder.firstLetterText.setText("");
        if (!note.buddyNameListBind.isEmpty()) {
            alertViewHolder.firstLetterText.setText("" + note.buddyNameListBind.charAt(0));
        }
        alertViewHolder.profileImage.setImageResource(0);
        if (!note.buddyProfilePic.isEmpty()) {
            com.squareup.picasso.RequestCreator p = PicassoHolder.getInstance().g(note.buddyProfilePic);
            p.resize(300, 300);
            p.centerCrop();
            p.into(alertViewHolder.profileImage, null);
        }
        n = AppUtils.formatRelativeTime(note.messageTime);
        alertViewHolder.timeText.setText(n);
        isPlaying = messages.get(position).isPlayingAudio;
        // A playing row shows remainingDuration; a stopped row rewinds the Lottie animation to
        // progress 0 and shows the full audioDuration, so recycled rows do not keep another row's
        // animation frame.
        if (isPlaying) {
            AppUtils.setDurationText(alertViewHolder.audioDurationText, note.remainingDuration);
            alertViewHolder.playImage.setSelected(true);
        } else {
            LottieAnimationView animationView = alertViewHolder.animationView;
            animationView.pauseAnimation();
            animationView.clearAnimation();
            animationView.setProgress(0.0f);
            AppUtils.setDurationText(alertViewHolder.audioDurationText, note.audioDuration);
            alertViewHolder.playImage.setSelected(false);
        }
        // While buffering, the spinner takes the play button's
        // place without shifting the layout.
        alertViewHolder.audioProgress.setVisibility(View.INVISIBLE);
        if (messages.get(position).isBuffering) {
            alertViewHolder.audioProgress.setVisibility(View.VISIBLE);
            alertViewHolder.playImage.setVisibility(View.INVISIBLE);
        } else {
            alertViewHolder.audioProgress.setVisibility(View.INVISIBLE);
            alertViewHolder.playImage.setVisibility(View.VISIBLE);
        }
        viewHolderTag = position;
        alertViewHolder.deleteLayout.setTag(viewHolderTag);
        alertViewHolder.deleteLayout.setOnClickListener(new MessageClickListener(this, 1));
        alertViewHolder.playImage.setTag(viewHolderTag);
        alertViewHolder.playImage.setOnClickListener(new MessageClickListener(this, 2));
        View mainLayout2 = alertViewHolder.mainLayout;
        mainLayout2.post(new TaskDispatcher2(alertViewHolder, 28));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 builds the text notification cell, and any other
        // value builds the audio cell.
        if (viewType == 0) {
            View view = StringUtils2.inflate(parent, R.layout.cell_oto_tell_message_notification, parent, false);
            OtoMessageViewHolder viewHolder = new OtoMessageViewHolder(view);
            return viewHolder;
        }

        View view2 = StringUtils2.inflate(parent, R.layout.cell_oto_audio_message_notification, parent, false);
        return new AlertViewHolder(view2);
    }
}

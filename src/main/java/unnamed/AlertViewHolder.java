/*
 * Holds the views of one swipeable alert row, looked up once when the holder is built. Binding
 * code can then reach the profile image, name, time, audio controls, animation and delete area
 * without calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bellezo.app.R;

public final class AlertViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar audioProgress;
    public final TextView audioDurationText;
    public final LottieAnimationView animationView;
    public final TextView buddyNameText;
    public final ImageView playImage;
    public final ImageView profileImage;
    public final FrameLayout mainLayout;
    public final FrameLayout deleteLayout;
    /**
     * This is the swipe container whose reveal exposes deleteLayout behind mainLayout.
     */
    public final SwipeRevealLayout swipeLayout;
    public final TextView timeText;
    public final TextView firstLetterText;

    public AlertViewHolder(View view) {
        super(view);
        this.mainLayout = view.findViewById(R.id.frmMain);
        this.animationView = view.findViewById(R.id.animation_view);
        this.swipeLayout = view.findViewById(R.id.swipeLayout);
        this.deleteLayout = view.findViewById(R.id.deleteLayout);
        this.profileImage = view.findViewById(R.id.imgProfile);
        this.audioProgress = view.findViewById(R.id.progressAudio);
        // The progress bar starts hidden on every new holder and stays hidden until other code
        // makes it visible.
        this.audioProgress.setVisibility(View.GONE);
        this.audioDurationText = view.findViewById(R.id.txtAudioDuration);
        this.timeText = view.findViewById(R.id.txtTime);
        this.playImage = view.findViewById(R.id.imgPlay);
        this.buddyNameText = view.findViewById(R.id.txtBuddyName);
        this.firstLetterText = view.findViewById(R.id.txtFirstLatter);
    }
}

/*
 * Builds the binding either by inflating dialog_audio_message or by wrapping an existing root
 * through bind(), which is the only place views are looked up. bind() finds the eleven child views
 * by id in a fixed order and stops at the first missing one. It constructs the binding only after
 * all are found, so a binding it returns never holds a null view. The root must be a LinearLayout,
 * and getRoot() returns that same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.bellezo.app.R;

/**
 * Holds the views of layout dialog_audio_message, looked up once by id when the binding is made.
 */
public final class DialogAudioMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgPlayPause;
    @NonNull
    public final ImageView imgSendMessage;
    @NonNull
    public final LinearLayout lnrRecordingDone;
    @NonNull
    public final LinearLayout lnrRecordingOngoing;
    /**
     * The layout's view under this id must be a LottieAnimationView, or the typed lookup in bind()
     * fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView recordingAudioAnimation;
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtTapToRecord;
    @NonNull
    public final TextView txtTimer;
    @NonNull
    public final TextView txtTimerRecordDone;
    @NonNull
    public final ImageView imgTimer;

    public DialogAudioMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
            @NonNull ImageView imgPlayPause, @NonNull ImageView imgSendMessage,
            @NonNull LinearLayout lnrRecordingDone, @NonNull LinearLayout lnrRecordingOngoing,
            @NonNull LottieAnimationView recordingAudioAnimation, @NonNull TextView txtCancel,
            @NonNull TextView txtTapToRecord, @NonNull TextView txtTimer,
            @NonNull TextView txtTimerRecordDone, @NonNull ImageView imgTimer) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgPlayPause = imgPlayPause;
        this.imgSendMessage = imgSendMessage;
        this.lnrRecordingDone = lnrRecordingDone;
        this.lnrRecordingOngoing = lnrRecordingOngoing;
        this.recordingAudioAnimation = recordingAudioAnimation;
        this.txtCancel = txtCancel;
        this.txtTapToRecord = txtTapToRecord;
        this.txtTimer = txtTimer;
        this.txtTimerRecordDone = txtTimerRecordDone;
        this.imgTimer = imgTimer;
    }

    @NonNull
    public static DialogAudioMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root. Inflating
        // with true would return parent instead, and bind() would search the wrong view. Passing
        // parent still lets the inflater build the root's layout params.
        View root = inflater.inflate(R.layout.dialog_audio_message, parent, false);
        if (attachToParent) {
            // The root is added by hand instead. parent may be null only when attachToParent is
            // false; otherwise this addView call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static DialogAudioMessageBinding bind(View rootView) {
        // Each lookup is typed by its assignment, so a view of the wrong class under an id throws
        // ClassCastException rather than the NullPointerException below.
        ImageView imgDelete = rootView.findViewById(R.id.imgDelete);
        if (imgDelete == null) {
            // getResourceName turns the numeric id into its resource name, so the message names
            // the missing view. For example, a layout without imgDelete fails here before any
            // later view is looked up.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgDelete));
        }
        ImageView imgPlayPause = rootView.findViewById(R.id.imgPlayPause);
        if (imgPlayPause == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgPlayPause));
        }
        ImageView imgSendMessage = rootView.findViewById(R.id.imgSendMessage);
        if (imgSendMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgSendMessage));
        }
        LinearLayout lnrRecordingDone = rootView.findViewById(R.id.lnrRecordingDone);
        if (lnrRecordingDone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrRecordingDone));
        }
        LinearLayout lnrRecordingOngoing = rootView.findViewById(R.id.lnrRecordingOngoing);
        if (lnrRecordingOngoing == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrRecordingOngoing));
        }
        LottieAnimationView recordingAudioAnimation = rootView.findViewById(R.id.recordingAudioAnimation);
        if (recordingAudioAnimation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recordingAudioAnimation));
        }
        TextView txtCancel = rootView.findViewById(R.id.txtCancel);
        if (txtCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCancel));
        }
        TextView txtTapToRecord = rootView.findViewById(R.id.txtTapToRecord);
        if (txtTapToRecord == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTapToRecord));
        }
        TextView txtTimer = rootView.findViewById(R.id.txtTimer);
        if (txtTimer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTimer));
        }
        TextView txtTimerRecordDone = rootView.findViewById(R.id.txtTimerRecordDone);
        if (txtTimerRecordDone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTimerRecordDone));
        }
        ImageView imgTimer = rootView.findViewById(R.id.imgTimer);
        if (imgTimer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgTimer));
        }
        // The root is cast to LinearLayout only after every child is found, so a missing child is
        // reported before a wrong root type.
        return new DialogAudioMessageBinding((LinearLayout) rootView, imgDelete, imgPlayPause,
                imgSendMessage, lnrRecordingDone, lnrRecordingOngoing, recordingAudioAnimation,
                txtCancel, txtTapToRecord, txtTimer, txtTimerRecordDone, imgTimer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

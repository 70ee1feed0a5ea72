/*
 * Gives typed access to the root and nine child views of the audio_message layout. bind looks up
 * each child id under a root view, stops at the first one that is missing, and passes the views it
 * found to the constructor. inflate creates the layout first and then calls bind. The root must be
 * a LinearLayout, because bind casts it, and getRoot returns that same root. The binding only
 * keeps references and never changes the views.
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
 * Holds the views of layout audio_message, looked up once by id when the binding is made.
 */
public final class AudioMessageBinding implements ViewBinding {
    /**
     * The layout's top view, the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView outputText;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final TextView recordButtonText;
    @NonNull
    public final TextView recordingText;
    @NonNull
    public final TextView recordDurationText;
    @NonNull
    public final LottieAnimationView waveAnimation;

    /**
     * Several parameters share the TextView type, so a caller that swaps two of them still
     * compiles but binds views to the wrong fields; bind passes them in this signature's order.
     */
    public AudioMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
            @NonNull TextView durationText, @NonNull TextView outputText,
            @NonNull ImageView playButton, @NonNull ImageView recordButton,
            @NonNull TextView recordButtonText, @NonNull TextView recordingText,
            @NonNull LottieAnimationView waveAnimation, @NonNull TextView recordDurationText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.durationText = durationText;
        this.outputText = outputText;
        this.playButton = playButton;
        this.recordButton = recordButton;
        this.recordButtonText = recordButtonText;
        this.recordingText = recordingText;
        this.waveAnimation = waveAnimation;
        this.recordDurationText = recordDurationText;
    }

    @NonNull
    public static AudioMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent given but attachToRoot false lets the parent supply the root's
        // layout params while leaving the attach step to the line below.
        View root = inflater.inflate(R.layout.audio_message, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; when it is false, parent may be
            // null and the root then gets no layout params from it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static AudioMessageBinding bind(View rootView) {
        // findViewById searches the root and all its descendants, so each view may sit at any
        // depth; the lookups run in a fixed order, and the first missing id is the one reported.
        TextView btnClose = rootView.findViewById(R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnClose));
        }
        TextView durationText = rootView.findViewById(R.id.durationText);
        if (durationText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.durationText));
        }
        TextView outputText = rootView.findViewById(R.id.outputText);
        if (outputText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.outputText));
        }
        ImageView playButton = rootView.findViewById(R.id.playButton);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.playButton));
        }
        ImageView recordButton = rootView.findViewById(R.id.recordButton);
        if (recordButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recordButton));
        }
        TextView recordButtonText = rootView.findViewById(R.id.recordButtonText);
        if (recordButtonText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recordButtonText));
        }
        TextView recordingText = rootView.findViewById(R.id.recordingText);
        if (recordingText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recordingText));
        }
        LottieAnimationView waveAnimation = rootView.findViewById(R.id.waveAnimation);
        if (waveAnimation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.waveAnimation));
        }
        TextView recordDurationText = rootView.findViewById(R.id.recordDurationText);
        if (recordDurationText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recordDurationText));
        }
        // The cast throws ClassCastException when the root isn't a LinearLayout, and it runs only
        // after all nine lookups have succeeded.
        return new AudioMessageBinding((LinearLayout) rootView, btnClose, durationText, outputText,
                playButton, recordButton, recordButtonText, recordingText, waveAnimation, recordDurationText);
    }

    @Override
    public View getRoot() {
        // Returns the stored root reference, the view that was passed to bind or inflated.
        return rootView;
    }
}

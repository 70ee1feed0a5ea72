/*
 * Builds and runs an interstitial in-app message screen: it picks a media player implementation on
 * creation, inflates a phone or tablet layout, fills the title, message, up to two buttons and the
 * close control from the notification, and shows the first media item as an image, a GIF or inline
 * video. Video goes through createExpandButton, then attachMedia, then play, in that order,
 * because attachMedia adds expandButton to the video frame. Fullscreen state is spread over
 * isFullscreen, fullscreenFrame, dialog and inlineLayoutParams, and restoreInlineMedia moves the
 * player back inline. Lifecycle callbacks pause or release playback and stop or restart the GIF.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.common.util.UnstableApi;

import com.clevertap.android.sdk.customviews.CloseImageView;
import com.clevertap.android.sdk.gif.GifImageView;
import com.clevertap.android.sdk.inapp.CTInAppNotificationButton;
import com.clevertap.android.sdk.inapp.CTInAppNotificationMedia;
import com.clevertap.android.sdk.inapp.data.CtCacheType;
import com.clevertap.android.sdk.video.VideoLibraryIntegrated;
import com.bellezo.app.R;

import java.util.ArrayList;

import kotlin.Pair;

@UnstableApi
public class InAppInterstitialFragment extends InAppButtonBinder {
    /**
     * Assigned in onCreate, so every later callback and helper relies on it being set before the
     * view is built.
     */
    public InlineMediaPlayer mediaPlayer;
    public RelativeLayout rootLayout;
    public CloseImageView closeButton;
    public FrameLayout videoFrame;
    /**
     * Container for the player while fullscreen; restoreInlineMedia empties it before re-adding
     * the views inline.
     */
    public FrameLayout fullscreenFrame;
    /**
     * Applied back to expandButton by restoreInlineMedia when leaving fullscreen.
     */
    public ViewGroup.LayoutParams inlineLayoutParams;
    public InterstitialDialog dialog;
    public ImageView expandButton;
    public GifImageView gifView;
    /**
     * onPause checks this to move the media back inline before releasing the player.
     */
    public boolean isFullscreen = false;
    /**
     * Built with variant 1; onPause disables it after restoring inline media.
     */
    public final FullscreenToggleListener fullscreenToggle =
            new FullscreenToggleListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configured video library decides the player class; either way the player view fills
        // its parent frame.
        if (VideoConfig.library == VideoLibraryIntegrated.MEDIA3) {
            Media3Player media3Player = new Media3Player();
            media3Player.layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mediaPlayer = media3Player;
        } else {
            LegacyMediaPlayer legacyPlayer = new LegacyMediaPlayer();
            legacyPlayer.layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mediaPlayer = legacyPlayer;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewForLayout;

        // The tablet layout is used only when notification.M is true and isTablet() returns true;
        // otherwise the phone layout is inflated.
        if (notification.M && isTablet()) {
            viewForLayout = inflater.inflate(R.layout.tab_inapp_interstitial, container, false);
        } else {
            viewForLayout = inflater.inflate(R.layout.inapp_interstitial, container, false);
        }

        FrameLayout mainLayout = viewForLayout.findViewById(R.id.inapp_interstitial_frame_layout);

        closeButton = mainLayout.findViewById(199272);
        rootLayout = mainLayout.findViewById(R.id.interstitial_relative_layout);
        videoFrame = rootLayout.findViewById(R.id.video_frame);

        // Color.parseColor throws IllegalArgumentException if notification.c is not a parsable
        // colour string, and the same holds for the title and message colours below.
        rootLayout.setBackgroundColor(Color.parseColor(notification.c));
        // ARGB colour with alpha 0xBB (187 of 255), giving a semi-transparent black backdrop
        // behind the content.
        mainLayout.setBackground(new ColorDrawable(0xBB000000));

        // Layout modes 1 and 2 attach a global-layout listener, variant 0 or 1, that gets the
        // frame and the close button; any other mode attaches none.
        if (layoutMode == 1) {
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new LayoutChangeListener(this, mainLayout, closeButton, 0));
        } else if (layoutMode == 2) {
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new LayoutChangeListener(this, mainLayout, closeButton, 1));
        }

        // Only the first media item is shown, and the branches test d(), c(), e() and b() in that
        // order, so the first one that returns true wins.
        if (!notification.R.isEmpty()) {
            CTInAppNotificationMedia inAppNotificationMedia = notification.R.get(0);
            if (inAppNotificationMedia.d()) {
                // A cache miss returns null and leaves the background image hidden.
                Bitmap bitmap = imageCache.a(inAppNotificationMedia.d);
                if (bitmap != null) {
                    ImageView imageView = rootLayout.findViewById(R.id.backgroundImage);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }
            } else if (inAppNotificationMedia.c()) {
                // GIF bytes are looked up by the pair (d, GIF); if none are found gifView stays
                // null, so onStart, onStop, onPause and onHideMedia skip GIF handling.
                byte[] gifBytes = (byte[]) imageCache.b(
                        new Pair<>(inAppNotificationMedia.d, CtCacheType.GIF), CacheLookups.gifBytes);
                if (gifBytes != null) {
                    gifView = rootLayout.findViewById(R.id.gifImage);
                    gifView.setVisibility(View.VISIBLE);
                    gifView.setBytes(gifBytes);
                    gifView.a = true;
                    gifView.d();
                }
            } else if (inAppNotificationMedia.e()) {
                // createExpandButton must run before attachMedia, because attachMedia adds
                // expandButton to the frame.
                createExpandButton();
                attachMedia();
                mediaPlayer.play();
            } else if (inAppNotificationMedia.b()) {
                createExpandButton();
                attachMedia();
                mediaPlayer.play();
                // In this branch the button still occupies the frame, so the fullscreen control
                // exists but is not shown.
                expandButton.setVisibility(View.GONE); // Hide after it's added
            }
        }

        // Header
        TextView title = rootLayout.findViewById(R.id.interstitial_title);
        title.setText(notification.X);
        title.setTextColor(Color.parseColor(notification.Y));

        // Message text
        TextView messageText = rootLayout.findViewById(R.id.interstitial_message);
        messageText.setText(notification.S);
        messageText.setTextColor(Color.parseColor(notification.T));

        ArrayList<Button> buttons = new ArrayList<>();

        LinearLayout buttonLayout = rootLayout.findViewById(R.id.interstitial_linear_layout);
        Button interstitialButton1 = buttonLayout.findViewById(R.id.interstitial_button1);
        buttons.add(interstitialButton1);
        Button interstitialButton2 = buttonLayout.findViewById(R.id.interstitial_button2);
        buttons.add(interstitialButton2);

        ArrayList<CTInAppNotificationButton> inAppButtons = notification.e;

        // With exactly one button it is bound to the second slot with index 0. The first slot is
        // removed from layout in mode 2, keeps its space in mode 1, and stays visible but unbound
        // in any other mode.
        if (inAppButtons.size() == 1) {
            if (layoutMode == 2) {
                interstitialButton1.setVisibility(View.GONE);
            } else if (layoutMode == 1) {
                interstitialButton1.setVisibility(View.INVISIBLE);
            }

            bindButton(interstitialButton2, inAppButtons.get(0), 0);
        } else if (!inAppButtons.isEmpty()) {
            // With two or more buttons, the first two bind to the two slots in order with their
            // indices; for three buttons only indices 0 and 1 are bound. With none, both slots
            // stay as inflated.
            for (int i = 0; i < inAppButtons.size(); i++) {
                if (i < 2) {
                    CTInAppNotificationButton inAppNotificationButton = inAppButtons.get(i);
                    Button inAppButton = buttons.get(i);
                    bindButton(inAppButton, inAppNotificationButton, i);
                }
            }
        }

        // When notification.G is false the close control is hidden and its listener removed;
        // otherwise it gets ButtonClickListener variant 1.
        if (!notification.G) {
            closeButton.setOnClickListener(null);
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new ButtonClickListener(this, 1));
        }

        return viewForLayout;
    }

    /**
     * Creates a new expand icon on every call, replacing any earlier one in the field, wires it to
     * ButtonClickListener variant 0 and places it at the end side of the frame.
     */
    public final void createExpandButton() {
        // Create expand button
        expandButton = new ImageView(context);
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ResourceCache.threadLocal;
        expandButton.setImageDrawable(
                DrawableLoader.load(resources, R.drawable.ct_ic_fullscreen_expand, null));

        expandButton.setOnClickListener(new ButtonClickListener(this, 0));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // applyDimension converts dp to pixels and the cast truncates: at density 2.625, 20 dp is
        // 52.5 px, which becomes 52; the tablet condition raises the size to 30 dp.
        float _20pt = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, notification.M && isTablet() ? 30 : 20,
                        displayMetrics);
        int _20PtSize = (int) _20pt;

        float marginPt = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        int _4ptMargin = (int) marginPt;

        float marginPt2X = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics);
        int _2pt2XMargin = (int) marginPt2X;

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(_20PtSize, _20PtSize);
        layoutParams.gravity = Gravity.END;
        // Margins are 4 dp at the top and 2 dp on the right; at density 3.0 that is 12 px and 6
        // px.
        layoutParams.setMargins(0, _4ptMargin, _2pt2XMargin, 0);

        expandButton.setLayoutParams(layoutParams);
    }

    /**
     * Prepares the player, shows the video frame, then loads the first media item's d into the
     * player, so the frame is visible before loading starts.
     */
    public final void attachMedia() {
        // Add to inline frame container once
        mediaPlayer.prepare(context, notification.M && isTablet());

        videoFrame.setVisibility(View.VISIBLE);
        View playerView = mediaPlayer.getView();

        // onResume calls this again while the views may still be attached; re-adding a view that
        // already has a parent throws IllegalStateException, so a non-empty frame only logs.
        if (videoFrame.getChildCount() == 0) {
            videoFrame.addView(playerView);
            videoFrame.addView(expandButton);
        } else {
            AppSupportUtils.logInfoTag();
        }

        // Relies on notification.R being non-empty; both callers check that before calling.
        CTInAppNotificationMedia inAppNotificationMedia = notification.R.get(0);
        mediaPlayer.load(context, inAppNotificationMedia.d);
    }

    /**
     * Leaves fullscreen by emptying fullscreenFrame first, since a view can have only one parent,
     * then re-adds the player view and button inline, clears isFullscreen, dismisses the dialog
     * and restores the expand icon. Needs fullscreenFrame, dialog and inlineLayoutParams to be
     * set.
     */
    public final void restoreInlineMedia() {
        View playerView = mediaPlayer.getView();
        mediaPlayer.setFullscreen(false);
        expandButton.setLayoutParams(inlineLayoutParams);
        fullscreenFrame.removeAllViews();
        videoFrame.addView(playerView);
        videoFrame.addView(expandButton);
        isFullscreen = false;
        dialog.dismiss();
        expandButton.setImageDrawable(
                ColorUtils.getDrawable(context, R.drawable.ct_ic_fullscreen_expand));
    }


    @Override
    public final void onPause() {
        super.onPause();
        // gifView is set only when GIF bytes were found, so image and video messages skip this.
        if (gifView != null) {
            gifView.c();
        }
        // Going back inline first dismisses the fullscreen dialog and returns the views to the
        // frame before the player is released.
        if (isFullscreen) {
            this.restoreInlineMedia();
            this.fullscreenToggle.setEnabled(false);
        }
        mediaPlayer.release();
        mediaPlayer.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList<CTInAppNotificationMedia> media = this.notification.R;
        // Only media whose branch in onCreateView used the player (e() or b()) is re-attached and
        // played; images and GIFs need nothing here.
        if (!media.isEmpty()) {
            CTInAppNotificationMedia inAppNotificationMedia = media.get(0);
            if (inAppNotificationMedia.e() || inAppNotificationMedia.b()) {
                attachMedia();
                mediaPlayer.play();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A non-null gifView means onCreateView found GIF bytes for item 0, so get(0) is valid;
        // the bytes are read from the cache again on each start.
        if (this.gifView != null) {
            CTInAppNotificationMedia inAppNotificationMedia = this.notification.R.get(0);
            this.gifView.setBytes((byte[]) this.imageCache.b(
                    new Pair<>(inAppNotificationMedia.d, CtCacheType.GIF), CacheLookups.gifBytes));
            this.gifView.a = true;
            this.gifView.d();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.gifView != null) {
            gifView.c();
        }
        // Pauses without releasing, unlike onPause.
        mediaPlayer.pause();
    }

    /**
     * Runs the same GIF and player pause steps as onStop, but outside the fragment lifecycle.
     */
    @Override
    public final void onHideMedia() {
        if (this.gifView != null) {
            this.gifView.c();
        }
        mediaPlayer.pause();
    }
}

/*
 * Holds final references to the views of one card layout, handed in once through the constructor:
 * a LinearLayout root, an animation view, three frames, three circular avatar images, a footer
 * layout and five text views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bellezo.app.customview.CircleImageView;

public final class CardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView secondAvatar;

  @NonNull
  public final CircleImageView thirdAvatar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  /**
   * Each stored argument goes into the public final field of the same name, so the binding keeps
   * pointing at the views it was built with for its whole life.
   */
  public CardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame,
      @NonNull CircleImageView avatarImage, @NonNull CircleImageView secondAvatar,
      @NonNull CircleImageView thirdAvatar, @NonNull LinearLayout layout,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView view, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView statusText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.avatarImage = avatarImage;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  /**
   * Meets the ViewBinding contract by handing back the LinearLayout passed as rootView, not any of
   * the inner frames or layouts.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds typed references to every view of one message row whose root is a SwipeRevealLayout, so
 * callers reach each view through a field instead of a lookup. The constructor only stores what it
 * is given, and getRoot hands back rootLayout, the view to attach to a parent. Nothing here
 * inflates, finds or changes a view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bellezo.app.helper.SemiCircleArcProgressBar;

public final class OtoMessageBinding implements ViewBinding {
    /**
     * Returned by getRoot; swipeLayout is a separate field of the same type and may refer to a
     * different view.
     */
    public final SwipeRevealLayout rootLayout;
    public final CardView arcCard;
    public final CardView arcFrame;
    public final CardView buttonCard;
    public final FrameLayout frameContainer;
    public final SemiCircleArcProgressBar arcProgress;
    public final ImageView imageThree;
    public final ImageView imageOne;
    public final ImageView imageFive;
    public final ImageView imageNine;
    public final ImageView imageSix;
    public final ImageView imageTwo;
    public final ImageView imageFour;
    public final ImageView imageEight;
    public final ImageView imageSeven;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final ImageView imageEleven;
    /**
     * Typed as ProgressBar despite its name, so callers must treat it as a progress view, not as
     * text.
     */
    public final ProgressBar textOne;
    public final ImageView imageTen;
    public final SwipeRevealLayout swipeLayout;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textSix;
    public final TextView textNine;
    public final TextView textFourteen;
    public final TextView textEight;
    public final TextView textThirteen;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textSeven;
    public final TextView textTen;

    /**
     * Arguments bind by position only: with 11 ImageView, 13 TextView, 3 CardView and 2
     * LinearLayout parameters, swapping two arguments of the same type still compiles and silently
     * wires the wrong view to a field.
     */
    public OtoMessageBinding(SwipeRevealLayout rootLayout, CardView arcCard, CardView arcFrame,
                             CardView buttonCard, FrameLayout frameContainer, SemiCircleArcProgressBar arcProgress,
                             ImageView imageThree, ImageView imageOne, ImageView imageFive, ImageView imageNine,
                             ImageView imageSix, ImageView imageTwo, ImageView imageFour, ImageView imageEight,
                             ImageView imageSeven, LinearLayout layoutOne, LinearLayout layoutTwo,
                             ImageView imageEleven, ProgressBar textOne, ImageView imageTen,
                             SwipeRevealLayout swipeLayout, TextView textEleven, TextView textTwelve,
                             TextView textSix, TextView textNine, TextView textFourteen, TextView textEight,
                             TextView textThirteen, TextView textFour, TextView textFive, TextView textTwo,
                             TextView textThree, TextView textSeven, TextView textTen) {
        this.rootLayout = rootLayout;
        this.arcCard = arcCard;
        this.arcFrame = arcFrame;
        this.buttonCard = buttonCard;
        this.frameContainer = frameContainer;
        this.arcProgress = arcProgress;
        this.imageThree = imageThree;
        this.imageOne = imageOne;
        this.imageFive = imageFive;
        this.imageNine = imageNine;
        this.imageSix = imageSix;
        this.imageTwo = imageTwo;
        this.imageFour = imageFour;
        this.imageEight = imageEight;
        this.imageSeven = imageSeven;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.imageEleven = imageEleven;
        this.textOne = textOne;
        this.imageTen = imageTen;
        this.swipeLayout = swipeLayout;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textSix = textSix;
        this.textNine = textNine;
        this.textFourteen = textFourteen;
        this.textEight = textEight;
        this.textThirteen = textThirteen;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textSeven = textSeven;
        this.textTen = textTen;
    }

    /**
     * Returns the stored root each time without creating anything, so repeated calls give the same
     * view.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

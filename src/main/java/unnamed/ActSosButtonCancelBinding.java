/*
 * Gives typed access to one screen's views through three groups of fields, each group filled by
 * its own constructor while the other groups stay null. The only path shown that builds from a
 * layout is inflate. It inflates act_sos_button_cancel and passes the root to bind, which finds
 * eleven views by id, fails on the first one missing, and hands them with the root to the first
 * constructor. The other two constructors are filled by callers that already hold their views.
 * getRoot returns the root LinearLayout, whichever constructor made the object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bellezo.app.R;
import com.bellezo.app.customview.CircleImageView;

/**
 * Holds the views of layout act_sos_button_cancel, looked up once by id when the binding is made.
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 */
public final class ActSosButtonCancelBinding implements ViewBinding {
    /**
     * Set by every constructor; when the object is built by bind, this is the view given to bind,
     * cast to LinearLayout.
     */
    public final LinearLayout rootView;
    /**
     * The fields from here down to txtSosCancelCounter are set only by the first constructor, the
     * one bind uses. The second and third constructors leave them null, except imgBack, which the
     * second also sets.
     */
    public final FrameLayout frame911;
    public final ImageView imgBack;
    public final LinearLayout lnr911Call;
    /**
     * Typed as plain View, so bind accepts any view class under this id; the same holds for
     * swipeButtonBackground.
     */
    public final View slider;
    public final LottieAnimationView sosCancelAnimation;
    public final ProgressBar sosProgressBar;
    public final View swipeButtonBackground;
    public final TextView swipeButtonText;
    public final TextView txt911Title;
    public final TextView txtSOSDes;
    public final TextView txtSosCancelCounter;
    /**
     * The fields from here to txtUserName are set only by the second constructor. An object made
     * by bind has all of them null, so code reading them needs a binding built through that
     * constructor.
     */
    public final CircleImageView imgProfile;
    public final LinearLayout lnrDeleteAccount;
    public final LinearLayout lnrEmail;
    public final LinearLayout lnrName;
    public final LinearLayout lnrPhoneNumber;
    public final LinearLayout lnrReadTermsConditions;
    public final TextView txtEditProfile;
    public final TextView txtEmail;
    public final TextView txtFirstLatter;
    public final TextView txtPhoneNumber;
    public final TextView txtUserName;
    /**
     * The fields from here to setupButton are set only by the third constructor and are null in
     * objects from bind or from the other two constructors.
     */
    public final EditText customTitleInput;
    public final ImageView fourthOptionIcon;
    public final ImageView customOptionIcon;
    public final ImageView firstOptionIcon;
    public final ImageView thirdOptionIcon;
    public final ImageView secondOptionIcon;
    public final LinearLayout fourthOptionRow;
    public final LinearLayout customOptionRow;
    public final LinearLayout firstOptionRow;
    public final LinearLayout thirdOptionRow;
    public final LinearLayout secondOptionRow;
    public final TextView setupButton;

    /**
     * Used by bind: takes the twelve views of the SOS cancel form, root included, and sets the
     * other 23 fields to null. A caller reading a profile or option field from such an object gets
     * null.
     */
    public ActSosButtonCancelBinding(LinearLayout rootView, FrameLayout frame911, ImageView imgBack,
            LinearLayout lnr911Call, View slider, LottieAnimationView sosCancelAnimation,
            ProgressBar sosProgressBar, View swipeButtonBackground, TextView swipeButtonText,
            TextView txt911Title, TextView txtSOSDes, TextView txtSosCancelCounter) {
        this.rootView = rootView;
        this.frame911 = frame911;
        this.imgBack = imgBack;
        this.lnr911Call = lnr911Call;
        this.slider = slider;
        this.sosCancelAnimation = sosCancelAnimation;
        this.sosProgressBar = sosProgressBar;
        this.swipeButtonBackground = swipeButtonBackground;
        this.swipeButtonText = swipeButtonText;
        this.txt911Title = txt911Title;
        this.txtSOSDes = txtSOSDes;
        this.txtSosCancelCounter = txtSosCancelCounter;
        // The profile and option fields get null here because this form does not pass them; being
        // final, each must be assigned exactly once in every constructor.
        this.imgProfile = null;
        this.lnrDeleteAccount = null;
        this.lnrEmail = null;
        this.lnrName = null;
        this.lnrPhoneNumber = null;
        this.lnrReadTermsConditions = null;
        this.txtEditProfile = null;
        this.txtEmail = null;
        this.txtFirstLatter = null;
        this.txtPhoneNumber = null;
        this.txtUserName = null;
        this.customTitleInput = null;
        this.fourthOptionIcon = null;
        this.customOptionIcon = null;
        this.firstOptionIcon = null;
        this.thirdOptionIcon = null;
        this.secondOptionIcon = null;
        this.fourthOptionRow = null;
        this.customOptionRow = null;
        this.firstOptionRow = null;
        this.thirdOptionRow = null;
        this.secondOptionRow = null;
        this.setupButton = null;
    }

    /**
     * Fills the root, imgBack and the eleven profile views; the ten other SOS fields and the
     * twelve option fields become null.
     */
    public ActSosButtonCancelBinding(LinearLayout rootView, ImageView imgBack,
            CircleImageView imgProfile, LinearLayout lnrDeleteAccount, LinearLayout lnrEmail,
            LinearLayout lnrName, LinearLayout lnrPhoneNumber, LinearLayout lnrReadTermsConditions,
            TextView txtEditProfile, TextView txtEmail, TextView txtFirstLatter,
            TextView txtPhoneNumber, TextView txtUserName) {
        this.rootView = rootView;
        // Null for the SOS fields; imgBack below is the one view this form shares with the first.
        this.frame911 = null;
        this.imgBack = imgBack;
        this.lnr911Call = null;
        this.slider = null;
        this.sosCancelAnimation = null;
        this.sosProgressBar = null;
        this.swipeButtonBackground = null;
        this.swipeButtonText = null;
        this.txt911Title = null;
        this.txtSOSDes = null;
        this.txtSosCancelCounter = null;
        this.imgProfile = imgProfile;
        this.lnrDeleteAccount = lnrDeleteAccount;
        this.lnrEmail = lnrEmail;
        this.lnrName = lnrName;
        this.lnrPhoneNumber = lnrPhoneNumber;
        this.lnrReadTermsConditions = lnrReadTermsConditions;
        this.txtEditProfile = txtEditProfile;
        this.txtEmail = txtEmail;
        this.txtFirstLatter = txtFirstLatter;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtUserName = txtUserName;
        this.customTitleInput = null;
        this.fourthOptionIcon = null;
        this.customOptionIcon = null;
        this.firstOptionIcon = null;
        this.thirdOptionIcon = null;
        this.secondOptionIcon = null;
        this.fourthOptionRow = null;
        this.customOptionRow = null;
        this.firstOptionRow = null;
        this.thirdOptionRow = null;
        this.secondOptionRow = null;
        this.setupButton = null;
    }

    /**
     * Fills the root and twelve option views: one input, five icons, five rows and setupButton.
     * Every other field, imgBack included, is null.
     */
    public ActSosButtonCancelBinding(LinearLayout rootView, EditText customTitleInput,
            ImageView fourthOptionIcon, ImageView customOptionIcon, ImageView firstOptionIcon,
            ImageView thirdOptionIcon, ImageView secondOptionIcon, LinearLayout fourthOptionRow,
            LinearLayout customOptionRow, LinearLayout firstOptionRow, LinearLayout thirdOptionRow,
            LinearLayout secondOptionRow, TextView setupButton) {
        this.rootView = rootView;
        this.frame911 = null;
        this.imgBack = null;
        this.lnr911Call = null;
        this.slider = null;
        this.sosCancelAnimation = null;
        this.sosProgressBar = null;
        this.swipeButtonBackground = null;
        this.swipeButtonText = null;
        this.txt911Title = null;
        this.txtSOSDes = null;
        this.txtSosCancelCounter = null;
        this.imgProfile = null;
        this.lnrDeleteAccount = null;
        this.lnrEmail = null;
        this.lnrName = null;
        this.lnrPhoneNumber = null;
        this.lnrReadTermsConditions = null;
        this.txtEditProfile = null;
        this.txtEmail = null;
        this.txtFirstLatter = null;
        this.txtPhoneNumber = null;
        this.txtUserName = null;
        this.customTitleInput = customTitleInput;
        this.fourthOptionIcon = fourthOptionIcon;
        this.customOptionIcon = customOptionIcon;
        this.firstOptionIcon = firstOptionIcon;
        this.thirdOptionIcon = thirdOptionIcon;
        this.secondOptionIcon = secondOptionIcon;
        this.fourthOptionRow = fourthOptionRow;
        this.customOptionRow = customOptionRow;
        this.firstOptionRow = firstOptionRow;
        this.thirdOptionRow = thirdOptionRow;
        this.secondOptionRow = secondOptionRow;
        this.setupButton = setupButton;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root is not added to any container
     * and its XML layout params are not applied; the caller must attach getRoot() itself. Any
     * exception from bind passes through here.
     */
    public static ActSosButtonCancelBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.act_sos_button_cancel, null, false));
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    public static ActSosButtonCancelBinding bind(View rootView) {
        // Each view is looked up and null-checked in turn, and the first missing id throws, so
        // later ids are never looked up. For example, if imgBack is absent, frame911 is found, the
        // imgBack check throws naming it, and lnr911Call onward are skipped.
        FrameLayout frame911 = rootView.findViewById(R.id.frame911);
        if (frame911 == null) {
            // getResourceName gives the id's full package:type/entry name for the message, so the
            // failure says which view is missing.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.frame911));
        }
        ImageView imgBack = rootView.findViewById(R.id.imgBack);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBack));
        }
        LinearLayout lnr911Call = rootView.findViewById(R.id.lnr911Call);
        if (lnr911Call == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnr911Call));
        }
        View slider = rootView.findViewById(R.id.slider);
        if (slider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.slider));
        }
        LottieAnimationView sosCancelAnimation = rootView.findViewById(R.id.sosCancelAnimation);
        if (sosCancelAnimation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.sosCancelAnimation));
        }
        ProgressBar sosProgressBar = rootView.findViewById(R.id.sosProgressBar);
        if (sosProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.sosProgressBar));
        }
        View swipeButtonBackground = rootView.findViewById(R.id.swipeButtonBackground);
        if (swipeButtonBackground == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.swipeButtonBackground));
        }
        TextView swipeButtonText = rootView.findViewById(R.id.swipeButtonText);
        if (swipeButtonText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.swipeButtonText));
        }
        TextView txt911Title = rootView.findViewById(R.id.txt911Title);
        if (txt911Title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txt911Title));
        }
        TextView txtSOSDes = rootView.findViewById(R.id.txtSOSDes);
        if (txtSOSDes == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSOSDes));
        }
        TextView txtSosCancelCounter = rootView.findViewById(R.id.txtSosCancelCounter);
        if (txtSosCancelCounter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSosCancelCounter));
        }
        // The cast runs only after all eleven lookups succeed; a root that is not a LinearLayout
        // then throws ClassCastException instead of the missing-view NullPointerException.
        return new ActSosButtonCancelBinding((LinearLayout) rootView, frame911, imgBack,
                lnr911Call, slider, sosCancelAnimation, sosProgressBar, swipeButtonBackground,
                swipeButtonText, txt911Title, txtSOSDes, txtSosCancelCounter);
    }

    /**
     * Returns the same root object on every call; for a binding made by bind, this is the very
     * view given to bind.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

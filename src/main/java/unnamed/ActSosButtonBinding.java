/*
 * inflate creates act_sos_button with no parent and passes the root to bind. bind finds fifteen
 * child views by id, stops at the first missing one, and builds the binding only when all are
 * present; the constructor itself does no lookup. Callers then reach the views through the final
 * fields and use getRoot as the content view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.customview.CustomImageView;

/**
 * Holds the views of layout act_sos_button, looked up once by id when the binding is made.
 */
public final class ActSosButtonBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameSosBuddyCountList;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgInfo;
    @NonNull
    public final CustomImageView imgSosButton;
    @NonNull
    public final LinearLayout lnrCarouselSos;
    @NonNull
    public final LinearLayout lnrSosBuddyView;
    @NonNull
    public final RecyclerView rcvBuddySos;
    @NonNull
    public final TextView txtSosBuddyCount;
    @NonNull
    public final TextView txtSosBuddyCountList;
    @NonNull
    public final TextView txtSosButton;
    @NonNull
    public final TextView txtSosTitle;
    @NonNull
    public final TextView txtInstruction;
    @NonNull
    public final TextView txtSubtitle;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final LinearLayout layoutControls;

    public ActSosButtonBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameSosBuddyCountList, @NonNull ImageView imgBack,
            @NonNull ImageView imgInfo, @NonNull CustomImageView imgSosButton,
            @NonNull LinearLayout lnrCarouselSos, @NonNull LinearLayout lnrSosBuddyView,
            @NonNull RecyclerView rcvBuddySos, @NonNull TextView txtSosBuddyCount,
            @NonNull TextView txtSosBuddyCountList, @NonNull TextView txtSosButton,
            @NonNull TextView txtSosTitle, @NonNull TextView txtInstruction,
            @NonNull TextView txtSubtitle, @NonNull ImageView imgIcon,
            @NonNull LinearLayout layoutControls) {
        this.rootView = rootView;
        this.frameSosBuddyCountList = frameSosBuddyCountList;
        this.imgBack = imgBack;
        this.imgInfo = imgInfo;
        this.imgSosButton = imgSosButton;
        this.lnrCarouselSos = lnrCarouselSos;
        this.lnrSosBuddyView = lnrSosBuddyView;
        this.rcvBuddySos = rcvBuddySos;
        this.txtSosBuddyCount = txtSosBuddyCount;
        this.txtSosBuddyCountList = txtSosBuddyCountList;
        this.txtSosButton = txtSosButton;
        this.txtSosTitle = txtSosTitle;
        this.txtInstruction = txtInstruction;
        this.txtSubtitle = txtSubtitle;
        this.imgIcon = imgIcon;
        this.layoutControls = layoutControls;
    }

    @NonNull
    public static ActSosButtonBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's own layout_ attributes are not
        // applied against any parent; the caller attaches the view later.
        return bind(inflater.inflate(R.layout.act_sos_button, null, false));
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static ActSosButtonBinding bind(View rootView) {
        // findViewById searches the root and its descendants and returns the first match. The
        // generic result is cast on assignment, so an id that belongs to a view of another type
        // fails with ClassCastException rather than with the missing-view message.
        FrameLayout frameSosBuddyCountList = rootView.findViewById(R.id.frameSosBuddyCountList);
        // Checks run in this fixed order, so when several ids are missing, only the earliest is
        // reported; for example, if both imgInfo and txtSubtitle are absent, the message names
        // imgInfo.
        if (frameSosBuddyCountList == null) {
            // getResourceName gives the id in package:type/entry form, so the message ends in
            // id/frameSosBuddyCountList.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.frameSosBuddyCountList));
        }
        ImageView imgBack = rootView.findViewById(R.id.imgBack);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBack));
        }
        ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
        if (imgInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgInfo));
        }
        // The element in the layout must be CustomImageView or a subclass of it; a plain ImageView
        // under this id fails at the cast.
        CustomImageView imgSosButton = rootView.findViewById(R.id.imgSosButton);
        if (imgSosButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgSosButton));
        }
        LinearLayout lnrCarouselSos = rootView.findViewById(R.id.lnrCarouselSos);
        if (lnrCarouselSos == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrCarouselSos));
        }
        LinearLayout lnrSosBuddyView = rootView.findViewById(R.id.lnrSosBuddyView);
        if (lnrSosBuddyView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrSosBuddyView));
        }
        // Only the list view is found here; setting its adapter and layout manager is left to the
        // code that uses the binding.
        RecyclerView rcvBuddySos = rootView.findViewById(R.id.rcvBuddySos);
        if (rcvBuddySos == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rcvBuddySos));
        }
        TextView txtSosBuddyCount = rootView.findViewById(R.id.txtSosBuddyCount);
        if (txtSosBuddyCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSosBuddyCount));
        }
        TextView txtSosBuddyCountList = rootView.findViewById(R.id.txtSosBuddyCountList);
        if (txtSosBuddyCountList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSosBuddyCountList));
        }
        TextView txtSosButton = rootView.findViewById(R.id.txtSosButton);
        if (txtSosButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSosButton));
        }
        TextView txtSosTitle = rootView.findViewById(R.id.txtSosTitle);
        if (txtSosTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSosTitle));
        }
        TextView txtInstruction = rootView.findViewById(R.id.txtInstruction);
        if (txtInstruction == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtInstruction));
        }
        TextView txtSubtitle = rootView.findViewById(R.id.txtSubtitle);
        if (txtSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSubtitle));
        }
        ImageView imgIcon = rootView.findViewById(R.id.imgIcon);
        if (imgIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgIcon));
        }
        // This is the last check; once it passes, all fifteen locals are non-null.
        LinearLayout layoutControls = rootView.findViewById(R.id.layoutControls);
        if (layoutControls == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.layoutControls));
        }
        // The root cast comes after every lookup, so a layout whose top element is not a
        // LinearLayout fails with ClassCastException even when all fifteen ids are present. The
        // argument order must match the constructor.
        return new ActSosButtonBinding((LinearLayout) rootView, frameSosBuddyCountList, imgBack,
                imgInfo, imgSosButton, lnrCarouselSos, lnrSosBuddyView, rcvBuddySos,
                txtSosBuddyCount, txtSosBuddyCountList, txtSosButton, txtSosTitle, txtInstruction,
                txtSubtitle, imgIcon, layoutControls);
    }

    @Override
    public View getRoot() {
        // Returns the same LinearLayout on every call.
        return rootView;
    }
}
